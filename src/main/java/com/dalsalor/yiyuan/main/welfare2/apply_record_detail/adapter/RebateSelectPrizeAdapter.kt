/*
 * Shows a mixed list in which ContentDataListBean items render as title rows and ChoiceAwardBean
 * items render as prize rows with add and reduce buttons. getItemViewType maps each item's class
 * to a view type, onCreateViewHolder inflates the holder for that type, and onBindViewHolder
 * passes the item to it. Add and reduce taps only reach the two constructor callbacks. The adapter
 * keeps no counts of its own, so a change appears only after a new list is submitted.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.ChoiceAwardBean
import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.databinding.ItemWelfareRecordSelectPrizeContentBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareRecordSelectPrizeTitleBinding
import com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter.view_holder.RebateSelectPrizeContentViewHolder
import com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter.view_holder.RebateSelectPrizeTitleViewHolder
import com.dalsalor.yiyuan.utils.adapter.CommonDiffCallback

class RebateSelectPrizeAdapter(
    private val onPrizeAdd: (ChoiceAwardBean) -> Unit,
    private val onPrizeReduce: (ChoiceAwardBean) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(CommonDiffCallback({ oldItem, newItem ->
    when {
        oldItem is ContentDataListBean && newItem is ContentDataListBean ->
            oldItem.welfareContentId == newItem.welfareContentId
        oldItem is ChoiceAwardBean && newItem is ChoiceAwardBean ->
            oldItem.parentId == newItem.parentId && oldItem.awardId == newItem.awardId
        else -> false
    }
})) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the hash of the class's simple name, which is the same expression
        // onCreateViewHolder matches on. Any other item falls back to the base view type.
        return when (getItem(position)) {
            is ContentDataListBean -> ContentDataListBean::class.java.simpleName.hashCode()
            is ChoiceAwardBean -> ChoiceAwardBean::class.java.simpleName.hashCode()
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A holder and an item that don't pair up are left unbound.
        when {
            holder is RebateSelectPrizeTitleViewHolder && item is ContentDataListBean ->
                holder.bind(item)
            holder is RebateSelectPrizeContentViewHolder && item is ChoiceAwardBean ->
                holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ContentDataListBean::class.java.simpleName.hashCode() ->
                RebateSelectPrizeTitleViewHolder(
                    ItemWelfareRecordSelectPrizeTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            ChoiceAwardBean::class.java.simpleName.hashCode() ->
                RebateSelectPrizeContentViewHolder(
                    ItemWelfareRecordSelectPrizeContentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onPrizeAdd,
                    onPrizeReduce
                )
            else -> RebateSelectPrizeTitleViewHolder(
                ItemWelfareRecordSelectPrizeTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

}
