/*
 * Binds the header strip of topic cards on the home recommend page. The strip is a horizontal list
 * with an indicator bar that follows the scroll position, an optional one-off nudge that slides
 * right and back, and tap handling that opens the subject and reports the tap. bindData builds the
 * adapter and layout manager on the first non-empty result and only swaps data after that. The
 * indicator's scroll listener is added from a posted task after that first setup.
 * scheduleAnimation runs startAnimation one second later, which plays two 500 ms animators that
 * steer scrolling against the accumulated scrollOffset.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.RecomTopicAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norteria.yiyuan.R
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.qtech.util.ListUtils
/**
 * 首页-推荐页-头部专题推荐列表
 */
class HeadTopicViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private var rootView: View = view
    var recyclerView: RecyclerView = rootView.findViewById(R.id.rv_list)
        private set
    var viewIndicator: View = rootView.findViewById(R.id.view_indicator)
        private set
    private var cardIndicator: View = rootView.findViewById(R.id.card_indicator)
    /**
     * Number of cards treated as fitting without scrolling. The indicator card is shown only when
     * there are more subjects than this, and the same count is passed to attachTo.
     */
    private var visibleThreshold = 4
    private var adapter: RecomTopicAdapter? = null
    /**
     * Running sum of horizontal dx seen since animateIndicator added its listener. The animators
     * subtract it to turn an absolute target into a relative smoothScrollBy distance.
     */
    private var scrollOffset = 0
    /**
     * Holds the last non-empty result, because an empty or null bind returns before it is
     * assigned.
     */
    private var currentResult: RecomTopResult? = null

    private fun setupIndicatorScroll(holder:HeadTopicViewHolder, context: Context){
        holder.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Captured once and then changed in place. Assigning it back to layoutParams below
            // makes the indicator lay out again.
            private val indicatorParams = holder.viewIndicator.layoutParams as ConstraintLayout.LayoutParams

            private var scrollRange = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The scrollable distance is the total content width minus the visible width. It
                // is zero when everything fits, and the check below skips the division in that
                // case.
                scrollRange = holder.recyclerView.computeHorizontalScrollRange() - holder.recyclerView.computeHorizontalScrollExtent()
                if (scrollRange != 0) {
                    // Maps the offset linearly onto an 11 dp track. For example, with a range of
                    // 600 px, an offset of 300 px and 11 dp converting to 33 px, the margin is
                    // 300*33/600 = 16 px. Multiplying before dividing keeps integer precision.
                    indicatorParams.leftMargin = (holder.recyclerView.computeHorizontalScrollOffset()
                            * DimenUtils.dpToPx(11, context) / scrollRange)
                    holder.viewIndicator.layoutParams = indicatorParams
                }
            }
        })
    }

    fun scheduleAnimation() {
        recyclerView.postDelayed({ startAnimation(this) }, 1000)
    }

    private fun animateIndicator(view: RecyclerView) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dx
            }
        })
        // Animates an absolute target from 0 to 300 px over 500 ms. On each frame, onForwardUpdate
        // scrolls by the gap between that target and scrollOffset.
        val slideRightAnim = ObjectAnimator.ofInt(0, 300).apply {
            addUpdateListener { onForwardUpdate(view, this@HeadTopicViewHolder, it) }
            duration = 500
        }
        val slideLeftAnim = ObjectAnimator.ofInt(300, 0).apply {
            addUpdateListener { onBackwardUpdate(view, this@HeadTopicViewHolder, it) }
            this.duration = 500
        }
        AnimatorSet().apply {
            // The slide back starts only after the forward slide ends.
            play(slideRightAnim).before(slideLeftAnim)
            start() // 开始左右轮播动画
        }
    }

    fun bindData(result: RecomTopResult?) {
        // A null result and a null or empty list both hide the indicator card and leave adapter
        // and currentResult unchanged.
        if (result?.subjectList.isNullOrEmpty()) {
            cardIndicator.visibility = View.GONE
            return
        }

        currentResult = result
        // The !! holds because the check above has already returned on a null result or list. With
        // 5 subjects and a threshold of 4 the card shows; with exactly 4 it hides.
        if ( result?.subjectList!!.size > visibleThreshold){
            cardIndicator.visibility = View.VISIBLE
        }else{
            cardIndicator.visibility = View.GONE
        }
        // Adapter, layout manager and click listener are set up once per holder; later binds only
        // call updateData.
        if (adapter == null) {
            val context: Context = itemView.context
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = RecomTopicAdapter(context, result.subjectList).apply {
                this@HeadTopicViewHolder.recyclerView.layoutManager = layoutManager
                this@HeadTopicViewHolder.recyclerView.adapter = this
                attachTo(this@HeadTopicViewHolder.recyclerView, visibleThreshold)
                // The listener reads currentResult when tapped instead of capturing result, so
                // taps after a rebind use the newer list.
                setOnItemClickListener { adapter, view, position ->
                    this@HeadTopicViewHolder.currentResult?.let {
                        onItemClick(it, this@HeadTopicViewHolder, context, adapter, view, position)
                    }
                }
            }

            // Runs only in the first-bind branch, so each holder gets this indicator listener
            // once.
            recyclerView.post {setupIndicatorScroll(this, context)}

        } else {
            adapter?.updateData(result.subjectList)
        }
    }

    private fun startAnimation(holder: HeadTopicViewHolder){
        animateIndicator(holder.recyclerView)
    }

    /**
     * Opens the tapped subject through jumpByLink using its link type, url and subject type, then
     * reports the icon tap. holder supplies the item view that tracking tags are read from.
     */
    private fun onItemClick(result: RecomTopResult, holder:HeadTopicViewHolder, context: Context, adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // Only positions that hold an item open the subject and send the click report.
        if (ListUtils.getItemAt(result.subjectList, position) != null) {
            result.subjectList[position].let {
                // May be null when the holder is hosted outside RecommendFragment; the jump and
                // report still run.
                val trackData: TrackData? = buildTrackData(holder.itemView, it, position)
                ClickTracker.jumpByLink(
                    context, it.linkType, it.jumpurl,
                    it.subjectType,
                    trackData
                )
                EventReporter.reportHomeIconClick(
                    it.id,
                    position,
                    it.title,
                    it.linkType,
                    it.jumpurl,
                    it.jumpurl,
                    it.reportExt
                )
            }
        }
    }

    private fun buildTrackData(
        convertView: View,
        it: RecomTopResult.SubjectListBean,
        position: Int
    ): TrackData? {
        // Tab name and id come from tags that ViewTagHelper keeps for this view, and either may be
        // null.
        val tabTitle = ViewTagHelper.getTag(convertView, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(convertView, "load_source_1_id") as String?
        val recommendFragment = FragmentResolver.findFragmentClass(
            convertView
        )
        // The Class comparison is exact, so any other host fragment, a subclass included, yields
        // null.
        return if (recommendFragment == RecommendFragment::class.java) {
            TrackData.newHomeTracker().track("推荐")
                .withName(it.title)
                .withIndex(position).withTabTitle(tabTitle).withTabId(tabId)
        }else { null }
    }

    companion object{
        private fun onForwardUpdate(recyclerView:RecyclerView, holder: HeadTopicViewHolder, animation: ValueAnimator){
            val value = animation.animatedValue as Int
            // Scrolls by the remaining distance. At value 120 with scrollOffset 90 it requests 30
            // px more.
            recyclerView.smoothScrollBy(value - holder.scrollOffset, 0)
        }

        private fun onBackwardUpdate(recyclerView:RecyclerView, holder: HeadTopicViewHolder, animation: ValueAnimator){
            val value = animation.animatedValue as Int
            if (value < 0) return
            // On the way back the value drops below scrollOffset, so dx is negative and the list
            // scrolls left. Value 100 with offset 250 scrolls by -150.
            recyclerView.smoothScrollBy(value - holder.scrollOffset, 0)
        }
    }
}
