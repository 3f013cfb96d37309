/*
 * Sizes the title of every tab now present in sp, then keeps the titles in step as the selection
 * changes: the selected tab gets selectedSize and fake bold, and the others get normalSize.
 */
package app.core.common.utils

import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** Tab titles in two sizes (sp): the selected tab larger and bold. */
object TabLayoutUtil {

    @JvmStatic
    fun setTextSize(tabLayout: TabLayout, selectedSize: Float, normalSize: Float) {
        fun apply(tab: TabLayout.Tab, selected: Boolean) {
            // Reuses the tab's TextView custom view. A tab with no custom view, or with one of
            // another type, gets a new TextView carrying the tab's text.
            val text = tab.customView as? TextView ?: TextView(tabLayout.context).also {
                it.text = tab.text
                tab.customView = it
            }
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) selectedSize else normalSize)
            text.paint.isFakeBoldText = selected
        }
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.let { apply(it, it.isSelected) }
        }
        // Each call adds one more listener. Tabs added after this call keep their default title
        // until their selection first changes.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = apply(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = apply(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
