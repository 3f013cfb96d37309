/*
 * Paints a Surface opaque black by building a temporary EGL display, an OpenGL ES 2.0 context and
 * a window surface over it, clearing the color buffer and swapping once, then releasing the EGL
 * objects. Every step runs synchronously on the calling thread, and the object keeps no state
 * between calls.
 */
package app.media.video.if_

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.view.Surface

internal object SurfaceClearer {

    fun clearSurface(surface: Surface?) {
        // Returns without touching EGL when the surface is null or no longer valid.
        if (surface == null || !surface.isValid) return
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        EGL14.eglInitialize(display, version, 0, version, 1)
        val configAttribs = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE, 0,
            EGL14.EGL_NONE
        )
        val configs: Array<EGLConfig?> = arrayOfNulls(1)
        // Asks for at most one config that matches 8-bit RGBA with ES 2.0 rendering; the match
        // count goes into a temporary array.
        EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, IntArray(1), 0)
        val config = configs[0]
        val contextAttribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
        val context = EGL14.eglCreateContext(
            display, config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0
        )
        val windowSurfaceAttribs = intArrayOf(EGL14.EGL_NONE)
        // If window surface creation throws, the error is printed and eglSurface stays null, so
        // the clearing block below is skipped.
        val eglSurface: EGLSurface? = try {
            EGL14.eglCreateWindowSurface(
                display,
                config,
                surface!!,
                windowSurfaceAttribs,
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (eglSurface != null) {
            // The context must be current on this thread before the GLES20 calls below have
            // anything to draw into.
            EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            // Swapping posts the cleared black frame to the Surface. The context is unbound before
            // it is destroyed and the display is terminated.
            EGL14.eglSwapBuffers(display, eglSurface)
            EGL14.eglDestroySurface(display, eglSurface)
            EGL14.eglMakeCurrent(
                display,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
            EGL14.eglDestroyContext(display, context)
            EGL14.eglTerminate(display)
        }
    }

}
