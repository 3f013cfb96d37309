/*
 * Sets a tab's text colour through the LayoutCustomTabBinding stored in its custom view's tag; any
 * missing link makes it a no-op.
 */
package tsch.stech.qtech.tab

import android.content.res.ColorStateList
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBinding
import com.google.android.material.tabs.TabLayout

/**
 * <pre>
 *     desc   : custom TabColor
 * </pre>
 */
fun TabLayout.Tab.setCustomTabTextColor(textColor: ColorStateList) {
    customView
        ?.tag
        ?.let { it as? LayoutCustomTabBinding }
        ?.text1
        ?.setTextColor(textColor)
}
