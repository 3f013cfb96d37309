// Stand-in for PanelSwitchHelper (com.effective.android.panel): a layout whose content moves up when the keyboard or a panel opens.
package shared.panel.view.widget.content.container

import android.view.View
import shared.panel.view.widget.scroll.ContentScrollMeasurer

interface ContentScrollContainer {
    fun getInputActionImpl(): InputActionImpl

    fun getResetActionImpl(): ResetActionImpl

    fun findContentView(id: Int): View?

    fun updateContentScroll(contentScrollMeasurers: MutableList<ContentScrollMeasurer>, dx: Int, dy: Float)

    fun dispatchContentScroll(
        fx: Int, fy: Int, tx: Int, ty: Int,
        contentScrollMeasurer: MutableList<ContentScrollMeasurer>,
        duration: Int, isSmoothScroll: Boolean, isInterruptible: Boolean, canOverScroll: Boolean
    )

    fun scrollContentTo(scrollValue: Int)
}
