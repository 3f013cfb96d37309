/*
 * Stores the params on the cover and turns them into FrameLayout params, with left and top as
 * margins. addToParent places the cover the first time: it goes to the parent cover's addCover or
 * directly onto the page layout. updateParams moves or resizes it afterwards.
 */
package com.syvonix.lib.applet.page.components.coverview

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * Places a cover's view: into its parent cover when the parent is one, else onto the page layout,
 * at the params' position and size.
 */
open class CoverAdapter(
    protected val context: Context,
    protected val cover: CoverComponentView<out CoverAdapter>,
    protected val view: View
) {

    fun addToParent(parent: FrameLayout, coverParams: CoverParams) {
        cover.coverParams = coverParams
        if (parent is CoverComponentView<*>) {
            parent.addCover(cover)
            applyPosition(coverParams)
        } else {
            parent.addView(view, layoutParams(coverParams))
        }
    }

    open fun updateParams(coverParams: CoverParams) {
        // An update without inScrollCoverView keeps the previous params' value, so the flag is not
        // lost to null.
        coverParams.inScrollCoverView = coverParams.inScrollCoverView ?: cover.coverParams.inScrollCoverView
        cover.coverParams = coverParams
        applyPosition(coverParams)
    }

    private fun applyPosition(coverParams: CoverParams) {
        view.layoutParams = layoutParams(coverParams)
    }

    private fun layoutParams(coverParams: CoverParams) =
        FrameLayout.LayoutParams(coverParams.width, coverParams.height).apply {
            leftMargin = coverParams.left
            topMargin = coverParams.top
        }
}
