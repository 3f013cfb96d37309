/*
 * Provides a scrolling cover that holds its child covers in an inner FrameLayout. Covers added
 * through addCover are flagged as inside a scroll cover, so their BaseCoverView touch code leaves
 * the web view alone. Click detection uses the same 10-pixel rule as BaseCoverView. Each move is
 * also reported through onCoverTouchMove. Every event is always passed on to ScrollView, so
 * scrolling keeps working whether or not a callback is set.
 */
package com.syvonix.lib.applet.page.cover.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import com.syvonix.lib.applet.page.components.coverview.CoverAdapter
import com.syvonix.lib.applet.page.components.coverview.CoverComponentView
import com.syvonix.lib.applet.page.components.coverview.CoverScrollViewAdapter
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

internal class CoverScrollView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    override val callback: TouchCallback? = null
) : ScrollView(context, attrs, defStyle), CoverComponentView<CoverScrollViewAdapter> {

    /**
     * The property initializers below run before this body, so coverAdapter and contentView
     * already exist when they are used here.
     */
    constructor(
        context: Context, parent: FrameLayout,
        coverParams: CoverParams,
        callback: TouchCallback?
    ) : this(context, callback = callback) {
        if (parent is CoverComponentView<*>) {
            parentCover = parent
        }
        contentView.also {
            // The inner FrameLayout becomes the single direct child that a ScrollView allows;
            // nested covers go into it.
            addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        coverAdapter.addToParent(parent, coverParams)
    }

    private var isTracking: Boolean = false
    private var downEvent: MotionEvent? = null
    override lateinit var coverParams: CoverParams
    override val coverAdapter: CoverScrollViewAdapter = CoverScrollViewAdapter(context, this, this)
    override val contentView by lazy { FrameLayout(context) }
    override var parentCover: CoverComponentView<out CoverAdapter>? = null

    override fun updateCoverParams(coverParams: CoverParams) {
        coverAdapter.updateParams(coverParams)
    }

    override fun addCover(cover: CoverComponentView<out CoverAdapter>) {
        if (cover is View) {
            // The flag is set before the child is attached, so its touch handling skips the web
            // view from the start. The child's coverParams must already be initialized.
            cover.coverParams.inScrollCoverView = true
            contentView.addView(cover, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (callback != null) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    isTracking = true
                    downEvent?.recycle()
                    downEvent = MotionEvent.obtain(event)
                }
                MotionEvent.ACTION_UP -> {
                    if (isTracking && downEvent != null)
                        // isTracking is not cleared here; the next touch down sets it again
                        // anyway.
                        callback.onCoverClick(this, downEvent!!)
                }
                MotionEvent.ACTION_CANCEL -> {
                    isTracking = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Every move is reported, including moves still inside the 10-pixel click
                    // slop.
                    callback.onCoverTouchMove(this, event)
                    if (downEvent == null) {
                        isTracking = false
                    } else {
                        if (Math.abs(event.x - downEvent!!.x) > 10 || Math.abs(event.y - downEvent!!.y) > 10){
                            isTracking = false
                        }
                    }

                }
            }
            // The callback only adds click tracking and move reports; scrolling itself always
            // comes from ScrollView.
            return super.onTouchEvent(event)
        } else {
            return super.onTouchEvent(event)
        }
    }

    /**
     * 内部滑动callback
     */
    interface TouchCallback : CoverComponentView.TouchCallback {
        /**
         * Adds move reporting to the click callback, so a listener can follow scrolling inside the
         * cover.
         */
        fun onCoverTouchMove(cover: CoverComponentView<out CoverAdapter>, event: MotionEvent)
    }
}
