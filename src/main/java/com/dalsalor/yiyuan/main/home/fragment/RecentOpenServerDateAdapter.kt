/*
 * Fills the date popup with three rows for today, tomorrow and yesterday, and marks the row equal
 * to the fragment's current time type with a colour and a check. A click on a row reports the
 * row's index, clears the fragment's exposure records, sets the new time type on the fragment's
 * view model and dismisses the popup passed in.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemRecentOpenServerDateBinding
import com.dalsalor.yiyuan.main.category.TimeType
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter

class RecentOpenServerDateAdapter constructor(
    private val fragment: RecentOpenServerFragment,
    private val popupWindow: PopupWindow
) : RecyclerView.Adapter<RecentOpenServerDateHolder>() {

    /**
     * Row order is fixed and must stay in step with the 0, 1, 2 indices the click handler reports.
     */
    private val dates = listOf(TimeType.today, TimeType.tomorrow, TimeType.yesterday)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentOpenServerDateHolder {
        val binding = ItemRecentOpenServerDateBinding.inflate(fragment.layoutInflater, parent, false)
        return RecentOpenServerDateHolder(binding)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: RecentOpenServerDateHolder, position: Int) {
        val itemBinding = holder.binding
        val timeType = dates[position]
        // The time type LiveData must already hold a value when rows are bound, or the !! throws.
        val selected = timeType == fragment.viewModel.getTimeType().value!!
        itemBinding.tvDate.text = fragment.describeDate(timeType)
        itemBinding.tvDate.setTextColor(ResExpFun.getColor(if (selected) R.color.appColor else R.color.color_FF17171A))
        itemBinding.ivCheck.isInvisible = !selected
        holder.itemView.setOnClickListener {
            when (timeType) {
                TimeType.today -> 0
                TimeType.tomorrow -> 1
                TimeType.yesterday -> 2
            }.also {
                EventReporter.reportHomeNewServerTimeClick(it)
            }
            // Cleared before the time type changes so that items of the reloaded list are reported
            // again from scratch.
            fragment.reportedExposureItems.clear()
            fragment.viewModel.setTimeType(timeType)
            popupWindow.dismiss()
        }
    }
}
