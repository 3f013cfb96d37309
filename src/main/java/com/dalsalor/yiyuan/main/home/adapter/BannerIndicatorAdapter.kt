/*
 * Draws one small bar view per banner entry. Each bar is 8 by 2 dp and has a selector background.
 * Bars are lit through isSelected, so only [selectedIndex] shows the selected drawable. Moving the
 * selection redraws just the old and the new bar, not the whole row.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils

/** The dots under the home head banner: one per banner entry, the one at [selectedIndex] lit. */
class BannerIndicatorAdapter(result: RecomTopResult, private val context: Context) :
    RecyclerView.Adapter<BannerIndicatorAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The count is read once, when the adapter is built, so later changes to bannerList do not
     * change the number of dots.
     */
    private val count = result.bannerList.size

    var selectedIndex = 0
        set(value) {
            val old = field
            field = value
            // Both positions are notified, so the previous dot turns off and the new one turns on.
            // Setting the same index again notifies that item twice.
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    override fun getItemCount() = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(View(context).apply {
            background = AppCompatResources.getDrawable(context, R.drawable.selector_game_info_banner_indicator)
            layoutParams = ViewGroup.MarginLayoutParams(DimenUtils.dpToPx(context, 8), DimenUtils.dpToPx(context, 2))
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.isSelected = position == selectedIndex
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
            DimenUtils.dpToPx(context, if (position != itemCount - 1) 4 else 0)
    }
}
