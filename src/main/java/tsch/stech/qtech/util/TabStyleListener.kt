/*
 * Styles tabs of the custom TabLayout as the selection changes. When a tab is selected, the first
 * TextView among its view's direct children becomes bold at the selected size. When deselected, it
 * returns to normal weight at the unselected size. Reselection leaves it as is.
 */
package tsch.stech.qtech.util

import android.graphics.Typeface
import android.widget.TextView

import androidx.core.view.forEach

import com.dalsalor.yiyuan.custom.tabs.TabLayout

class TabStyleListener(
    private val selectedTextSize: Float,
    private val unselectedTextSize: Float
) : TabLayout.TabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.view?.let { view ->
            view.forEach { child ->
                if (child is TextView) {
                    child.textSize = selectedTextSize
                    child.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // Returning from the whole callback stops after the first TextView found.
                    return
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) { }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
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
