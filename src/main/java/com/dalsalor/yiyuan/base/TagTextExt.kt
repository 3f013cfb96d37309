package com.dalsalor.yiyuan.base

import android.view.View
import android.widget.TextView

/** Shows [text] in [view], or hides the view when there is no text. */
fun setTagText(view: TextView, text: CharSequence?) {
    view.text = text
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Shows the tags joined by " · ", or hides the view when there are none. */
fun TextView.setTags(tags: List<Any?>?) =
    setTagText(this, tags?.filterNotNull()?.joinToString(" · "))
