/*
 * Shows a list of ShareGroupInfo rows, each inflated from ItemShareGroupBinding and held by
 * GroupSelectViewHolder; tapping a row reports its index to itemClick.
 */
package com.dalsalor.yiyuan.dialog.nim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.databinding.ItemShareGroupBinding
import com.dalsalor.yiyuan.dialog.nim.adapter.viewholder.GroupSelectViewHolder

class GroupSelectAdapter(
    var data: ArrayList<ShareGroupInfo>,
    var itemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<GroupSelectViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupSelectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches each row itself.
        val binding = ItemShareGroupBinding.inflate(inflater, parent, false)
        return GroupSelectViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: GroupSelectViewHolder, position: Int) {
        // Rows are looked up by index, so data must not change without notifying the adapter.
        holder.binding.setGroupInfo(data[position])
        holder.binding.root.setOnClickListener {
            itemClick.invoke(position)
        }
    }
}
