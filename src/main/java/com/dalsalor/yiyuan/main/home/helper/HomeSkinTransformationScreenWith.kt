/*
 * Supplies the current screen width from DpUtils using the app context, called as a no-argument
 * function.
 */
package com.dalsalor.yiyuan.main.home.helper

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.DpUtils

internal object HomeSkinTransformationScreenWith : () -> Int {
    override fun invoke(): Int {
        return DpUtils.screenWidth(BTApp.getContext())
    }
}
