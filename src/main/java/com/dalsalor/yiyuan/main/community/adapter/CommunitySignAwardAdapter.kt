/*
 * Feeds a list of award beans into CommunitySignAwardViewHolder rows. The adapter only holds the
 * circle's id and type and hands them to every holder it creates, and each bind passes the holder
 * one bean. Its DIFF callback is also used by CommunityGuideGameAdapter.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.databinding.ItemCommunitySignAwardBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunitySignAwardViewHolder

/** The awards a circle sign-in gave, in the sign dialog's grid. */
class CommunitySignAwardAdapter(
    private val communityId: Int,
    private val communityType: Int,
) : ListAdapter<CommunitySignAwardBean, CommunitySignAwardViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommunitySignAwardViewHolder(
        ItemCommunitySignAwardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        communityId,
        communityType
    )

    override fun onBindViewHolder(holder: CommunitySignAwardViewHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        // Both checks use equals, so an award whose fields changed counts as a different item: the
        // list removes and inserts it instead of rebinding it in place.
        val DIFF = object : DiffUtil.ItemCallback<CommunitySignAwardBean>() {
            override fun areItemsTheSame(old: CommunitySignAwardBean, new: CommunitySignAwardBean) = old == new
            override fun areContentsTheSame(old: CommunitySignAwardBean, new: CommunitySignAwardBean) = old == new
        }
    }
}
