/*
 * Attaches a listener that resizes and bolds the selected tab's label and resets the deselected
 * one. One method serves the custom TabLayout, and the other serves Material's.
 */
package tsch.stech.qtech.util

import com.dalsalor.yiyuan.custom.tabs.TabLayout

object TabLayoutStyler {
    /**
     * 为自定义的 TabLayout 注册 TabSelectedListener，以处理选中和未选中状态下的文本样式。
     */
    fun applyTabTextStyles(tabLayout: TabLayout, selectedTextSize: Float, unselectedTextSize: Float) {
        tabLayout.addOnTabSelectedListener(TabStyleListener(selectedTextSize, unselectedTextSize))
    }

    /**
     * 为 Material Design 的 TabLayout 注册 OnTabSelectedListener，以处理选中和未选中状态下的文本样式。
     */
    fun applyMaterialTabTextStyles(tabLayout: com.google.android.material.tabs.TabLayout, selectedTextSize: Float, unselectedTextSize: Float) {
        tabLayout.addOnTabSelectedListener(GoogleTabStyleListener(selectedTextSize, unselectedTextSize))
    }
}
