package com.syvonix.lib.applet.render.v8

/**
 * A canvas the JS engine draws on, known to its page by the id the applet gives it (empty until
 * then).
 */
interface V8Canvas {
    val canvasId: String

    /** The canvas's style as the script sets it (width, height). */
    val style: StyleProperties
}
