/*
 * Holds the data binding for one card and fills it in bind. bind sets the data, paints a
 * left-to-right gradient from mainColour to viceColour, and shows either a Glide-loaded cover or
 * the player container. It also sets the visibility of the status and recommend views and moves
 * the player it was given into playerContainer. playerView and currentVideo keep what the last
 * bind supplied.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.NewCardCollectListBinding
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R

class SwipeHolder(mBinding: NewCardCollectListBinding) : RecyclerView.ViewHolder(mBinding.root) {
    var binding: NewCardCollectListBinding = mBinding

    /**
     * Null until the first bind. After that it is the player from the latest bind, which the
     * adapter may also hand to other holders.
     */
    var playerView: DkPlayerView? = null

    var currentVideo: String = ""
    // 绑定数据方法
    fun bind(
        isLastCard: Boolean,
        data: RecommendResultBean.CardGameListBean,
        dkVideo: DkPlayerView,
        clickListener: (RecommendResultBean.CardGameListBean) -> Unit
    ) {
        binding.setData(data)
        this.playerView = dkVideo
        currentVideo = data.video
        // 设置渐变背景
        val colors = intArrayOf(
            Color.parseColor(data.mainColour),
            Color.parseColor(data.viceColour)
        )
        // Color.parseColor throws IllegalArgumentException if mainColour or viceColour is not a
        // valid colour string.
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        // Below API 16 the background is set with setBackgroundDrawable, otherwise through the
        // background property.
        if (Build.VERSION.SDK_INT < 16) {
            binding.cardBackground.setBackgroundDrawable(gradientDrawable)
        } else {
            binding.cardBackground.background = gradientDrawable
        }
        // 根据卡片类型设置封面或播放器
        if (data.imgType == 0 || TextUtils.isEmpty(data.video)) {
            // 显示封面
            binding.coverImage.visibility = View.VISIBLE
            // The cover is used when imgType is 0 or there is no video. The player is still added
            // to the hidden container further down.
            binding.playerContainer.visibility = View.GONE
            var errorHolderDrawable: Drawable? = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_loading_placeholder
            )
            // The same placeholder drawable is used while loading and on error.
            Glide.with(binding.root.context)
                .load(data.videoPicture)
                .error(errorHolderDrawable)
                .placeholder(errorHolderDrawable)
                .into(binding.coverImage)
        } else {
            // 显示播放器
            binding.coverImage.visibility = View.GONE
            binding.playerContainer.visibility = View.VISIBLE
        }
        // 只有最后一张卡片且有状态描述时才显示状态信息
        if (isLastCard && !TextUtils.isEmpty(data.statusDesc)) {
            binding.statusLayout.visibility = View.VISIBLE
        } else {
            binding.statusLayout.visibility = View.GONE
        }

        // 根据是否有推荐描述设置可见性
        if (TextUtils.isEmpty(data.recommendDesc)) {
            // 设为不可见以保留占位
            binding.recommendText.visibility = View.INVISIBLE
        } else {
            binding.recommendText.visibility = View.VISIBLE
        }

        // 将播放器从原父布局中移除
        val parent = dkVideo.parent
        // A view can have only one parent, and addView throws IllegalStateException if the player
        // is still attached. Because the adapter reuses players, it may still sit in another
        // holder's container.
        if (parent != null && parent is ViewGroup) {
            parent.removeView(dkVideo)
        }
        // 添加播放器到容器
        binding.playerContainer.removeAllViews()
        // removeAllViews above clears whatever player this holder had before.
        binding.playerContainer.addView(dkVideo)

        // 设置点击事件
        binding.root.setOnClickListener {
            // Passes this bind's card, so a recycled holder reports its current data.
            clickListener.invoke(data)
        }
    }
}
