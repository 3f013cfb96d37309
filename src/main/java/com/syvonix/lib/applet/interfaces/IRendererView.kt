package com.syvonix.lib.applet.interfaces

import android.view.Surface

/**
 * A native view that renders onto a surface handed to it (a same-layer widget's surface) instead
 * of its own window.
 */
interface IRendererView {

    fun setSurface(surface: Surface)

    /** The surface goes away: the view stops rendering onto it. */
    fun destroySurface(surface: Surface)
}
