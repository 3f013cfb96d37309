package app.home.adaptive.canvas.drawing.graphics.path

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.tan

/**
 * The path a 2D canvas context builds with moveTo/lineTo/arc/rect... and fills, strokes or clips.
 */
open class Path : android.graphics.Path() {

    // The current point, kept for arcTo(x1, y1, x2, y2, radius), which starts from it.
    private var hasCurrent = false
    private var currentX = 0f
    private var currentY = 0f
    private var startX = 0f
    private var startY = 0f

    private fun current(x: Float, y: Float) {
        if (!hasCurrent) {
            startX = x
            startY = y
        }
        hasCurrent = true
        currentX = x
        currentY = y
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        hasCurrent = false
        current(x, y)
    }

    override fun lineTo(x: Float, y: Float) {
        super.lineTo(x, y)
        current(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        current(x2, y2)
    }

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        super.cubicTo(x1, y1, x2, y2, x3, y3)
        current(x3, y3)
    }

    override fun arcTo(oval: RectF, startAngle: Float, sweepAngle: Float, forceMoveTo: Boolean) {
        super.arcTo(oval, startAngle, sweepAngle, forceMoveTo)
        val begin = Math.toRadians(startAngle.toDouble())
        val end = Math.toRadians((startAngle + sweepAngle).toDouble())
        if (forceMoveTo) hasCurrent = false
        current(
            (oval.centerX() + oval.width() / 2 * cos(begin)).toFloat(),
            (oval.centerY() + oval.height() / 2 * sin(begin)).toFloat()
        )
        current(
            (oval.centerX() + oval.width() / 2 * cos(end)).toFloat(),
            (oval.centerY() + oval.height() / 2 * sin(end)).toFloat()
        )
    }

    override fun arcTo(oval: RectF, startAngle: Float, sweepAngle: Float) =
        arcTo(oval, startAngle, sweepAngle, false)

    override fun close() {
        super.close()
        if (hasCurrent) {
            currentX = startX
            currentY = startY
        }
    }

    override fun reset() {
        super.reset()
        hasCurrent = false
    }

    override fun rewind() {
        super.rewind()
        hasCurrent = false
    }

    /**
     * A 2D-canvas arcTo: a straight line from the current point to where a circle of [radius]
     * touches the line towards (x1, y1), then the arc round to where it touches the line on to
     * (x2, y2). With no current point it only moves to (x1, y1); with a zero radius or points in
     * one line it draws a line to (x1, y1).
     */
    fun arcTo(x1: Float, y1: Float, x2: Float, y2: Float, radius: Float) {
        if (!hasCurrent) {
            moveTo(x1, y1)
            return
        }
        val ax = (currentX - x1).toDouble()
        val ay = (currentY - y1).toDouble()
        val bx = (x2 - x1).toDouble()
        val by = (y2 - y1).toDouble()
        val la = hypot(ax, ay)
        val lb = hypot(bx, by)
        val cross = ax * by - ay * bx
        if (radius == 0f || la == 0.0 || lb == 0.0 || abs(cross) < 1e-9) {
            lineTo(x1, y1)
            return
        }
        val ux = ax / la
        val uy = ay / la
        val vx = bx / lb
        val vy = by / lb
        // Angle at (x1, y1) between the two lines, and how far from it the circle touches them.
        val angle = atan2(abs(ux * vy - uy * vx), ux * vx + uy * vy)
        val along = radius / tan(angle / 2)
        val t1x = x1 + ux * along
        val t1y = y1 + uy * along
        val t2x = x1 + vx * along
        val t2y = y1 + vy * along
        val bisX = ux + vx
        val bisY = uy + vy
        val bisLen = hypot(bisX, bisY)
        val toCentre = radius / sin(angle / 2)
        val cx = x1 + bisX / bisLen * toCentre
        val cy = y1 + bisY / bisLen * toCentre
        val start = Math.toDegrees(atan2(t1y - cy, t1x - cx))
        var sweep = Math.toDegrees(atan2(t2y - cy, t2x - cx)) - start
        if (sweep > 180) sweep -= 360
        if (sweep < -180) sweep += 360
        lineTo(t1x.toFloat(), t1y.toFloat())
        arcTo(
            RectF((cx - radius).toFloat(), (cy - radius).toFloat(), (cx + radius).toFloat(), (cy + radius).toFloat()),
            start.toFloat(), sweep.toFloat(), false
        )
    }
}
