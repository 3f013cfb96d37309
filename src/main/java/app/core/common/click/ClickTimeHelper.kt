package app.core.common.click

import android.view.View
import com.norteria.yiyuan.R

/** The time (ms) of the last accepted click on a view, kept on the view itself for debouncing. */
object ClickTimeHelper {

    @JvmStatic
    fun getLastClickTime(view: View): Long = view.getTag(R.id.tag_last_click_time) as? Long ?: 0L

    @JvmStatic
    fun setLastClickTime(view: View, time: Long) {
        view.setTag(R.id.tag_last_click_time, time)
    }
}
