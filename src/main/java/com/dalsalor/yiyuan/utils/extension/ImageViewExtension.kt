package com.dalsalor.yiyuan.utils.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import tsch.stech.qtech.case_.z.ImageLoader2

/** Loads the image at url into this view, with placeholder shown meanwhile and on failure. */
fun ImageView.loadImage(url: String?, placeholder: Drawable? = null) = ImageLoader2.loadPlain(this, url, placeholder)
