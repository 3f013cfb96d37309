/*
 * Links the confirm bar to the page: confirming goes to PageCore, and the offset is the tab bar
 * height only for a bottom tab bar.
 */
package com.syvonix.lib.applet.page.input

import com.syvonix.lib.applet.page.PageCore

class ConfirmBarCallback(private val pageCore: PageCore) : TextAreaConfirmBar.Callback {
    override fun onConfirm() {
        pageCore.onTextAreaConfirm()
    }

    override fun getBottomOffset(): Int {
        val page = pageCore.page
        val realTabBarHeight = page.realTabBarHeight
        return if (realTabBarHeight > 0 && !page.appConfig.isTopTabBar) realTabBarHeight else 0
    }
}
