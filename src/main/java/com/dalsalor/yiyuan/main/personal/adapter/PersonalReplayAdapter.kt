/*
 * Lists a user's replies with a trailing footer row. Replies take positions 0 to size-1, and the
 * footer takes the last position. Each reply holder receives its record plus whether it is the
 * marked final reply. The footer holder receives the current footer state and a fixed empty-state
 * message. setLastMarked only stores the flag for later binds, while setFooterState refreshes the
 * footer row when the state changes.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import com.dalsalor.yiyuan.databinding.ItemPersonalReplayLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalReplayViewHolder

class PersonalReplayAdapter(data: ArrayList<PersonalReplayBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataList: ArrayList<PersonalReplayBean> = data

    private val itemType = 1
    private val footType = 2

    private var lastMarked: Boolean = false
    /**
     * Starts at 0 and changes only through setFooterState.
     */
    private var footerState: Int = 0

    override fun getItemCount() = dataList.size + 1

    override fun getItemViewType(position: Int): Int {
        // Example: with no replies itemCount is 1, so position 0 is the footer.
        if (position + 1 >= itemCount) {
            return footType
        }
        return itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PersonalFootViewHolder) {
            holder.updateFootState(footerState, "暂无回复内容~")
        } else if (holder is PersonalReplayViewHolder) {
            if (dataList.isNotEmpty()){
                holder.bind(dataList[position], lastMarked && position == dataList.size - 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == footType) {
            val binding = LayoutPersonalFootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PersonalFootViewHolder(binding)
        } else {
            val binding = ItemPersonalReplayLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PersonalReplayViewHolder(binding)
        }

    }

    fun setLastMarked(marked: Boolean){
        lastMarked = marked
    }

    fun setFooterState(state: Int){
        if (state == footerState){
            return
        }
        footerState = state
        // Because the count is the size plus one, itemCount-1 is always the footer position.
        notifyItemChanged(itemCount-1)
    }



}
