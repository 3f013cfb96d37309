/*
 * Provides a canvas view that is exposed to a V8 runtime. bindV8 installs the view as the global
 * canvas, along with a console, and createBinding describes it to scripts with its size in dp.
 * Attaching registers the view as pending with the activity's CanvasRegistry, setting canvasId
 * promotes it to named, and detaching removes it. Style changes to width or height resize the view
 * through its layout params. bindV8 must run before v8 or myBinding is read.
 */
package com.syvonix.lib.applet.canvas2

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.canvas.BaseCanvas
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.ext.pxToDp
import app.sdk.base.core.util.ext.toActivity
import com.syvonix.lib.applet.render.context.CanvasContext
import com.syvonix.lib.applet.render.style.ext.resolveHeight
import com.syvonix.lib.applet.render.style.ext.resolveWidth
import com.syvonix.lib.applet.render.v8.StyleProperties
import com.syvonix.lib.applet.render.v8.V8Canvas
import com.syvonix.lib.applet.render.v8.V8Console
import com.syvonix.lib.applet.render.v8.binder.bindMethods
import com.syvonix.lib.applet.render.v8.binding.BindingTarget
import com.syvonix.lib.applet.render.v8.binding.annotation.V8Property
import com.syvonix.lib.applet.utils.MutableSizeF

internal class CanvasView(context: Context) : BaseCanvas(context), V8Canvas, BindingTarget {
    lateinit var canvasContext: CanvasContext
    private lateinit var v8inner: V8

    @V8Property(binding = true)
    override val style = StyleProperties { style, key ->
        when (key) {
            "width" -> {
                // Resolves the new width from the style and keeps the current pixel height; the
                // height branch does the reverse.
                this.setSize(width = resolveWidth(style, context), height = height)
            }
            "height" -> {
                this.setSize(width = width, height = resolveHeight(style, context))
            }
        }
    }

    override var canvasId: String = ""
        set(value) {
            // The id can be set only once, and any later assignment throws, even one with the same
            // value. Assigning an empty string leaves the id unset, and addCanvas then ignores the
            // canvas.
            if (field.isNotEmpty()) {
                throw IllegalArgumentException("Changing canvas id is not allowed")
            } else {
                field = value
                CanvasRegistry.forActivity(context.toActivity() as FinAppHomeActivity).addCanvas(this)
            }
        }

    /**
     * The size in dp is captured on first access and not updated afterwards, so later resizes do
     * not change it.
     */
    private val viewport by lazy {
        MutableSizeF(
            pxToDp(width, context),
            pxToDp(height, context)
        )
    }

    val bitmap: Bitmap
        get() = canvasContext.bitmap

    val v8: V8
        get() = v8inner

    override val careForFieldKeys: Array<String> get() = arrayOf("width", "height")

    val myBinding: V8Object get() = this.createBinding(v8)

    /**
     * Pixels per dp; for example, a 300 px wide view with a 100 dp wide viewport gives 3.
     */
    val pixelRatioX get() = width / viewport.width
    val pixelRatioY get() = height / viewport.height

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CanvasRegistry.forActivity(context.toActivity() as FinAppHomeActivity).addPending(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal is skipped once the activity is destroyed, because the registry clears itself
        // from the activity's onDestroy.
        if (!(context.toActivity() as FinAppHomeActivity).isDestroyed) {
            CanvasRegistry.forActivity(context.toActivity() as FinAppHomeActivity).removeCanvas(this)
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun bindV8(v8: V8) {
        this.v8inner = v8
        val canvasObject = V8Object(v8)
        canvasObject.bindMethods(this)
        v8.add("canvas", canvasObject)
        // Closing releases only this Java handle; the object stays reachable in the runtime
        // through the global added above.
        canvasObject.close()

        val console = V8Console()
        val consoleObject = V8Object(v8)
        consoleObject.bindMethods(console)
        v8.add("console", consoleObject)
        consoleObject.close()
    }

    override fun createBinding(v8: V8): V8Object {
        val obj = super.createBinding(v8)
        val widthDp = viewport.width.toDouble()
        val heightDp = viewport.height.toDouble()
        Log.d(
            "V8WebCanvasView",
            "getMyBinding apply widthDp=$widthDp heightDp=$heightDp"
        )
        // The id is added only when the base binding has not already set a type.
        if (!obj.contains("type") && canvasId.isNotEmpty()) {
            obj.add("id", canvasId)
        }
        if (!obj.contains("type")) {
            obj.add("type", "canvas")
        }
        // Both width and clientWidth, and likewise the heights, are reported in dp from the
        // viewport, not in pixels.
        obj.add("width", widthDp)
        obj.add("height", heightDp)
        obj.add("clientWidth", widthDp)
        obj.add("clientHeight", heightDp)
        return obj
    }

    private fun setSize(width: Int, height: Int) {
        // Posted so the layout change runs from the view's message queue rather than inside the
        // style callback.
        post {
            val params = layoutParams
            params.width = width
            params.height = height
            requestLayout()
        }
    }

    companion object
}
