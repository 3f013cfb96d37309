/*
 * Holds a list of reward types and keeps exactly one index marked as selected. It reports each new
 * selection to the listener. The listener is called both when setData installs a list and when the
 * user taps a different row, so it should be set before setData to catch the first type.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.databinding.ItemRewardTypeSwitchLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.RewardTypeSwitchViewHolder

class RewardTypeSwitchAdapter : RecyclerView.Adapter<RewardTypeSwitchViewHolder>() {
    private val items = arrayListOf<RewardTypeBean>() //Data源
    var selectedPosition = 0 //选中
    private var onTypeSelectedListener: ((RewardTypeBean) -> Unit)? = null

    fun setOnTypeSelectedListener(listener: ((RewardTypeBean) -> Unit)?) {
        onTypeSelectedListener = listener
    }

    /**
     * Replacing the list always resets the selection to index 0 and reports the first item at
     * once; an empty list reports nothing.
     */
    fun setData(list: List<RewardTypeBean>) {
        items.clear()
        items.addAll(list)
        selectedPosition = 0
        items.getOrNull(0)?.let { onTypeSelectedListener?.invoke(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns null when the list is empty or selectedPosition lies outside it.
     */
    fun getSelectedItem(): RewardTypeBean? {
        return items.getOrNull(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardTypeSwitchViewHolder {
        return RewardTypeSwitchViewHolder(
            ItemRewardTypeSwitchLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RewardTypeSwitchViewHolder, position: Int) {
        val item = items[position]
        holder.bind(selectedPosition == position, item)
        holder.itemView.setOnClickListener {
            // The layoutPosition is read at click time rather than the bound position, so the
            // index matches the row as currently laid out.
            val oldPos = selectedPosition
            val newPos = holder.layoutPosition
            if (oldPos == newPos) {
                return@setOnClickListener
            }
            selectedPosition = newPos
            // Both the old and new rows are notified so each rebinds with its updated selected
            // flag.
            notifyItemChanged(oldPos)
            notifyItemChanged(selectedPosition)
            // This reports the item captured when the row was bound, not one looked up by newPos.
            onTypeSelectedListener?.invoke(item)
        }
    }

    override fun getItemCount() = items.size
}
