/*
 * Calls refreshPanel only when the clicked view is the keyboard button and the user is
 * authenticated. A null view or any other view does nothing.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.view.View
import tsch.stech.qtech.util.LoginHelper

class KeyboardIconClickCallback(private val model: ChartInputModel) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view != null && view.id == model.nimChartInputBarBinding.keyboardButton.id) {
            if (LoginHelper.isAuthenticated()) {
                model.refreshPanel()
            }
        }
    }
}
