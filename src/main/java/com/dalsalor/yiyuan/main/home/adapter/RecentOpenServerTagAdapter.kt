/*
 * Lists a fixed set of tag beans for the new-server page and styles each one by its check flag. A
 * checked tag gets the app color and a background; an unchecked tag gets grey text and no
 * background. A tap reports the tag name and then hands the bean to onItemClick. The adapter never
 * changes check itself, so the caller must update the flags and notify the adapter for the
 * highlight to move.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.databinding.ItemRecentOpenServerTagBinding
import com.norteria.yiyuan.R

/**
 * 开服新游 Tag 列表
 */
class RecentOpenServerTagAdapter(
    val items: List<NewGameListTagBean>,
    private val onItemClick: (NewGameListTagBean) -> Unit
) : RecyclerView.Adapter<RecentOpenServerTagAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemRecentOpenServerTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items[position]
        holder.binding.tagText.text = bean.tagName
        holder.binding.tagText.setTextColor(
            if (bean.check) ContextCompat.getColor(
                holder.itemView.context,
                R.color.appColor
            ) else Color.parseColor("#5E5F66")
        )
        if (bean.check) {
            // The background is set or cleared in both branches because holders are recycled, and
            // an unselected row could otherwise keep an old highlight.
            holder.binding.tagText.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.bg_open_server_game_type
            )
        } else {
            holder.binding.tagText.background = null
        }
        // Only the first tag gets an 8dp left inset. Every other row is reset to zero so that a
        // recycled first-row holder drops the inset.
        if (position == 0) {
            holder.binding.root.setPadding(
                DimenUtils.dpToPx(8, holder.itemView.context),
                0,
                0,
                0
            )
        } else {
            holder.binding.root.setPadding(0, 0, 0, 0)
        }

        holder.itemView.setOnClickListener {
            // The report is sent before the callback runs, so it records the tag even if the
            // callback changes the list.
            EventReporter.trackNewServerCateClick(bean.tagName)
            onItemClick(bean)
        }
    }

    class Holder(val binding: ItemRecentOpenServerTagBinding) :
        RecyclerView.ViewHolder(binding.root)
}
