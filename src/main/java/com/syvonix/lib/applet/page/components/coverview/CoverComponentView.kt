package com.syvonix.lib.applet.page.components.coverview

import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * A native cover view laid over the page's web view (cover-view, cover-image, a scroll cover): it
 * sits where its params say, holds nested covers in its content view, and reports clicks.
 */
interface CoverComponentView<T : CoverAdapter> {

    val callback: TouchCallback?

    var coverParams: CoverParams

    /** The cover this one is nested in; null when it sits directly on the page. */
    var parentCover: CoverComponentView<out CoverAdapter>?

    /** Where nested covers go. */
    val contentView: FrameLayout

    val coverAdapter: T

    fun updateCoverParams(coverParams: CoverParams)

    fun addCover(cover: CoverComponentView<out CoverAdapter>)

    interface TouchCallback {
        /** A click on the cover; event is its down event, in the cover's coordinates. */
        fun onCoverClick(cover: CoverComponentView<out CoverAdapter>, event: MotionEvent)
    }
}
