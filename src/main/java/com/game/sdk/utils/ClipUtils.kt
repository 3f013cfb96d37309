/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", and does nothing if
 * the service cannot be obtained.
 */
package com.game.sdk.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipUtils {

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
