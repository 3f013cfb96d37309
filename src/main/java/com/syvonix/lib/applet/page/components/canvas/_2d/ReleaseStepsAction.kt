/*
 * Empties a list of draw steps, then calls onRecycle on each step it held.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

internal object ReleaseStepsAction : (MutableList<out DrawStep>) -> Unit {
    override fun invoke(steps: MutableList<out DrawStep>) {
        // The list is copied first, so changes to it during onRecycle cannot break the loop.
        val stepsSnapshot = ArrayList<DrawStep>(steps)
        steps.clear()
        for (step in stepsSnapshot) {
            step.onRecycle()
        }
    }
}
