package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemPersonalGameCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalCommunityViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalGameCollectViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalWikiCollectViewHolder

/**
 * A profile's collect list: game evaluations, community posts and wiki pages, each in its own row
 * kind, followed by a footer row. The count is entries plus one, so the footer shows even with
 * none.
 */
class PersonalCollectAdapter(
    private val dataList: ArrayList<PersonalCollectBean>,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Footer states shared by the profile's list tabs; 0 shows nothing. */
    object LoadState2 {
        const val loading = 1
        const val noMore = 2
        const val empty = 3
    }

    private val gameType = 1
    private val communityType = 2
    private val wikiType = 3
    private val footType = 4

    private var lastMarked = false

    /** Setting another state rebinds the footer, which always sits at itemCount - 1. */
    var footerState: Int = 0
        set(value) {
            if (field == value) return
            field = value
            notifyItemChanged(itemCount - 1)
        }

    fun setLastMarked(marked: Boolean) {
        lastMarked = marked
    }

    override fun getItemCount() = dataList.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position + 1 >= itemCount) return footType
        return when (dataList[position].type) {
            1 -> gameType
            3 -> wikiType
            else -> communityType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            footType -> PersonalFootViewHolder(LayoutPersonalFootBinding.inflate(inflater, parent, false))
            gameType -> PersonalGameCollectViewHolder(
                ItemPersonalGameCollectLayoutBinding.inflate(inflater, parent, false), lifecycleScope
            )
            wikiType -> PersonalWikiCollectViewHolder(ItemPersonalWikiCollectLayoutBinding.inflate(inflater, parent, false))
            else -> PersonalCommunityViewHolder(ItemPersonalCommunityCollectLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PersonalFootViewHolder) {
            holder.updateFootState(footerState, "暂无收藏内容~")
            return
        }
        val bean = dataList[position]
        // The last entry is marked only once the last page has been loaded.
        val isLast = lastMarked && position == dataList.size - 1
        when (holder) {
            is PersonalGameCollectViewHolder -> bean.gameCollect?.let { holder.bindData(it, isLast) }
            is PersonalCommunityViewHolder -> bean.communityCollect?.let { holder.bindData(it, isLast) }
            is PersonalWikiCollectViewHolder -> bean.wikiCollect?.let { holder.bind(it, true) }
        }
    }
}
