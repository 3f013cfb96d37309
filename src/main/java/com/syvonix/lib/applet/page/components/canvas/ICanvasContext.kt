package com.syvonix.lib.applet.page.components.canvas

import com.eclipsesource.v8.V8
import graphics.engine.canvas.core.context.webgl.ContextAttributes

/**
 * A drawing context got from a canvas component (getContext), bound into the script runtime.
 */
interface ICanvasContext {
    enum class Type {
        TWO_D
    }

    val iCanvas: ICanvas

    val canvasType: Type

    fun getContextAttributes(): ContextAttributes

    fun isContextLost(): Boolean

    fun initV8Runtime(v8: V8)
}
