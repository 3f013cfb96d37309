/*
 * Shows a list of discover sections and picks one of three row layouts for each item from its
 * discoverTypeBean.cartType. getItemViewType maps cartType 4 to view type 1 (body), 5 to 2
 * (bottom), and anything else, including a null discoverTypeBean, to 0 (head). onCreateViewHolder
 * inflates the binding for that view type, and onBindViewHolder picks the bind call by holder
 * class. dataList is read directly, so whoever changes it must notify the adapter.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.callback.DiscoverTypeCallback
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyItemBinding
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomItemBinding
import com.dalsalor.yiyuan.databinding.LayoutDiscoverHeadItemBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverBodyViewHolder
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverBottomViewHolder
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverHeadViewHolder

class DiscoverGameAdapter(
    private val context: Context,
    val dataList: ArrayList<ClassifyDiscoverGameBean>,
    val discoverTypeCallback: DiscoverTypeCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list falls back to the head type (0) instead of throwing.
        if (position < 0 || position >= dataList.size) {
            return 0
        }
        // A null discoverTypeBean makes this comparison false, so the item ends as a head row.
        if (dataList[position].discoverTypeBean?.cartType == CART_TYPE_BODY) {
            return 1
        }
        if (dataList[position].discoverTypeBean?.cartType == CART_TYPE_BOTTOM) {
            return 2
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These numbers must match getItemViewType: 1 gives a body row, 2 a bottom row, and any
        // other value, including 0, a head row.
        if (viewType == 1) {
            val binding: LayoutDiscoverBodyItemBinding =
                LayoutDiscoverBodyItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return DiscoverBodyViewHolder(binding)
        }
        if (viewType == 2) {
            val binding: LayoutDiscoverBottomItemBinding =
                LayoutDiscoverBottomItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return DiscoverBottomViewHolder(binding)
        }
        val binding: LayoutDiscoverHeadItemBinding =
            LayoutDiscoverHeadItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

        return DiscoverHeadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only head rows get discoverTypeCallback. executePendingBindings applies the new data
        // binding values now, so the row is laid out with its current item.
        if (holder is DiscoverHeadViewHolder) {
            holder.bind(context, dataList[position], discoverTypeCallback)
            holder.binding.executePendingBindings()
        } else if (holder is DiscoverBodyViewHolder) {
            holder.bindData(context, dataList[position])
            holder.binding.executePendingBindings()
        } else if (holder is DiscoverBottomViewHolder) {
            holder.bindData(context, dataList[position])
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * cartType values that getItemViewType checks; any other value is shown as a head row.
         */
        const val CART_TYPE_BODY = 4
        const val CART_TYPE_BOTTOM = 5
    }
}
