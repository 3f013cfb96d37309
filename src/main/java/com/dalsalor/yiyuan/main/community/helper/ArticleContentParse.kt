/*
 * Turns an HTML article or post body into styled text and shows it in a TextView. setContent
 * parses the HTML, then removeImagesAndNewlines deletes line breaks and image placeholder
 * characters. initAitInfo next swaps each link for a clickable span that reports its url to the
 * caller, and EmojiReplaceUtil styles emojis last. Any exception is printed and turns the result
 * into null.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import app.base.core.feature.community.module.ClickableScrollMovement

object ArticleContentParse {

    /**
     * 设置文章或帖子的富文本内容
     */
    fun setContent(content: String, textView: TextView, jumpCallBack: ((String) -> Unit)?): Spanned? {
        try {
            textView.movementMethod = ClickableScrollMovement()
            val fromHtml = Html.fromHtml(content)
        val spanWithUrl = textView.context.initAitInfo(removeImagesAndNewlines(fromHtml), jumpCallBack)
        val styledContent = EmojiReplaceUtil.spanEmojisFromSpanned(spanWithUrl)
        textView.text = styledContent
        // Content that was only images and line breaks is empty after stripping, so the view is
        // hidden.
        textView.visibility = if (styledContent.isNotEmpty()) View.VISIBLE else View.GONE
            return styledContent
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Reached only after a step throws; by then the movement method may already be set while
        // the text is left unchanged.
        return null
    }

    /**
     * 处理内容中的换行符，和图片的占位标识
     */
    private fun removeImagesAndNewlines(originalSpanned: Spanned): Spanned {
        val spans = originalSpanned.getSpans(0, originalSpanned.length, ImageSpan::class.java)
        for (span in spans) {
            val spannable = SpannableString.valueOf(originalSpanned)
            spannable.removeSpan(span)
        }

        // 移除换行符
        var result = SpannableStringBuilder(originalSpanned)

        // Deletion runs only for Spannable input; any other Spanned is returned as is, line breaks
        // included.
        if (originalSpanned is Spannable) {
            var i = 0
            while (i < result.length&& i < result.length) {
                if (result[i] == '\n' || result[i] == '\uFFFC') {
                    result.delete(i, i + 1)
                } else {
                    i++
                }
            }
            return result
        }
        return originalSpanned
    }


    /**
     * 处理内容中的@用户
     */
    private fun Context.initAitInfo(spannable: Spanned, jumpCallBack: ((String) -> Unit)?): Spanned {
        var string = SpannableString.valueOf(spannable)
        // A null url is ignored, and a null jumpCallBack makes clicks do nothing here.
        return CommunityDetailContentHelper.handleUrlClick(string) { string,span ->
            val url = span.url
            url?.let {
                jumpCallBack?.invoke(url)
            }
        }
    }


}
