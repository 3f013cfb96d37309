package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Canvas

/**
 * Several steps run as one, in order (a fill or stroke with the path steps it carries).
 */
class DrawStepGroup(private val steps: List<DrawStep>) : DrawStep {
    override var name: String = ""

    /** Each step was already created when it was made. */
    override fun onCreate() {}

    override fun onPrepare() {
        steps.forEach { it.onPrepare() }
    }

    override fun onDraw(canvas: Canvas) {
        steps.forEach { it.onDraw(canvas) }
    }

    override fun onRecycle() {
        steps.forEach { it.onRecycle() }
    }
}
