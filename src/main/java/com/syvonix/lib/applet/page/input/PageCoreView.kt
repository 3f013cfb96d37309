package com.syvonix.lib.applet.page.input

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore

/**
 * A layer above or below a page's content, made for that page.
 */
@SuppressLint("ViewConstructor")
open class PageCoreView(val pageCore: PageCore) : FrameLayout(pageCore.context)
