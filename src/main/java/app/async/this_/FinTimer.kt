/*
 * Runs a repeating tick on the main-thread handler: start posts the ticker after delay, each run
 * reports through the listener and posts itself again, and stop removes it and reports onEnd. A
 * negative count repeats forever, and a positive count reports that many ticks before stopping.
 */
package app.async.this_

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.MainThreadHelper

class FinTimer {

    private val TAG = "FinTimer"
    private var delay: Long = 1000

    @Volatile
    private var remaining: Int = -1


    private val ticker = object : Runnable {
        var listener: TimerListener? = null
        override fun run() {
            // 负数表示无限重复，不递减
            if (remaining <= -1) listener?.onRepeat(remaining)
            // With remaining 2 the runs report 2 and then 1, and the run after that stops, so
            // onEnd(0) comes one delay after the last onRepeat.
            if (remaining == 0){
                stop()
                return
            }
            if (remaining > 0) {
                listener?.onRepeat(remaining)
                remaining--
            }
            MainThreadHelper.getHandler().postDelayed(this, delay)

        }
    }


    fun start(delay: Long, remaining: Int, listener: TimerListener?) {
        FLog.d(TAG, "hashCode : ${hashCode()} startTimer ")
        //每次启动先关闭老的任务
        MainThreadHelper.getHandler().removeCallbacks(ticker)
        this.delay = delay
        this.remaining = remaining
        // A null listener keeps the previous one, but stop clears it, so restarting after stop
        // with null runs without any listener.
        if (listener != null) {
            ticker.listener = listener
        }
        MainThreadHelper.getHandler().postDelayed(ticker, delay)
    }

    fun stop() {
        FLog.d(TAG, "hashCode : ${hashCode()} stopTimer ")
        MainThreadHelper.getHandler().removeCallbacks(ticker)
        // onEnd gets the count left at that moment: 0 after a natural end, the leftover count when
        // stopped early, or a negative value for an endless timer.
        ticker.listener?.onEnd(remaining)
        ticker.listener = null
    }

    /**
     * 倒计时监听器，负责监听计时时间
     */
    interface TimerListener {
        /**
         * 每个计时周期回调，参数为剩余次数
         */
        fun onRepeat(remaining: Int)

        /**
         * 计时结束
         */
        fun onEnd(remaining: Int)
    }
}
