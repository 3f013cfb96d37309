/*
 * Returns a new identity Matrix on every call, so no instance is shared.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix

internal object NewMatrix :() -> Matrix{
    override fun invoke(): Matrix {
        return Matrix()
    }
}
