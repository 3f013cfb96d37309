/*
 * A RecyclerView laid out by flexbox that adds a long-press gesture and limits how many rows its
 * items fill. dispatchTouchEvent times a 500 ms press and drops it on lift, on cancel or on drift
 * beyond 50 px. onMeasure adds up item widths; when the items the callback marks as collapsible
 * overflow maxLines - 1 rows of maxWidth, it hides them from the end through goneCallBack, reports
 * show-more state and refreshes the adapter on a later frame. configure must run first: until then
 * maxLines is 0 and every callback is null.
 */
package com.dalsalor.yiyuan.custom.nim

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.abs

class EmojiReplyRecycleView(
    context: Context,
    var maxWidth: Int,
    var setMax: Boolean
): RecyclerView(context) {

    private var maxLines: Int = 0
    private var canGonePosition: ((Int) -> Boolean)? = null
    private var goneCallBack: ((Int) -> Unit)? = null
    private var canNotifyBack: (() -> Boolean)? = null
    private var showMoreCallBack: ((Boolean) -> Unit)? = null
    private var canShowMore: (() -> Boolean)? = null

    private var listener: OnLongPressListener? = null

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var downX = 0f
    private var downY = 0f
    /**
     * Runs on the main looper after the press delay; if the listener is null at that moment,
     * nothing happens.
     */
    private var longPressRunnable: Runnable = Runnable { listener?.onLongPress() }

    fun configure(
        maxLines: Int,
        canGonePosition: (Int) -> Boolean,
        goneCallBack: (Int) -> Unit,
        showMoreCallBack: (Boolean) -> Unit,
        getShowMoreCallBack: () -> Boolean,
        canNotifyBack: () -> Boolean
    ) {
        this.maxLines = maxLines
        this.canGonePosition = canGonePosition
        this.goneCallBack = goneCallBack
        this.showMoreCallBack = showMoreCallBack
        this.canShowMore = getShowMoreCallBack
        this.canNotifyBack = canNotifyBack
    }

    fun setListener(listener: OnLongPressListener) {
        this.listener = listener
    }

    interface OnLongPressListener {
        fun onLongPress()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    // Every down schedules the long press, so a finger that stays down and still
                    // for 500 ms fires it.
                    handler.postDelayed(longPressRunnable, 500)
                }

                MotionEvent.ACTION_UP -> handler.removeCallbacks(longPressRunnable)

                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)

                    // Movement over 50 px on either axis from the down point counts as a drag and
                    // drops the pending long press.
                    if (dx > 50 || dy > 50) {
                        handler.removeCallbacks(longPressRunnable)
                    }
                }

                MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(longPressRunnable)
            }
        }

        // Events still pass through normally, so scrolling and child clicks work alongside the
        // long-press timer.
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        fun notifyListener(view: EmojiReplyRecycleView) {
            view.listener?.onLongPress()
        }

        fun notifyAdapter(view: EmojiReplyRecycleView) {
            view.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Example with maxWidth 300 and maxLines 3: the hide threshold is 300 × 2 = 600. Three
     * collapsible items of width 250 with no margins reach 750 at index 2, so exceedIndex = 2.
     * Since 750 > 300, the loop hides index 2, which leaves 500 < 600, and show more is reported
     * as true.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)


        if (layoutManager == null) {
            return
        }

        val flexLayoutManager = layoutManager as FlexboxLayoutManager? ?: return
        var totalWidth = 0
        var exceedIndex: Int = 0
        var totalTempWidth = 0

        for (i in 0 until flexLayoutManager.flexItemCount) {
            val childAt = flexLayoutManager.getChildAt(i)

            if (childAt == null || childAt.visibility == View.GONE) {
                continue
            }

            // Only items the callback marks as collapsible add their width here. Margins below are
            // added to both totals for every visible item.
            if (canGonePosition?.invoke(i) == true) {
                totalTempWidth += childAt.measuredWidth
            }

            totalWidth += childAt.measuredWidth
            if (childAt.layoutParams is LayoutParams) {
                val layoutParams = childAt.layoutParams as MarginLayoutParams
                totalWidth += layoutParams.marginStart + layoutParams.marginEnd
                totalTempWidth += layoutParams.marginStart + layoutParams.marginEnd
            }

            // Because exceedIndex 0 also means not found, a threshold first passed at index 0 is
            // recorded at the next visible index instead; totalTempWidth only grows, so later
            // items keep meeting the condition.
            if (totalTempWidth > maxWidth * (maxLines - 1) && exceedIndex == 0) {
                exceedIndex = i
            }

        }

        var reset = false

        // Width limiting starts only once the items would not fit on a single row of maxWidth.
        if (totalWidth > maxWidth) {
            if (exceedIndex > 0) {
                val itemCount: Int = flexLayoutManager.flexItemCount
                if (itemCount == 0) {
                    return
                }
                // Walks from the last item back so the latest collapsible items are hidden first;
                // totalTempWidth here is a local tally, and no child is re-measured.
                for (i in itemCount - 1 downTo 0) {
                    val childAt = getChildAt(i)
                    if (childAt.visibility == View.GONE) {
                        continue
                    }

                    if (canGonePosition?.invoke(i) == true) {
                        if (canNotifyBack?.invoke() == true) {
                            reset = true
                            goneCallBack?.invoke(i)
                            val layoutParams = childAt.layoutParams as LayoutParams
                            totalTempWidth -= (childAt.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin)
                            if (totalTempWidth < maxWidth * (maxLines - 1)) {
                                // The gate is asked again after hiding. Only while it still
                                // returns true is show more reported and the loop stopped;
                                // otherwise the loop goes on toward index 0.
                                if (canNotifyBack?.invoke() == true) {
                                    showMoreCallBack?.invoke(true)
                                    break
                                }
                            }
                        }
                    }
                }
            } else {
                // Nothing collapsible overflows, so if show more is currently on, it is reported
                // as false.
                if (canShowMore?.invoke() == true) {
                    if (canNotifyBack?.invoke() == true) {
                        reset = true
                        showMoreCallBack?.invoke(false)
                    }
                }
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightSpec) // 重新测量宽度

            if (reset){
                // Posting defers the refresh until after this measure pass, since RecyclerView
                // rejects adapter change notifications while it is computing a layout.
                post {
                    notifyAdapter(this) // 确保在下一次布局中进行刷新
                }
            }
        }

        // With setMax the view is always measured at exactly maxWidth, even when the items fit.
        if (setMax) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightSpec) // 单独设置宽度的 EXACTLY
        }
    }
}
