/*
 * Binds one sign-in award row with its icon, its name and a copy button that appears only when the
 * award carries a gift. Tapping the button logs an analytics event with the community id and type,
 * then opens the gift list from the activity behind the view.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.databinding.ItemCommunitySignAwardBinding
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.utils.extension.loadImage
import app.core.common.util.ext.ActivityHolder

class CommunitySignAwardViewHolder(
    private val binding: ItemCommunitySignAwardBinding,
    private val communityId: Int,
    private val communityType: Int
) : RecyclerView.ViewHolder(binding.root) {
    private fun onGiftClick(it: View) {
        GGSMD.communitySignGiftClick(communityId, communityType)
        // If no activity is found for the view's context, nothing opens, but the click has already
        // been logged.
        ActivityHolder.findActivity(it.context)?.let { activity -> MyGiftListActivity.jump(activity) }
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: CommunitySignAwardBean) {
        //没有奖品的话隐藏
        binding.tvCopy.visibility = if (data.getGiftVo != null) View.VISIBLE else View.GONE
        binding.ivAwardIcon.loadImage(data.awardIcon)
        binding.awardContent.text = data.awardName
        binding.tvCopy.setOnClickListener { onGiftClick(it) }
    }
}
