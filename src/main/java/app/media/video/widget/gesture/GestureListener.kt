package app.media.video.widget.gesture

/**
 * What a video's touch gestures do: taps, a horizontal drag that seeks, and vertical drags on the
 * left (brightness) and right (volume) halves. Changes are fractions of the view's usable size.
 */
interface GestureListener {
    fun onSingleTap()
    fun onDoubleTap()

    /** The position (ms) the gesture started from. */
    fun getCurrentPosition(): Int

    /** A drag of [distance] (fraction of the width) from [startPosition]; answers the position it seeks to. */
    fun onSeek(startPosition: Int, distance: Float): Int
    fun onSeekEnd(position: Int)

    fun onBrightnessStart()
    fun onBrightnessChange(change: Float)
    fun onBrightnessEnd()

    fun onVolumeStart()
    fun onVolumeChange(change: Float)
    fun onVolumeEnd()
}
