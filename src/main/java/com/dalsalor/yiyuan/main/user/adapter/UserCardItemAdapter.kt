/*
 * Shows one cell per record, with a fixed height and the width of the column.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.card.RecordVosBean

/**
 * 卡片记录格子：每条记录一格（四列网格由 UserCardFragment 设置）。
 */
class UserCardItemAdapter(
    private val activity: Activity,
    private val records: List<RecordVosBean>
) : RecyclerView.Adapter<UserCardItemAdapter.ItemHolder>() {

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Each cell is a plain View.
        val view = View(activity)
        // The height is 64 dp converted to pixels. For example, at density 3 it is 192 px.
        val size = (parent.resources.displayMetrics.density * 64).toInt()
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // The record is kept only as the cell's tag, where code holding the view can read it.
        holder.itemView.tag = records[position]
    }
}
