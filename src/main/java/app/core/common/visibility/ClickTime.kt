package app.core.common.visibility

import android.view.View

/** The time of the view's last accepted click, kept under the same tag as tsch.stech.qtech.visibility.clickTime. */
fun <T : View> T.getClickTime(): Long = getTag(TAG_LAST_CLICK_TIME) as? Long ?: 0L

fun <T : View> T.setClickTime(time: Long) = setTag(TAG_LAST_CLICK_TIME, time)

private const val TAG_LAST_CLICK_TIME = 1766613352

/** The same time read with the view as argument, as some adapters call it. */
@JvmName("getClickTimeOf")
fun getClickTime(view: View): Long = view.getClickTime()
