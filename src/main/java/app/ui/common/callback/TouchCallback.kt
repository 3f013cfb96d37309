/*
 * Handles touch up and touch down events, each returning a Boolean. It can also be handed another
 * TouchCallback through setCallback.
 */
package app.ui.common.callback

import android.view.MotionEvent

interface TouchCallback {
    fun onTouchUp(event: MotionEvent):Boolean

    fun onTouchDown(event: MotionEvent):Boolean

    fun setCallback(callback: TouchCallback)
}
