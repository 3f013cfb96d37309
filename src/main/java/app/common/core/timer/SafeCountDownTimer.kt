/*
 * Count-down timer built with zero duration and interval whose tick and finish callbacks do
 * nothing.
 */
package app.common.core.timer

import android.os.CountDownTimer

class SafeCountDownTimer protected constructor() : CountDownTimer(0,0) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {}
}
