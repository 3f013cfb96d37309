/*
 * Binds recommended players to cards showing avatar and frame, nickname, medals, member identity,
 * fan count, description and a follow button. Card taps and follow taps are forwarded to a
 * UserClickListener. Each bind gives the nested medal list a fresh horizontal MedalAdapter with an
 * 18dp size, so a reused holder shows the current user's medals. The follow button only mirrors
 * isFocused, so after a tap the listener's owner must update the bean and notify the adapter.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.RecommendUserBean
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.databinding.ItemRecommendUserBinding
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import tsch.stech.qtech.util.DimenUtils

/**
 * 推荐玩家列表适配器
 *
 * @param users 玩家列表数据
 */
class RecommendUserAdapter(
    private val users: List<RecommendUserBean>,
    private val listener: UserClickListener
) : RecyclerView.Adapter<RecommendUserAdapter.Holder>() {

    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = users[position]
        val context = holder.binding.root.context
        // userMedalDetailList is used as a non-null list, and an empty list hides the medal row.
        val medals = item.userMedalDetailList

        holder.binding.sivIcon.load(item.headImg)
        holder.binding.ivFrame.load(item.frameImg)
        holder.binding.tvNickname.text = item.nickName
        // A new layout manager and MedalAdapter are set on every bind, replacing those left by the
        // user this recycled holder showed before.
        holder.binding.rvMedal.apply {
            isVisible = medals.isNotEmpty()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = MedalAdapter(medals, DimenUtils.dpToPx(18), object : MedalAdapter.MedalClickListener {
                override fun onMedalClick(index: Int, userMedal: UserMedal) {
                }
            })
        }
        holder.binding.memberIdentityView.setData(item.memberIdentityList)
        // For example, fansCount 35 shows as 35粉丝.
        holder.binding.tvFans.text = "${item.fansCount}粉丝"
        holder.binding.tvDesc.text = "${item.membersDesc}"
        // The divider is shown only when there is a description, so a null or empty membersDesc
        // leaves no separator.
        holder.binding.ivSplit.isVisible = !item.membersDesc.isNullOrEmpty()
        holder.binding.btnFollow.apply {
            // The button's selected state and label follow isFocused: 已关注 when followed, otherwise
            // 关注.
            isSelected = item.isFocused
            text = if (item.isFocused) "已关注" else "关注"
        }

        // Card taps and follow taps reach separate listener methods with the bound bean.
        holder.binding.root.setOnClickListener {
            listener.onUserClick(item)
        }
        holder.binding.btnFollow.setOnClickListener {
            listener.onFollowClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecommendUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.rvMedal.layoutManager = LinearLayoutManager(
            parent.context, LinearLayoutManager.HORIZONTAL, false
        )
        // The 8dp top margin is set once at inflation and is kept when the holder is reused.
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.topMargin = DimenUtils.dpToPx(8)
        }
        return Holder(binding)
    }

    /**
     * Item 点击事件
     */
    interface UserClickListener {

        /**
         * Item 点击
         */
        fun onUserClick(bean: RecommendUserBean)

        /**
         * 关注按钮点击事件
         */
        fun onFollowClick(bean: RecommendUserBean)

    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach each view directly.
     */
    class Holder(
        val binding: ItemRecommendUserBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
