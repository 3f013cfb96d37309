/*
 * Builds a row of small bar-shaped indicator views for a banner, one per count, and marks the bar
 * at selectedIndex as selected so its selector drawable can show it. Callers set count and
 * selectedIndex directly and must ask for a rebind themselves, because neither property notifies
 * the adapter.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils

internal class BannerIndicatorAdapter : RecyclerView.Adapter<BannerIndicatorAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Null matches no position, so no bar is shown as selected.
     */
    var selectedIndex: Int? = null

    var count = 0

    override fun getItemCount() = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return parent.context.run {
            View(this).apply {
                background = AppCompatResources.getDrawable(this@run, R.drawable.selector_game_info_banner_indicator)
                layoutParams = ViewGroup.MarginLayoutParams(
                    DimenUtils.dpToPx(this@run, 16),
                    DimenUtils.dpToPx(this@run, 2)
                )
            }
        }.let { Holder(it) }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.isSelected = position == selectedIndex
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Every bar except the last gets an 8 dp end margin as spacing; the last gets 0 so the
            // row has no trailing gap.
            it.marginEnd = DimenUtils.dpToPx(holder.itemView.context, if (position != itemCount - 1) 8 else 0)
        }
    }

}
