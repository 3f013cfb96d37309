package com.syvonix.lib.applet.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * Base of the page's native component layers (the camera's, for one): a frame its components are
 * placed in by margins.
 */
open class BaseLayout(context: Context) : FrameLayout(context)
