package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The soft keyboard for applet inputs.
 */
object KeyboardUtils {

    /**
     * Focuses the view and brings the keyboard up for it.
     */
    @JvmStatic
    fun showSoftInput(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Brings the keyboard up for what has focus in the screen, or for its window.
     */
    @JvmStatic
    fun showKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        imm(activity)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Puts the keyboard away from the given view, or from the screen's focus or window.
     */
    @JvmStatic
    @JvmOverloads
    fun hideSoftInput(activity: Activity, view: View? = null) {
        val target = view ?: activity.currentFocus ?: activity.window.decorView
        imm(activity)?.hideSoftInputFromWindow(target.windowToken, 0)
    }

    private fun imm(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
