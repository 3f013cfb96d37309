/*
 * Draws a looping loading animation on a translucent surface: a dot bitmap slides around a
 * rounded-square outline. The constructor builds and measures the outline path once. Surface and
 * visibility callbacks then call start and stop, which share the volatile running flag and a
 * pending hideRunnable, so a later start can cancel a stop that is posted but has not yet run.
 * While running is true, the loop in start advances an eased progress value, and drawDot repaints
 * the whole frame from it on each pass.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.ui.window.runAsync

import vendor.support.ui.view.common.extensions.dpToPx

internal class FinAppletLoadingSurfaceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {
    private var surfaceHolder: SurfaceHolder? = null
    private val paint: Paint
    private val defaultWidth: Int
    private val defaultHeight: Int
    private val path: Path
    private val pathMeasure: PathMeasure
    private val pathLength: Float
    private val position: FloatArray
    private val tangent: FloatArray
    private val dotBitmap: Bitmap

    /**
     * Written by start and the hide runnable and read by the loop in start; the loop exits once it
     * reads false.
     */
    @Volatile
    private var running = false

    private var progress = 0f

    /**
     * Non-null only between stop posting a hide and that hide running, or until start cancels it.
     */
    private var hideRunnable: Runnable? = null

    private val interpolator: FastOutSlowInInterpolator by lazy { FastOutSlowInInterpolator() }

    init {
        // Together with the translucent format below, the cleared areas of each frame stay
        // transparent.
        setZOrderOnTop(true)
        surfaceHolder = holder
        surfaceHolder?.apply {
            setFormat(PixelFormat.TRANSLUCENT)
            addCallback(this@FinAppletLoadingSurfaceView)
        }

        // sw is the stroke width and sw2 is half of it. The path is inset by sw2 so the stroke
        // stays inside the offset margin.
        val sw = dpToPx(context, 1f)
        val sw2 = sw.toFloat() / 2
        val curveXY = dpToPx(context, 7f)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = sw.toFloat()
            color = ContextCompat.getColor(context, R.color.color_ebeced)
        }


        // The outline runs from offset to size minus offset on each axis, so the visible square is
        // 64dp inside an 84dp box.
        defaultWidth = dpToPx(context, 84f)
        defaultHeight = dpToPx(context, 84f)

        val offset = dpToPx(context, 10f)

        // Rounded rectangle outline along which the dot travels
        path = Path().apply {
            // Starts curveXY to the right of the top-left corner and runs clockwise. Each corner
            // is a quadratic curve with its control point at the corner, so curveXY acts as the
            // corner radius.
            moveTo(0 + offset + sw2 + curveXY, 0 + offset + sw2)

            lineTo(defaultWidth - offset - sw2 - curveXY, 0 + offset + sw2)
            quadTo(
                    defaultWidth.toFloat() - offset,
                    0 + offset.toFloat(),
                    defaultWidth - offset - sw2,
                    0 + offset + sw2 + curveXY
            )

            lineTo(defaultWidth - offset - sw2, defaultHeight - offset - sw2 - curveXY)
            quadTo(
                    defaultWidth - offset - sw2,
                    defaultHeight - offset - sw2,
                    defaultWidth - offset - sw2 - curveXY,
                    defaultHeight - offset - sw2
            )

            lineTo(0 + offset + sw2 + curveXY, defaultHeight - offset - sw2)
            quadTo(
                    0 + offset + sw2,
                    defaultHeight - offset - sw2,
                    0 + offset + sw2,
                    defaultHeight - offset - sw2 - curveXY
            )

            lineTo(0 + offset + sw2, 0 + offset + sw2 + curveXY)
            quadTo(
                    0 + offset + sw2,
                    0 + offset + sw2,
                    0 + offset + sw2 + curveXY,
                    0 + offset + sw2
            )
        }

        // The path returns to its starting point, so pathLength covers one full lap and distance 0
        // equals distance pathLength.
        pathMeasure = PathMeasure()
        pathMeasure.setPath(path, false)
        pathLength = pathMeasure.length
        position = FloatArray(2)
        tangent = FloatArray(2)

        dotBitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.fin_applet_ic_applet_loading_dot
        )
    }

    private fun start() {
        // Cancelling a pending stop also sets running to false, so the check below lets a new loop
        // launch.
        hideRunnable?.apply {
            removeCallbacks(this)
            hideRunnable = null
            running = false
        }
        if (running) {
            return
        }
        running = true
        runAsync {
            // Each lap around the outline takes 1200 ms
            var startTime = System.currentTimeMillis()
            while (running) {
                // The progress value is linear in elapsed time, for example 600 ms gives 0.5. At
                // 1200 ms or more it is clamped to 1 and the clock restarts, so the next lap
                // begins from the starting point.
                val duration = (System.currentTimeMillis() - startTime).toFloat()
                progress = duration / 1200
                if (progress >= 1f) {
                    progress = 1f
                    startTime = System.currentTimeMillis()
                }
                // The progress value is eased after clamping, so the dot speeds up and slows down
                // within each lap while still mapping 0 and 1 to the same point.
                progress = interpolator.getInterpolation(progress)
                drawDot()
            }
        }
    }

    private fun stop() {
        // A stop that is already pending makes this call return from stop.
        hideRunnable?.apply {
            return
        }
        if (!running) {
            return
        }
        // The hide runnable is posted to the view's queue. When it runs, it ends the loop and then
        // blanks the surface.
        val hide = Runnable {
            running = false
            clearSurface()
            hideRunnable = null
        }
        hideRunnable = hide
        post(hide)
    }

    /**
     * If the surface is unavailable, lockCanvas returns null or throws, and the method skips the
     * frame.
     */
    private fun clearSurface() {
        val canvas: Canvas?
        try {
            canvas = surfaceHolder?.lockCanvas()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        if (canvas == null) {
            return
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        try {
            surfaceHolder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawDot() {
        val canvas: Canvas?
        try {
            canvas = surfaceHolder?.lockCanvas()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        if (canvas == null) {
            return
        }
        // The CLEAR mode wipes the previous frame to full transparency before the outline is
        // redrawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawPath(path, paint)
        // The call maps progress to distance along the outline. For example, 0.25 places the dot a
        // quarter of a lap past the start.
        pathMeasure.getPosTan(pathLength * progress, position, tangent)
        // These lines centre the bitmap on the point found on the path.
        val left = position[0] - dotBitmap.width / 2
        val top = position[1] - dotBitmap.height / 2
        canvas.drawBitmap(dotBitmap, left, top, paint)
        try {
            surfaceHolder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // A surface created while the view is not shown does not start the animation.
        if (!isShown) {
            return
        }
        start()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        stop()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only GONE stops the animation, not INVISIBLE. Nothing here restarts it, so restarting is
        // left to surfaceCreated.
        if (visibility == View.GONE) {
            stop()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = measureWidth(widthMeasureSpec)
        val height: Int = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * With AT_MOST, the width is the smaller of 84dp and the limit: at 2x density the default is
     * 168px, and a limit of 120px gives 120. EXACTLY keeps the given size, and any other mode
     * falls back to the default.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.AT_MOST -> {
                specSize = defaultWidth.coerceAtMost(specSize)
            }
            MeasureSpec.EXACTLY -> {
            }
            else -> specSize = defaultWidth
        }
        return specSize
    }

    /**
     * The height follows the same rules as measureWidth, using defaultHeight.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.AT_MOST -> {
                specSize = defaultHeight.coerceAtMost(specSize)
            }
            MeasureSpec.EXACTLY -> {
            }
            else -> specSize = defaultHeight
        }
        return specSize
    }
}
