package com.syvonix.lib.applet.page.components.canvas._2d

/**
 * What a path step factory reads from the path map it belongs to: the shared canvas context.
 */
interface PathFactoryMapLambda {
    val context: Canvas2DContext
}
