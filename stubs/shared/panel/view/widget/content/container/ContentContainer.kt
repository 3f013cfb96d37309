// Stand-in for PanelSwitchHelper (com.effective.android.panel): the content container's work, here moving the content view directly.
package shared.panel.view.widget.content.container

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import shared.panel.view.widget.scroll.ContentScrollMeasurer

/**
 * layout: the container; contentViewId: the view moved when a panel opens (the container itself
 * when -1). A tap on the content reports itself to resetListener (closing the panel), when
 * touchEnabled.
 */
class ContentContainer(
    private val layout: ViewGroup,
    private val touchEnabled: Boolean,
    private val contentTargetId: Int,
    private val contentViewId: Int
) : ContentScrollContainer {

    /**
     * The input view is a new EditText that is never added to the layout, so focus and keyboard
     * calls on it reach no view on screen. PanelSwitchHelper instead returns the EditText named by
     * the container's edit_view attribute.
     */
    private val inputView = EditText(layout.context)

    var resetListener: (() -> Unit)? = null

    private val inputAction = object : InputActionImpl {
        override fun getInputView(): View = inputView
    }

    private val resetAction = object : ResetActionImpl {
        override fun onDispatchTouchEvent(ev: MotionEvent?, consumed: Boolean): Boolean = false

        override fun onTouchEvent(ev: MotionEvent?): Boolean {
            if (!touchEnabled || ev?.action != MotionEvent.ACTION_UP) return false
            val listener = resetListener ?: return false
            listener()
            return true
        }
    }

    private val contentView: View
        get() = (if (contentViewId != -1) layout.findViewById<View>(contentViewId) else null) ?: layout

    override fun getInputActionImpl(): InputActionImpl = inputAction

    override fun getResetActionImpl(): ResetActionImpl = resetAction

    override fun findContentView(id: Int): View? = layout.findViewById(id)

    override fun updateContentScroll(contentScrollMeasurers: MutableList<ContentScrollMeasurer>, dx: Int, dy: Float) {
        contentView.translationY = dy
        for (measurer in contentScrollMeasurers) {
            val view = layout.findViewById<View>(measurer.getScrollViewId()) ?: continue
            view.translationY = -measurer.getScrollDistance((-dy).toInt()).toFloat()
        }
    }

    override fun dispatchContentScroll(
        fx: Int, fy: Int, tx: Int, ty: Int,
        contentScrollMeasurer: MutableList<ContentScrollMeasurer>,
        duration: Int, isSmoothScroll: Boolean, isInterruptible: Boolean, canOverScroll: Boolean
    ) {
        updateContentScroll(contentScrollMeasurer, tx, ty.toFloat())
    }

    override fun scrollContentTo(scrollValue: Int) {
        contentView.translationY = scrollValue.toFloat()
    }
}
