/*
 * Binds pages of RewardRandingBean into ranking rows showing nickname, avatar, identity badges and
 * the reward coin sum. A tap on a row calls onItemClick with that row's bean. The page data comes
 * from paging through PagingDataAdapter, and COMPARATOR is what it uses to diff items between
 * updates.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.RewardRandingBean
import com.dalsalor.yiyuan.databinding.ItemRewardRankingBinding

class RewardRankingAdapter(private val onItemClick: (data: RewardRandingBean) -> Unit) : PagingDataAdapter<RewardRandingBean, RewardRankingAdapter.Holder>(COMPARATOR) {

    class Holder(val binding: ItemRewardRankingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemRewardRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem returns null for a paging placeholder; the row then keeps whatever it showed
        // before.
        val data = getItem(position) ?: return
        holder.binding.apply {
            tvNickname.text = data.nickName
            ivUserIcon.load(data.headImg)
            memberIdentityView.setData(data.memberIdentityList)
            // The sum is shown with a leading plus sign, so a rewardCoinSum of 30 reads "+30".
            tvRewardCoinSum.text = "+${data.rewardCoinSum}"
            // Rows where getHaveAdminAssociationBoolean is true get the first color; all other
            // rows get the second.
            tvRewardCoinSum.setTextColor(
                if (data.getHaveAdminAssociationBoolean()) Color.parseColor("#FF6565")
                else Color.parseColor("#29BCCC")
            )
            root.setOnClickListener { onItemClick(data) }
        }
    }

    companion object {
        /**
         * Both checks return false, so DiffUtil treats no old item as matching any new item.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<RewardRandingBean>() {
            override fun areItemsTheSame(oldItem: RewardRandingBean, newItem: RewardRandingBean): Boolean = false

            override fun areContentsTheSame(oldItem: RewardRandingBean, newItem: RewardRandingBean): Boolean = false
        }
    }
}
