package com.syvonix.lib.applet.modules.ext

import android.content.Context

/**
 * [px] in dp on [context]'s display.
 */
fun pxToDp(px: Int, context: Context): Float = px / context.resources.displayMetrics.density
