/*
 * Shows each item's toString as a plain text view in a horizontal row, capped at maxCount. setData
 * replaces the items and setup stores the host, page type, cap, tracking data and user. Both calls
 * redraw the whole list. Of the stored values, the adapter reads only maxCount.
 */
package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * 用户称号/勋章列表：横向展示调用方通过 [setData] 传入的称号，
 * [setup] 给出最多展示个数与埋点信息。
 */
class UserTitleRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** 称号所属的用户 */
    data class Params(val userId: String? = null)

    /**
     * The items are copied into this list, so later changes to the caller's list don't show until
     * setData runs again.
     */
    private val titles = ArrayList<Any>()
    private val titleAdapter = TitleAdapter()

    var activity: Activity? = null
        private set
    var pageType = 0
        private set
    /**
     * Until setup runs there is no cap.
     */
    var maxCount = Int.MAX_VALUE
        private set
    var trackData: TrackData? = null
        private set
    var params: Params? = null
        private set

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = titleAdapter
    }

    fun setData(data: List<Any>?) {
        titles.clear()
        if (data != null) titles.addAll(data)
        titleAdapter.notifyDataSetChanged()
    }

    /**
     * @param pageType 所在页面类型
     * @param maxCount 最多展示的称号个数，多出的按传入顺序截去
     */
    fun setup(activity: Activity, pageType: Int, maxCount: Int, trackData: TrackData?, params: Params) {
        this.activity = activity
        this.pageType = pageType
        this.maxCount = maxCount
        this.trackData = trackData
        this.params = params
        titleAdapter.notifyDataSetChanged()
    }

    private inner class TitleAdapter : Adapter<ViewHolder>() {
        /**
         * A negative cap counts as zero. For example, 5 titles with maxCount 3 show the first 3,
         * and with -1 they show none.
         */
        override fun getItemCount(): Int = minOf(titles.size, maxOf(maxCount, 0))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as TextView).text = titles[position].toString()
        }
    }
}
