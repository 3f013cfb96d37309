/*
 * Turns comment markup into a Spannable, then replaces each embedded image span with one whose
 * drawable is fetched through Coil and scaled to the comment tag height. parseComment only
 * forwards to parse. Images are fetched one after another inside the suspending call, so it
 * returns only after every fetch has finished or failed.
 */
package com.dalsalor.yiyuan.main.game.help

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import coil.request.ImageRequest
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.html.Html
import com.norteria.yiyuan.R
import coil.imageLoader
import tsch.stech.qtech.tab.CenteredImageSpan

object CommentParseHelper {

    /** The name most comment rows call [parse] by. */
    suspend fun parseComment(text: String, os: String?): Spannable = parse(text, os)

    suspend fun parse(text: String, os: String?): Spannable {
        val context = BTApp.getContext()

        // Only comments written on os "2" parse with flag 63. Null or any other value uses 0.
        val flag = if (os == "2") {
            63
        } else {
            0
        }

        var resultText: SpannableString
        try {
            val html = Html.fromHtml(text, flag)
            resultText = SpannableString.valueOf(html)
        } catch (e: Exception) {
            e.printStackTrace()
            // If markup parsing throws, the raw text comes back unstyled and no image loading is
            // attempted.
            return SpannableStringBuilder(text)
        }

        val imageSpans = resultText.getSpans(0, resultText.length, ImageSpan::class.java)
        val height = context.resources.getDimensionPixelSize(R.dimen.comment_guide_tag_height)
        for (span in imageSpans) {
            // A span without a source has nothing to fetch and stays as parsed.
            val url = span.source ?: continue
            val request = ImageRequest.Builder(context)
                .data(url)
                .build()
            val loader = context.imageLoader
            val result = loader.execute(request)
            val drawable = result.drawable
            // When the fetch yields no drawable, the original span is left in place.
            if (drawable != null) {
                // scale the image to the tag height, keeping its aspect ratio
                val scale = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                drawable.setBounds(0, 0, (height * scale).toInt(), height)
                // Positions are read before removeSpan, since a detached span no longer reports
                // its range.
                val start = resultText.getSpanStart(span)
                val end = resultText.getSpanEnd(span)
                resultText.removeSpan(span)
                resultText.setSpan(CenteredImageSpan(drawable, url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return resultText
    }
}
