/*
 * Binds one cell in a four-column grid of collected emoji. It sizes spacer views for the cell's
 * row and column, draws either an add placeholder or the emoji bitmap, then attaches tap and
 * long-press handlers. Taps are debounced through a click time stored on the root view, and both
 * gestures report to the optional EmojiItemCallback.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.CollectionEmojiItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.norteria.yiyuan.R
import app.ui.common.callback.EmojiItemCallback
import tsch.stech.qtech.util.DimenUtils
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class CollectionEmojiViewHolder(var mBinding: CollectionEmojiItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
    private val columnCount = 4

    fun bind(position: Int, bean: CollectEmojiBean, callBack: EmojiItemCallback?) {
        updateMargins(position)

        // A bean with an empty url and the name addEmoji is the add slot, not a stored emoji.
        if (isAddEmojiPlaceholder(bean)) {
            showEmptyIcon()
        } else {
            Glide.with(mBinding.root.context)
                .asBitmap()
                .load(bean.url)
                .placeholder(R.drawable.ps_image_placeholder)
                .into(object : BitmapImageViewTarget(mBinding.emojiImage) {
                    // Overriding setResource wraps the bitmap in a drawable and skips a null
                    // result, leaving whatever the view already shows.
                    override fun setResource(resource: Bitmap?) {
                        resource?.let {
                            val drawable = BitmapDrawable(it)
                            mBinding.emojiImage.setImageDrawable(drawable)
                        }
                    }
                })
        }

        bindListeners(position, bean, callBack)
    }

    private fun bindListeners(position: Int, data: CollectEmojiBean, callBack: EmojiItemCallback?) {
        val root = mBinding.root
        root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                // Taps within 800 ms of the last accepted one are dropped, unless the root is
                // Checkable.
                if (time - root.getClickTime() > 800 || root is Checkable) {
                    root.setClickTime(time)
                    val emojiGridItemLayout = root as LinearLayout
                    callBack?.onCollectEmojiClick(data, position, emojiGridItemLayout)
                }
            }
        })

        mBinding.root.setOnLongClickListener { view ->
            callBack?.onCollectEmojiLongClick(data)

            // Returning true consumes the long press, so no click follows it.
            true
        }

    }

    /**
     * 是否需要展示添加表情图片，如果是则展示加号按钮
     */
    private fun isAddEmojiPlaceholder(bean: CollectEmojiBean): Boolean {
        return TextUtils.isEmpty(bean.url) && "addEmoji" == bean.name
    }




    private fun showEmptyIcon() {
        Glide.with(mBinding.root.context)
            .load(R.drawable.upload_emoji_empty_icon)
            .into(mBinding.emojiImage)
    }

    private fun updateMargins(position: Int) {
        // The space left after four 70dp cells and 16dp side padding, split over three gaps; e.g.
        // a 1080px screen at density 3 gives (1080 - 840 - 96) / 3 = 48px.
        var bottom = (DimenUtils.getScreenWidth(mBinding.root.context) - DimenUtils.dpToPx(70, mBinding.root.context) * 4 - DimenUtils.dpToPx(16, mBinding.root.context) * 2) / 3

        // The last column adds no gap, so its spacer is just 70dp.
        if (position % columnCount == columnCount - 1) {
            bottom = 0
        }
        // Only cells in the first row show the top spacer, sized like the cell spacer.
        if (position < columnCount) {
            with(BaseExpandFun) { mBinding.collectionTopMargin.setViewHeight(DimenUtils.dpToPx(70, mBinding.root.context) + bottom) }
            mBinding.collectionTopMargin.isVisible = true

        } else {
            mBinding.collectionTopMargin.isVisible = false
        }
        with(BaseExpandFun) { mBinding.collectionEmojiMargin.setViewHeight(DimenUtils.dpToPx(70, mBinding.root.context) + bottom) }
    }
}
