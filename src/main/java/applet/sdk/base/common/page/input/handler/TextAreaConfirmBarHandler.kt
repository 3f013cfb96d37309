package applet.sdk.base.common.page.input.handler

import android.view.View

/**
 * The bar above the keyboard that confirms a text area's input.
 */
interface TextAreaConfirmBarHandler {

    fun getConfirmBarView(): View

    fun hide()

    fun show(bottomOffset: Int)

    /** The bar's height while it shows, else 0. */
    fun getShownHeight(): Int

    /** The height the bar takes above the keyboard. */
    fun getOccupiedHeight(): Int
}
