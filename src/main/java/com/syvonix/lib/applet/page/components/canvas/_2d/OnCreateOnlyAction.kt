/*
 * Runs a paint-configuring block only in onCreate; every other callback keeps the behaviour
 * inherited from OnDrawActionAdapter.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionAdapter

internal class OnCreateOnlyAction(
    private val onCreateBlock: MyPaint.() -> Unit
) : OnDrawActionAdapter() {

    override fun onCreate(paint: MyPaint) {
        paint.onCreateBlock()
    }
}
