package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard from the activity's focused view, or its window when nothing has focus.
 */
fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val token = (activity.currentFocus ?: activity.window.decorView).windowToken
    imm.hideSoftInputFromWindow(token, 0)
}

/**
 * From a view's context: the keyboard is hidden when that context is an activity.
 */
fun hideKeyboard(context: Context) {
    (context as? Activity)?.let { hideKeyboard(it) }
}
