/*
 * Restyles Material TabLayout tabs as the selection changes. The selected tab's first TextView
 * child gets the selected size in bold, and the deselected tab's gets the unselected size in
 * normal weight. Only direct children of the tab view are searched, and reselection changes
 * nothing.
 */
package tsch.stech.qtech.util

import android.graphics.Typeface
import android.widget.TextView

import androidx.core.view.forEach

class GoogleTabStyleListener(
    private val selectedTextSize: Float,
    private val unselectedTextSize: Float
) : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
        tab?.view?.let { view ->
            // Google Material TabLayout 的文本视图通常在 ViewGroup 中
            view.forEach { child ->
                if (child is TextView) {
                    child.textSize = selectedTextSize
                    child.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // This non-local return ends the whole callback after the first TextView, so
                    // any later TextView children keep their style.
                    return
                }
            }
        }
    }

    override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) { }

    override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
        tab?.view?.let { view ->
            view.forEach { child ->
                if (child is TextView) {
                    child.textSize = unselectedTextSize
                    child.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    return
                }
            }
        }
    }
}
