/*
 * Fills a dialog with a WebView created in its constructor and starts loading url there.
 * openDialog creates the dialog and shows it in one call.
 */
package com.game.sdk.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

/**
 * A plain dialog showing one H5 page.
 */
class MiniWebNormalDialog(context: Context, private val url: String) : Dialog(context) {

    init {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        setContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Loading starts at construction, before show is called.
        webView.loadUrl(url)
    }

    companion object {
        @JvmStatic
        fun openDialog(context: Context, url: String): MiniWebNormalDialog {
            return MiniWebNormalDialog(context, url).also { it.show() }
        }
    }
}
