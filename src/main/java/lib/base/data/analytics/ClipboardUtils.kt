/*
 * Copies plain text to the system clipboard as a new primary clip.
 */
package lib.base.data.analytics

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts plain text on the system clipboard. */
object ClipboardUtils {
    @JvmStatic
    fun copyText(context: Context, text: CharSequence?) {
        // If the service is not a ClipboardManager, the method returns without copying.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A null text is stored as an empty clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
