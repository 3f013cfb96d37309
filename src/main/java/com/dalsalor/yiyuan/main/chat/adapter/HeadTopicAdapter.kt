package com.dalsalor.yiyuan.main.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter

/**
 * The circle's topic icons above its posts (style 0) or in the recommended feed (style 1): each
 * shows its title and opens its link. With more icons than fit, an indicator view follows the
 * scroll.
 */
class HeadTopicAdapter(
    private val commentBean: SwapCommentBean?,
    private val list: List<TopIconBean>,
    private val style: Int = 0
) : RecyclerView.Adapter<HeadTopicAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var indicator: View? = null

    private var itemWidth = 0

    /** Items share the screen width by count, but are never narrower than minDp. */
    fun setItemWidth(recyclerView: RecyclerView, minDp: Int, count: Int) {
        val metrics = recyclerView.resources.displayMetrics
        itemWidth = maxOf((minDp * metrics.density).toInt(), metrics.widthPixels / count)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return Holder(text)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.text.text = bean.title
        if (itemWidth > 0) holder.text.layoutParams.width = itemWidth
        holder.text.setOnClickListener {
            EventReporter.send(
                "communityTopIconClick", "circleId" to commentBean?.circleId, "title" to bean.title,
                "style" to style, "ext" to bean.reportExt
            )
            ClickTracker.jumpByLink(it.context, bean.jumpType, bean.jumpUrl, 0, null)
        }
    }

    /** Moves the indicator with the list's horizontal scroll (0 at the start, its parent's spare width at the end). */
    fun setIndicatorView(view: View) {
        indicator = view
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val bar = indicator ?: return
                val parent = bar.parent as? View ?: return
                val range = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent()
                if (range <= 0) return
                bar.translationX = (parent.width - bar.width) * rv.computeHorizontalScrollOffset().toFloat() / range
            }
        })
    }
}
