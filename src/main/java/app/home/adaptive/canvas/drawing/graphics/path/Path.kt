package app.home.adaptive.canvas.drawing.graphics.path

/**
 * The path a 2D canvas context builds with moveTo/lineTo/arc/rect... and fills, strokes or clips.
 */
open class Path : android.graphics.Path()
