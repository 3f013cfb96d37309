/*
 * Extensions for tabs whose custom view's tag holds a LayoutNewCustomTabBinding. Colour goes to
 * textView, while width and text use subTextView; a missing binding makes the setters no-ops.
 */
package tsch.stech.qtech.tab

import android.content.res.ColorStateList
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.LayoutNewCustomTabBinding
import com.google.android.material.tabs.TabLayout
import tsch.stech.qtech.util.DimenUtils

/**
 * <pre>
 *     desc   : Tab 文本设置
 * </pre>
 */
fun TabLayout.Tab.setTabTextColor(textColor: ColorStateList) {
    customView
        ?.tag
        ?.let { it as? LayoutNewCustomTabBinding }
        ?.textView
        ?.setTextColor(textColor)
}

fun TabLayout.Tab.getTabTextWidth(): Int {
    val textView = customView?.tag
        ?.let { it as? LayoutNewCustomTabBinding }
        ?.subTextView ?: return DimenUtils.dpToPx(34, BTApp.getContext())

    val measuredWidth = textView.measuredWidth
    // Before layout the view measures 0, so 34dp is returned, the same as when no binding is
    // found.
    return if (measuredWidth <= 0) {
        DimenUtils.dpToPx(34, textView.context)
    } else {
        measuredWidth
    }
}

fun TabLayout.Tab.setTabText(text: String){
    customView
        ?.tag
        ?.let { it as? LayoutNewCustomTabBinding }
        ?.subTextView
        ?.setText(text)


}
