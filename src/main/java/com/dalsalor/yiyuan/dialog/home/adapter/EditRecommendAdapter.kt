/*
 * Lists recommended communities, one row per TopCommunityBean in data, all from the same item
 * layout. Each bind sets the bean as the row's binding data and attaches a new
 * DebouncedClickListener. That listener passes the bound position to itemClick and ignores repeat
 * taps within 800 ms.
 */
package com.dalsalor.yiyuan.dialog.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemEditRecommendCommunityBinding

/**
 * 可添加的社区信息的Adapter
 * @property data List<TopCommunityBean>
 * @property itemClick 列表item的点击事件
 * @constructor
 */
class EditRecommendAdapter(
    val data: MutableList<TopCommunityBean>,
    val itemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every position gets the same value, the current list size, and onCreateViewHolder never
     * reads viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EditRecommendViewHolder) {
            holder.binding.root.setOnClickListener(DebouncedClickListener(holder.binding.root, 800L, this@EditRecommendAdapter, position))
            holder.binding.data = data[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEditRecommendCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditRecommendViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

}
