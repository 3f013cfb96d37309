/*
 * Shows a short toast through the application context, not the caller's own context.
 */
package com.game.sdk.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
