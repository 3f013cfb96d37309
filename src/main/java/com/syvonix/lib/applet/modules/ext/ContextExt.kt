package com.syvonix.lib.applet.modules.ext

import android.content.Context

/**
 * A runtime text in the language the screen runs in.
 */
fun Context.localizedString(resId: Int): String = getString(resId)
