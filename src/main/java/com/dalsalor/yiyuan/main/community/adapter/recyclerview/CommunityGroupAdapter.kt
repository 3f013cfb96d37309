/*
 * Renders one flat list that mixes group title beans and community beans as two row types.
 * getItemViewType picks the type from each item's runtime class. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the item back based on the holder type. A
 * Parcelable of any other class falls through to the default view type, which makes
 * onCreateViewHolder throw.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.bean.SearchCommunityGroupTitleBean
import com.dalsalor.yiyuan.databinding.ItemCommunityGroupMemberBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityGroupTitleBinding

class CommunityGroupAdapter constructor(val items: List<Parcelable>, private val onContentItemClick: (bean: SearchCommunityBean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The returned constants must match the branches in onCreateViewHolder. Otherwise row
        // creation fails.
        return when (item) {
            is SearchCommunityGroupTitleBean -> ITEM_VIEW_TYPE_CONTENT_TITLE
            is SearchCommunityBean -> ITEM_VIEW_TYPE_CONTENT_MEMBER
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleHolder) {
            val item = items[position] as SearchCommunityGroupTitleBean
            // The title shows the index with the member count in parentheses. For example, index
            // "A" and count 5 give "A(5人)".
            holder.binding.textView.text = item.index + "(${item.count}人)"
        } else if (holder is MemberHolder) {
            val item = items[position] as SearchCommunityBean
            // Coil loads the community logo asynchronously into the image view.
            holder.binding.iv.load(item.communityLogo)
            holder.binding.tvName.text = item.communityName
            // An integer hotNum of 120 is shown as "120热度".
            holder.binding.tvHot.text = item.hotNum.toString()+"热度"
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows and not an earlier one.
            holder.binding.root.setOnClickListener { onContentItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_VIEW_TYPE_CONTENT_TITLE -> {
                val binding = ItemCommunityGroupTitleBinding.inflate(layoutInflater, parent, false)
                TitleHolder(binding)
            }
            ITEM_VIEW_TYPE_CONTENT_MEMBER -> {
                val binding = ItemCommunityGroupMemberBinding.inflate(layoutInflater, parent, false)
                MemberHolder(binding)
            }
            else -> {
                // This branch is reached by the default view type that getItemViewType returns for
                // unrecognised items.
                throw Exception("you should specify a type")
            }
        }
    }

    class TitleHolder(val binding: ItemCommunityGroupTitleBinding) : RecyclerView.ViewHolder(binding.root)
    class MemberHolder(val binding: ItemCommunityGroupMemberBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val ITEM_VIEW_TYPE_CONTENT_TITLE = 1
        const val ITEM_VIEW_TYPE_CONTENT_MEMBER = 2
    }
}
