package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View

/** Hides the view, taking no space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visiable() {
    visibility = View.VISIBLE
}
