/*
 * Binds recommended communities to cards showing a logo, a playing indicator, the name, heat and
 * post counts, and a follow button, and forwards taps to a CommunityClickListener. The adapter
 * only displays state and never changes communities itself. After a follow tap, the caller must
 * update the beans and notify the adapter before the button changes.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.RecommendCommunityBean
import com.dalsalor.yiyuan.databinding.ItemRecommendCommunityBinding
import tsch.stech.qtech.util.DimenUtils

/**
 * 推荐的社区列表适配器
 *
 * @param communities 社区列表数据
 */
class RecommendCommunityAdapter(
    private val communities: List<RecommendCommunityBean>,
    private val listener: CommunityClickListener
) : RecyclerView.Adapter<RecommendCommunityAdapter.Holder>() {

    override fun getItemCount(): Int = communities.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = communities[position]
        // Coil loads the logo from communityLogo into the image view.
        holder.binding.sivIcon.load(item.communityLogo)
        holder.binding.sivPlaying.isVisible = item.inPlayingBoolean
        holder.binding.tvName.text = item.communityName
        // Counts get fixed suffixes; for example, hotNum 120 shows as 120热度.
        holder.binding.tvHotNum.text = "${item.hotNum}热度"
        holder.binding.tvCommentNum.text = "${item.commentNum}帖子"
        holder.binding.btnFollow.apply {
            // The selected state and the label both follow isFocused, so a followed community
            // shows a selected button reading 已关注.
            isSelected = item.isFocused
            text = if (item.isFocused) "已关注" else "关注"
        }

        // Card taps and follow-button taps go to separate listener methods, each with the bound
        // bean.
        holder.binding.root.setOnClickListener {
            listener.onCommunityClick(item)
        }
        holder.binding.btnFollow.setOnClickListener {
            listener.onFollowClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecommendCommunityBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The 8dp top margin is set once at inflation and stays with the holder through recycling,
        // so binding does not repeat it.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.topMargin = DimenUtils.dpToPx(8)
        }
        return Holder(binding)
    }

    /**
     * Item 点击监听
     */
    interface CommunityClickListener {
        /**
         * Item 点击
         */
        fun onCommunityClick(bean: RecommendCommunityBean)
        /**
         * 关注按钮点击事件
         */
        fun onFollowClick(bean: RecommendCommunityBean)
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach each view directly.
     */
    class Holder(
        val binding: ItemRecommendCommunityBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
