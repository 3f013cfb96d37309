/*
 * Creates a confirm bar, connects it to the page through ConfirmBarCallback, and docks it at the
 * bottom of the given layout. show and hide switch the visibility of that container, not of the
 * bar. The height getters report the bar's measured height only while the container is visible.
 * getOccupiedHeight falls back to 49dp.
 */
package com.syvonix.lib.applet.page.input

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import applet.sdk.base.common.page.input.handler.TextAreaConfirmBarHandler
import applet.sdk.base.common.utils.ext.DensityUtil
import com.syvonix.lib.applet.page.PageCore

class TextAreaConfirmBarController(pageCore: PageCore, private val textAreaConfirmBarLayout: FrameLayout) :
    TextAreaConfirmBarHandler {

    /**
     * Although lazy, both values are read at once by init, so they are created at construction.
     */
    private val context: Context by lazy {
        textAreaConfirmBarLayout.context
    }

    private val textAreaConfirmBar: TextAreaConfirmBar by lazy {
        TextAreaConfirmBar(context)
    }

    init {
        textAreaConfirmBar.callback = ConfirmBarCallback(pageCore)
        textAreaConfirmBarLayout.addView(textAreaConfirmBar,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.BOTTOM
            })
    }

    override fun getConfirmBarView(): TextAreaConfirmBar {
        return textAreaConfirmBar
    }

    override fun hide() {
        textAreaConfirmBarLayout.visibility = View.GONE
        textAreaConfirmBar.reset()
    }

    override fun show(bottomOffset: Int) {
        textAreaConfirmBarLayout.visibility = View.VISIBLE
        // The bottomOffset argument becomes the keyboard height in updateBottomMargin.
        textAreaConfirmBar.updateBottomMargin(bottomOffset)
    }

    override fun getShownHeight(): Int {
        return if (textAreaConfirmBarLayout.visibility == View.VISIBLE) {
            // This is 0 before the bar has been laid out.
            textAreaConfirmBar.height
        } else {
            0
        }
    }

    override fun getOccupiedHeight(): Int {
        // Example: visible and measured at 140 gives 140; hidden, or not yet laid out, gives 49dp
        // converted to pixels.
        return getShownHeight().takeIf { it > 0 } ?: DensityUtil.dp2px(context, 49)
    }

}
