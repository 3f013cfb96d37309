/*
 * Renders a welfare's detail as one flat list of mixed beans. getItemViewType maps each bean class
 * to a number, onCreateViewHolder builds a holder for that number, and onBindViewHolder casts the
 * holder back by the bean's class, so a bean class and its holder must stay paired in all three.
 * Award blocks carry their own nested list, rebuilt on every bind through the generic RowsAdapter.
 * Picture lists get a horizontal RecyclerView built in code, and any other bean gets a 1px blank
 * row.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailAwardBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailAwardTitleBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailContentBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailGameBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailImageListBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailRebateAwardBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailTitleBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyHeaderBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyHeaderBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailAwardListBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailAwardTitleBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailRebateAwardBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailRebateAwardListBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareDetailTitleBinding
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareDetailImgListAdapter
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main.WelfareApplyHeaderViewHolder
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailAwardListViewHolder
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailAwardTitleViewHolder
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailRebateAwardListViewHolder

/**
 * The rows of a welfare's detail (WelfareDetailViewModel.contentFlow), one view type per bean. The
 * types' numbers are those WelfareDetailDecoration reads: a title (1001) opens a card whose first
 * row, its text (1002) or its pictures (1007), gets the card's top; the footer (1006) ends the list.
 */
class WelfareDetailAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * Rows match only when they are the very same object, so a list rebuilt from new beans diffs
     * as all rows removed and inserted, even when their contents are equal.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}) {

    // the decoration asks for the row above the first too (position -1): no row, the footer's type
    override fun getItemViewType(position: Int): Int = when (currentList.getOrNull(position)) {
        is WelfareDetailGameBean -> 1000
        is WelfareDetailTitleBean -> 1001
        is WelfareDetailContentBean -> 1002
        is WelfareDetailAwardTitleBean -> 1003
        is WelfareDetailAwardBean -> 1004
        is WelfareDetailRebateAwardBean -> 1005
        is WelfareDetailImageListBean -> 1007
        else -> 1006
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return when (viewType) {
            1000 -> WelfareApplyHeaderViewHolder(ItemWelfareApplyHeaderBinding.inflate(from, parent, false))
            // Titles and text share one layout. The flag tells TextHolder to style it bold at 15sp
            // for 1001 or normal at 13sp for 1002.
            1001, 1002 -> TextHolder(ItemWelfareDetailTitleBinding.inflate(from, parent, false), viewType == 1001)
            1003 -> WelfareDetailAwardTitleViewHolder(ItemWelfareDetailAwardTitleBinding.inflate(from, parent, false))
            // Plain and rebate awards share one block layout and differ only in the arguments
            // passed to AwardHolder.bind.
            1004, 1005 -> AwardHolder(ItemWelfareDetailRebateAwardBinding.inflate(from, parent, false))
            // The picture row is a bare horizontal RecyclerView with a white background and
            // padding given in pixels. Its adapter is set on bind.
            1007 -> ListHolder(RecyclerView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                setBackgroundColor(Color.WHITE)
                setPadding(36, 24, 36, 24)
            })
            else -> ListHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1) })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A plain award block passes activityType as its header and an empty award title, so the
        // title is hidden. A rebate block passes its header only when firstItem is true, so the
        // following rebate rows show just conditionName and their award rows under the first row's
        // header.
        when (val item = getItem(position)) {
            is WelfareDetailGameBean -> (holder as WelfareApplyHeaderViewHolder).bind(WelfareApplyHeaderBean(item.title, item.gameIcon, item.gameName, item.tags))
            is WelfareDetailTitleBean -> (holder as TextHolder).binding.tvTitle.text = item.text
            is WelfareDetailContentBean -> (holder as TextHolder).binding.tvTitle.text = item.text
            is WelfareDetailAwardTitleBean -> (holder as WelfareDetailAwardTitleViewHolder).bind(item)
            is WelfareDetailAwardBean -> (holder as AwardHolder).bind(item.activityType, item.activityInfo, "", RowsAdapter(item.awardList,
                { WelfareDetailAwardListViewHolder(ItemWelfareDetailAwardListBinding.inflate(LayoutInflater.from(it.context), it, false)) },
                { h, award -> h.bind(award) }))
            is WelfareDetailRebateAwardBean -> (holder as AwardHolder).bind(if (item.firstItem) item.activityTypeDesc else "", item.rebateArg, item.conditionName,
                RowsAdapter(item.rebateAwardList,
                    { WelfareDetailRebateAwardListViewHolder(ItemWelfareDetailRebateAwardListBinding.inflate(LayoutInflater.from(it.context), it, false)) },
                    { h, award -> h.bind(award) }))
            is WelfareDetailImageListBean -> ((holder.itemView as RecyclerView)).adapter = WelfareDetailImgListAdapter(ArrayList(item.list))
        }
    }

    /** A section's title (bold) or its text. */
    private class TextHolder(val binding: ItemWelfareDetailTitleBinding, title: Boolean) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvTitle.setTypeface(null, if (title) Typeface.BOLD else Typeface.NORMAL)
            binding.tvTitle.textSize = if (title) 15f else 13f
        }
    }

    /** An award block: its condition over its award rows; the condition shows on a rebate block's first row only. */
    private class AwardHolder(val binding: ItemWelfareDetailRebateAwardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: String, headerContent: String, title: String, rows: RecyclerView.Adapter<*>) {
            // The header group hides only when header is empty, while headerContent and the award
            // title hide each on its own emptiness. For example, a later rebate row shows only its
            // condition and its rows.
            binding.groupAwardHeader.isVisible = header.isNotEmpty()
            binding.tvHeaderTitle.text = header
            binding.tvHeaderContent.text = headerContent
            binding.tvHeaderContent.isVisible = headerContent.isNotEmpty()
            binding.tvAwardTitle.text = title
            binding.tvAwardTitle.isVisible = title.isNotEmpty()
            // Swapping in a new adapter on each bind replaces the rows a recycled holder showed
            // before.
            binding.rvAwardList.adapter = rows
        }
    }

    // Used for views that need no per-row binding: the picture RecyclerView, whose adapter is
    // replaced on bind, and the 1px filler row.
    private class ListHolder(view: View) : RecyclerView.ViewHolder(view)

    /** The rows of one award block, each bound by its first-commit holder. */
    private class RowsAdapter<T, H : RecyclerView.ViewHolder>(
        private val rows: List<T>,
        private val create: (ViewGroup) -> H,
        private val bindRow: (H, T) -> Unit
    ) : RecyclerView.Adapter<H>() {
        override fun getItemCount() = rows.size
        /**
         * All rows use view type 0, so create is the only factory, and H is fixed for each
         * RowsAdapter instance.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = create(parent)
        override fun onBindViewHolder(holder: H, position: Int) = bindRow(holder, rows[position])
    }
}
