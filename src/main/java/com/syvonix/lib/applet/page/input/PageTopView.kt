/*
 * Adds no behaviour to PageCoreView and is built from a PageCore.
 */
package com.syvonix.lib.applet.page.input

import android.annotation.SuppressLint
import com.syvonix.lib.applet.page.PageCore

@SuppressLint("ViewConstructor")
class PageTopView(pageCore: PageCore) : PageCoreView(pageCore)
