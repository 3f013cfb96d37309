/*
 * Recycle hook that calls recycle on a Style; StrokeStyleStepFactory registers it for its steps.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.style.Style

internal object StyleRecycler : (Style) -> Unit {
    override fun invoke(style: Style) {
        style.recycle()
    }
}
