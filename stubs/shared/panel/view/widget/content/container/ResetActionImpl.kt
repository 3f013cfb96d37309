// Stand-in for PanelSwitchHelper (com.effective.android.panel): touches on the content that close an open panel or keyboard.
package shared.panel.view.widget.content.container

import android.view.MotionEvent

interface ResetActionImpl {
    fun onDispatchTouchEvent(ev: MotionEvent?, consumed: Boolean): Boolean

    fun onTouchEvent(ev: MotionEvent?): Boolean
}
