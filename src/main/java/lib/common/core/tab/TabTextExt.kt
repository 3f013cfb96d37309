package lib.common.core.tab

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** The text view a tab shows: its custom view's first TextView, or the tab view's own. */
private fun tabTextView(tab: TabLayout.Tab): TextView? = firstTextView(tab.customView) ?: firstTextView(tab.view)

private fun firstTextView(view: View?): TextView? {
    if (view is TextView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            firstTextView(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}

/** Width in pixels of the tab's title as drawn in its current text size; 0 with no text view. */
fun getTabTextWidth(tab: TabLayout.Tab): Int {
    val text = tabTextView(tab) ?: return 0
    return text.paint.measureText(text.text?.toString().orEmpty()).toInt()
}

fun setTabTextColor(tab: TabLayout.Tab, colors: ColorStateList) {
    tabTextView(tab)?.setTextColor(colors)
}
