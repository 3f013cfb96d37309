/*
 * Shows selectable welfare types, binding each with its position and the OnTypeSelectListener.
 * selectByName marks the items matching a name as selected, scrolls a LinearLayoutManager to the
 * match and redraws. setData clears and refills the MutableList given to the constructor, so the
 * caller's list changes too.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare.WelfareTypeSelectBean
import com.dalsalor.yiyuan.databinding.WelfareTypeItemBinding
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.WelfareTypeItemViewHolder

import tsch.stech.qtech.util.j

class WelfareTypeSelectAdapter(
    var context: Context,
    private var data: MutableList<WelfareTypeSelectBean>,
    var listen: OnTypeSelectListener
) : RecyclerView.Adapter<WelfareTypeItemViewHolder>() {
    interface OnTypeSelectListener {
        fun onTypeSelected(data: Int, pos: Int)
    }

    fun selectByName(rv: RecyclerView, selectTypeName: String) {
        if (j.stech(selectTypeName)) return
        // firstOrNull gives null when no item is selected or data is empty, which counts as a
        // change. Comparing first skips the redraw when nothing changes.
        if (data.firstOrNull { it.select }?.name != selectTypeName) { //有变才更新
            // Every item whose name matches is marked selected and selPosition ends at the last
            // match. Example: for names [A, B, A], choosing A selects positions 0 and 2 and
            // scrolls to 2.
            var selPosition = -1
            for (i in 0 until itemCount) {
                data[i].select = data[i].name == selectTypeName
                if (data[i].select) {
                    selPosition = i
                }
            }
            // When no name matches, all items end up unselected and there is no scroll, but the
            // list still redraws.
            if (selPosition != -1) {
                val lm = rv.layoutManager
                if (lm is LinearLayoutManager) {
                    lm.scrollToPosition(selPosition)
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    fun setData(welfareTypeBeans: List<WelfareTypeSelectBean>) {
        data.clear()
        data.addAll(welfareTypeBeans)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): WelfareTypeItemViewHolder {
        return WelfareTypeItemViewHolder(
            WelfareTypeItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: WelfareTypeItemViewHolder, i: Int) {
        // Skips binding when the position is past the end of data.
        if (i < data.size) {
            holder.bind(data[i], i, listen)
        }
    }
}
