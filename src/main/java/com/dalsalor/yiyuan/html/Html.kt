package com.dalsalor.yiyuan.html

import android.text.Spanned

/**
 * The app's HTML conversion for post and comment text: spans to HTML when a text is sent or saved,
 * and HTML back to styled text when it is shown or edited again. It keeps the platform's
 * conversion (links, images, bold and colour spans) in the compact form.
 */
object Html {
    const val FROM_HTML_MODE_LEGACY = android.text.Html.FROM_HTML_MODE_LEGACY

    @JvmStatic
    fun toHtml(text: Spanned?): String =
        if (text == null) "" else android.text.Html.toHtml(text, android.text.Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)

    @JvmStatic
    @JvmOverloads
    fun fromHtml(source: String?, flags: Int = FROM_HTML_MODE_LEGACY): Spanned =
        android.text.Html.fromHtml(source ?: "", flags)

    /** A saved draft's HTML as editable text; the trailing paragraph break toHtml adds is dropped. */
    @JvmStatic
    fun parseHtml(source: String?): CharSequence {
        val spanned = fromHtml(source)
        var end = spanned.length
        while (end > 0 && spanned[end - 1] == '\n') end--
        return spanned.subSequence(0, end)
    }
}
