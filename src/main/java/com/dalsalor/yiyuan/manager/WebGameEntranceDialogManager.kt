package com.dalsalor.yiyuan.manager

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import java.lang.ref.WeakReference

/**
 * The "back to playing game" float (WebGameEntranceFloatHelper): one view added to the given
 * activity's window at the left edge, halfway down, without taking key input. show replaces any
 * float still shown; the helper builds a new view each time.
 */
class WebGameEntranceDialogManager {

    private var viewRef: WeakReference<View>? = null

    fun show(context: Context, view: View) {
        dismiss()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return
        val params = WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.TRANSLUCENT
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        try {
            windowManager.addView(view, params)
            viewRef = WeakReference(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss() {
        val view = viewRef?.get() ?: return
        viewRef = null
        if (!view.isAttachedToWindow) return
        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return
        try {
            windowManager.removeViewImmediate(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
