/*
 * Shows the game entries of one discover-page group, each row bound together with the group's
 * DiscoverTypeBean. The list is capped at ten rows.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyGameBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.DiscoverBodyGameViewHolder

/**
 * 发现页-中部分组列表控件
 */
class DiscoverBodyGameAdapter(
    data: ArrayList<Any>,
    private val typeBean: DiscoverTypeBean
) :
    RecyclerView.Adapter<DiscoverBodyGameViewHolder>() {
    /**
     * This keeps a reference to the caller's list, not a copy, so changes the caller makes show up
     * only after the adapter is notified.
     */
    private val dataList = data
    /**
     * The count is capped at ten, so 15 items show 10 rows and 4 items show 4.
     */
    override fun getItemCount() = if (dataList.size <= 10) dataList.size else 10

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscoverBodyGameViewHolder = DiscoverBodyGameViewHolder(
        LayoutDiscoverBodyGameBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )


    override fun onBindViewHolder(holder: DiscoverBodyGameViewHolder, position: Int) {
        val item = dataList[position]
        // Entries that are not NewGameDetailBean leave the holder unbound.
        if (item is NewGameDetailBean) {
            holder.bind(item, typeBean)
            // This applies the data binding at once, so the row is measured with its new content
            // rather than on the next frame.
            holder.binding.executePendingBindings()
        }
    }
}
