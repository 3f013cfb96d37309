package com.dalsalor.yiyuan.utils.extension

import android.view.View
import app.core.base.visibility.onClick

/** A click listener that drops taps coming within [interval] ms of the last one. */
fun <T : View> T.setOnSingleClickListener(interval: Long = 500L, block: (View) -> Unit) = onClick(interval, block)
