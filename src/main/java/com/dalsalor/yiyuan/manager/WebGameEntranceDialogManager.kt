package com.dalsalor.yiyuan.manager

import android.content.Context
import android.view.View

/**
 * The "back to playing game" float (WebGameEntranceFloatHelper): one floating view at the screen's
 * left edge, shown in the resumed activity's window. The view handles its own clicks.
 */
class WebGameEntranceDialogManager {

    private val floatManager = FloatDialogManager()

    fun show(context: Context, view: View) {
        floatManager.show(context, view, null)
    }

    fun dismiss() {
        floatManager.dismiss()
    }
}
