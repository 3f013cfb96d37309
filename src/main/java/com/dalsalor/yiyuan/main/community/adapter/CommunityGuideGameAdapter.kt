/*
 * Shows award beans in a RecyclerView, one row per award with its icon and name. It reuses
 * CommunitySignAwardAdapter's DIFF callback, so both award lists compare items the same way, by
 * bean equality.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.databinding.ItemCommunityGuideGameAwardBinding
import com.dalsalor.yiyuan.utils.extension.loadImage

/** The awards of the game a circle's sign dialog guides to: icon and name, in a row. */
class CommunityGuideGameAdapter :
    ListAdapter<CommunitySignAwardBean, CommunityGuideGameAdapter.Holder>(CommunitySignAwardAdapter.DIFF) {

    class Holder(val binding: ItemCommunityGuideGameAwardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCommunityGuideGameAwardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.ivAwardIcon.loadImage(item.awardIcon)
        holder.binding.tvAwardName.text = item.awardName
    }
}
