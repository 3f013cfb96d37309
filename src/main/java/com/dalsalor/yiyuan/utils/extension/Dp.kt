package com.dalsalor.yiyuan.utils.extension

import app.common.ui.util.dpToPx

/** This many dp in pixels, at the screen's density. */
val Int.dp: Int get() = dpToPx(this)
