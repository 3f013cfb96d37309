/*
 * A link span that keeps URLSpan's click handling and default link styling, then overrides the
 * text colour, link colour or underline only where a value was given.
 */
package com.dalsalor.yiyuan.main.community.span

import android.text.TextPaint
import android.text.style.URLSpan

open class CustomUrlSpan(
    url: String,
    val color: Int? = null,
    val linkColor: Int? = null,
    val underlineText: Boolean? = null
) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        color?.let { ds.color = it }
        linkColor?.let { ds.linkColor = it }
        underlineText?.let { ds.isUnderlineText = it }
    }
}
