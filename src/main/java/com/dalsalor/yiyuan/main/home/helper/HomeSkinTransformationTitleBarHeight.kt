/*
 * Returns the status bar height plus 48 dp converted to pixels, as a no-argument function.
 */
package com.dalsalor.yiyuan.main.home.helper

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.DpUtils

internal object HomeSkinTransformationTitleBarHeight : () -> Int {
    override fun invoke(): Int {
        return BTApp.getStatusBarHeight(BTApp.getContext()) + DpUtils.dpToPx(48)
    }
}
