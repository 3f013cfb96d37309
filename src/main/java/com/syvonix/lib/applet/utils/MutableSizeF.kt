package com.syvonix.lib.applet.utils

/**
 * A width and height in floating point units that can be changed.
 */
data class MutableSizeF(var width: Float, var height: Float)
