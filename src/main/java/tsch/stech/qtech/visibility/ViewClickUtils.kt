package tsch.stech.qtech.visibility

import android.view.View
import android.widget.Checkable

var <T : View> T.clickTime: Long
    get() = getTag(TAG_CLICK_TIME) as? Long ?: 0L
    set(value) = setTag(TAG_CLICK_TIME, value)

/**
 * 给 View 设置单击防抖：间隔内的重复点击被忽略，Checkable 控件不受限制。
 * @param delay 防抖间隔（毫秒）
 */
fun <T : View> T.singleClick(listener: View.OnClickListener, delay: Long) {
    this.setOnClickListener {
        val now = System.currentTimeMillis()
        // With delay 500, a tap at 1000 runs and one at 1400 is dropped. Checkable views always
        // run.
        if (now - clickTime > delay || this is Checkable) {
            clickTime = now
            listener.onClick(this)
        }
    }
}

/** The same, as callers write it: the interval first and the click handler last. */
fun <T : View> T.singleClick(delay: Long, block: (View) -> Unit) = singleClick(View.OnClickListener { block(it) }, delay)

// 存放上次点击时间的 tag id
private const val TAG_CLICK_TIME = 1766613352
