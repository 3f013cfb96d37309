/*
 * Replaces every URLSpan in a text with a CustomUrlSpan drawn in the app color without underline.
 * Clicking the new span hands the text and span to the optional callback, then reports the url to
 * ClickTracker. The text returned is the one that holds the replaced spans.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.community.span.CustomUrlSpan
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.ClickTracker

object CommunityDetailContentHelper {
    /**
     * 处理内容中的url连接
     */
    fun handleUrlClick(spanned: Spanned, clickCallback: ((Spanned,URLSpan) -> Unit)?): Spannable {
        val linkedText = SpannableString.valueOf(spanned)
        val urlSpans = linkedText.getSpans(0, linkedText.length, URLSpan::class.java)
        urlSpans.forEach { urlSpan ->
            var clickableSpan: URLSpan? = null
            val url = urlSpan.url
            clickableSpan = object : CustomUrlSpan(url, ContextCompat.getColor(BTApp.getInstances(), R.color.appColor), underlineText = false) {
                override fun onClick(widget: View) {
                    clickCallback?.invoke(linkedText, clickableSpan!!)
                    // Runs after the callback, using the replacement span's url, which equals the
                    // original span's.
                    ClickTracker.handleLinkClick(this.url, null, null)
                }
            }
            // Reuses the original start, end and flags so the new span covers exactly the same
            // characters.
            linkedText.setSpan(clickableSpan, linkedText.getSpanStart(urlSpan), linkedText.getSpanEnd(urlSpan), linkedText.getSpanFlags(urlSpan))
            linkedText.removeSpan(urlSpan)
        }
        return linkedText
    }


}
