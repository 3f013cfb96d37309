/*
 * Turns raw touch events on a video view into seek, brightness, volume and tap callbacks on a
 * GestureListener. onTouchEvent works in screen coordinates. On down, every enabled tracker
 * records the down point and whether it started inside its region. On the first move, the
 * earliest-enabled tracker that accepts the direction takes the gesture and receives every later
 * move, and up or cancel ends it. Touches that never start a drag go to a tap detector, which
 * reports one release or two quick releases through a delayed main-thread task. isEnabled gates
 * all of this, and the set methods choose which trackers take part.
 */
package app.media.video.if_

import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.media.video.widget.gesture.GestureListener
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.utils.MainThreadHelper
import kotlin.math.abs

internal class VideoGestureController(
    private val view: View,
    val gestureListener: GestureListener
) : PageWebView.TouchInterceptor {
    /**
     * When false, onTouchEvent ignores every event and returns false.
     */
    var isEnabled: Boolean = false
    /**
     * This flag only gates the second-release callback: two quick releases call onDoubleTap only
     * while it is true.
     */
    var isTracking: Boolean = false
    /**
     * Tracker that claimed the current gesture on its first accepted move; cleared on up or
     * cancel.
     */
    private var activeListener: TouchListener? = null
    private val location: IntArray = intArrayOf(0, 0)
    private val viewBounds = Rect()
    /**
     * Margin in pixels kept clear along the view edges; seek also uses it as the minimum
     * horizontal travel before it starts.
     */
    private val touchSlop: Int = ViewConfiguration.get(view.context).scaledTouchSlop
    /**
     * Enabled trackers in the order they were enabled. The order decides which one wins when
     * several accept the same move, and the set methods keep each tracker in the list at most
     * once.
     */
    private val trackers = mutableListOf<TouchListener>()
    private val tapDetector = object : TapDetector(view.context) {
        // A first release that is not followed by a second one within the detector's timeout ends
        // up here and is reported as a single tap.
        override fun onLongPress() {
            gestureListener.onSingleTap()
        }

        override fun onTap() {
            if (isTracking) {
                gestureListener.onDoubleTap()
            }
        }
    }
    private val seekTracker = object : ViewTouchTracker(view) {
        private var startPosition = 0
        private var lastX = 0f
        private var seekAmount = 0
        private var insideArea = false

        override fun onDrag(x: Float, y: Float, deltaX: Float, deltaY: Float) {
            // Horizontal travel since the last report, as a fraction of the width minus both edge
            // margins. With a 1080 px view and a 24 px slop, 10.32 px of travel gives 0.01, the
            // smallest step that is reported.
            val distance = (x - lastX) / (view.width - touchSlop * 2)
            if (abs(distance) >= 0.01) {
                // The listener gets the position captured at down plus this incremental fraction,
                // and returns the position to report when the finger lifts.
                seekAmount = gestureListener.onSeek(startPosition, distance)
                lastX = x
            }
        }

        override fun checkArea(x: Float, y: Float, viewRectInScreen: Rect) {
            // A seek may start anywhere across the view except within touchSlop of the left or
            // right edge; the vertical position is not checked.
            insideArea = x > viewRectInScreen.left + touchSlop
                    && x < viewRectInScreen.right - touchSlop
        }

        override fun shouldTrack(x: Float, y: Float, viewRectInScreen: Rect): Boolean {
            // getDeltaX and getDeltaY return the down point stored by onPrepare, so these are
            // distances from where the finger went down.
            val absDeltaX = abs(x - getDeltaX())
            val absDeltaY = abs(y - getDeltaY())
            // Needs more than touchSlop of horizontal travel, and more horizontal than vertical
            // travel, so a mostly vertical drag is left to the other trackers.
            return insideArea && absDeltaX > touchSlop && absDeltaX > absDeltaY
        }

        override fun onDown(x: Float, y: Float) {
            super.onDown(x, y)
            lastX = x
            // Captures the playback position once per gesture. seekAmount starts there, so a drag
            // that never moves far enough ends at the original position.
            startPosition = gestureListener.getCurrentPosition()
            seekAmount = startPosition
        }

        override fun onUp(x: Float, y: Float) {
            super.onUp(x, y)
            gestureListener.onSeekEnd(seekAmount)
        }
    }
    private val brightnessTracker = object : ViewTouchTracker(view) {
        private var usableHeight = 0
        private var step = 0f
        private var lastY = 0f
        private var insideArea = false

        override fun onDrag(x: Float, y: Float, deltaX: Float, deltaY: Float) {
            val offsetY = y - lastY
            // The step is 1/256 of the usable height: a 600 px view with a 24 px slop gives 552 /
            // 256, about 2.16 px per report. The value sent is the travel as a fraction of that
            // height, and it is positive for upward drags because screen y grows downward.
            if (abs(offsetY) >= step) {
                gestureListener.onBrightnessChange(-offsetY / usableHeight)
                lastY = y
            }
        }

        override fun checkArea(x: Float, y: Float, viewRectInScreen: Rect) {
            // Brightness covers the left half of the view, minus touchSlop at the left and bottom
            // edges.
            insideArea = x >= viewRectInScreen.left + touchSlop
                    && x < viewRectInScreen.left + view.width / 2
                    && y > viewRectInScreen.top
                    && y < viewRectInScreen.bottom - touchSlop
        }

        override fun shouldTrack(x: Float, y: Float, viewRectInScreen: Rect): Boolean {
            val absDeltaX = abs(x - getDeltaX())
            val absDeltaY = abs(y - getDeltaY())
            // Unlike seek, there is no minimum travel: any move in the region with more vertical
            // than horizontal travel is accepted.
            return insideArea && absDeltaY > absDeltaX
        }

        override fun onDown(x: Float, y: Float) {
            super.onDown(x, y)
            // The height is read at each down, so a view that was resized between gestures uses
            // its current size.
            usableHeight = view.height - touchSlop * 2
            step = usableHeight / 256f
            lastY = y
            gestureListener.onBrightnessStart()
        }

        override fun onUp(x: Float, y: Float) {
            super.onUp(x, y)
            gestureListener.onBrightnessEnd()
        }
    }
    private val volumeTracker = object : ViewTouchTracker(view) {
        private var usableHeight = 0
        private var step: Float = 0f
        private var lastY: Float = 0f
        private var insideArea = false

        override fun onDrag(x: Float, y: Float, deltaX: Float, deltaY: Float) {
            val offsetY = y - lastY
            if (abs(offsetY) >= step) {
                gestureListener.onVolumeChange(-offsetY / usableHeight)
                lastY = y
            }
        }

        override fun checkArea(x: Float, y: Float, viewRectInScreen: Rect) {
            // Volume covers the right half of the view, minus touchSlop at the right edge, at any
            // height.
            insideArea = x >= viewRectInScreen.right - viewRectInScreen.width() / 2
                    && x < viewRectInScreen.right - touchSlop
        }

        override fun shouldTrack(x: Float, y: Float, viewRectInScreen: Rect): Boolean {
            val absDeltaX = abs(x - getDeltaX())
            val absDeltaY = abs(y - getDeltaY())
            return insideArea && absDeltaY > absDeltaX
        }

        override fun onDown(x: Float, y: Float) {
            super.onDown(x, y)
            usableHeight = view.height - touchSlop * 2
            val audioManager =
                view.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // getStreamMinVolume exists only from API 28; older releases are treated as having a
            // minimum of 0.
            val min = if (Build.VERSION.SDK_INT >= 28) {
                audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
            } else {
                0
            }
            // One report per volume index: with 15 indices and 552 usable pixels, a report is sent
            // about every 36.8 px. If max equals min, the step is infinite and no change is
            // reported.
            step = usableHeight * 1f / (max - min)
            lastY = y
            gestureListener.onVolumeStart()
        }

        override fun onUp(x: Float, y: Float) {
            super.onUp(x, y)
            gestureListener.onVolumeEnd()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        // Raw coordinates are screen-relative, matching the on-screen bounds the trackers compare
        // against.
        val x = ev.rawX
        val y = ev.rawY
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Every enabled tracker records the down point and runs its region check here,
                // before any of them is asked to claim the gesture.
                trackers.forEach { it.onPrepare(x, y) }
                tapDetector.onDown(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                val activeListener = activeListener
                if (activeListener != null) {
                    // Once a tracker has claimed the gesture, every later move goes only to it and
                    // the event is consumed.
                    activeListener.onScroll(x, y)
                    return true
                }
                // The first tracker that accepts the move takes over the gesture
                val listener = trackers.firstOrNull { it.onHitTest(x, y) }
                // If no tracker accepts, activeListener stays null and the next move is tested
                // again against the same down point.
                this.activeListener = listener
                listener?.onDown(x, y)
                return listener != null
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel ends an active drag and drops any pending single-tap task, so that task
                // does not fire after the gesture is cancelled.
                activeListener?.let {
                    it.onUp(x, y)
                    activeListener = null
                }
                tapDetector.onMove(x, y)
            }
            MotionEvent.ACTION_UP -> {
                // A drag that ends here is never passed to the tap detector, so it does not count
                // toward a tap.
                activeListener?.let {
                    it.onUp(x, y)
                    activeListener = null
                    return false
                }
                tapDetector.onUp(x, y)
            }
        }
        return false
    }

    fun setVolumeEnabled(value: Boolean) {
        if (value) {
            if (volumeTracker in trackers) return
            // Adding appends to the end of the list, so this tracker loses to any tracker enabled
            // earlier when both accept a move.
            trackers.add(volumeTracker)
        } else {
            if (volumeTracker !in trackers) return
            trackers.remove(volumeTracker)
        }
    }

    override fun isInside(ev: MotionEvent): Boolean {
        // Recomputes the view's screen rectangle on each call, so the test follows scrolling and
        // layout changes.
        view.getLocationOnScreen(location)
        viewBounds.set(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )
        return viewBounds.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }

    fun setBrightnessEnabled(value: Boolean) {
        if (value) {
            if (brightnessTracker in trackers) return
            trackers.add(brightnessTracker)
        } else {
            if (brightnessTracker !in trackers) return
            trackers.remove(brightnessTracker)
        }
    }

    fun setSeekEnabled(value: Boolean) {
        if (value) {
            if (seekTracker in trackers) return
            trackers.add(seekTracker)
        } else {
            if (seekTracker !in trackers) return
            trackers.remove(seekTracker)
        }
    }

    /**
     * Call order used by onTouchEvent: onPrepare on down, onHitTest on moves until one tracker
     * accepts, then onDown once, onScroll for each later move, and onUp on up or cancel.
     */
    private interface TouchListener {
        fun onHitTest(x: Float, y: Float): Boolean
        fun onPrepare(x: Float, y: Float)
        fun onDown(x: Float, y: Float)
        fun onScroll(x: Float, y: Float)
        fun onUp(x: Float, y: Float)
    }

    private abstract class TouchTracker : TouchListener {
        private var startX = 0f
        private var startY = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var deltaX = 0f
        private var deltaY = 0f

        fun getDeltaX() = deltaX
        fun getDeltaY() = deltaY

        abstract fun onDrag(x: Float, y: Float, deltaX: Float, deltaY: Float)

        /**
         * Stores the raw down point for the subclasses to measure travel against; onUp resets it
         * to zero.
         */
        override fun onPrepare(x: Float, y: Float) {
            deltaX = x
            deltaY = y
        }

        override fun onDown(x: Float, y: Float) {
            startX = x
            startY = y
            lastX = x
            lastY = y
        }

        final override fun onScroll(x: Float, y: Float) {
            // Passes the change since the previous move, or since onDown for the first one, then
            // advances the stored point.
            onDrag(x, y, x - lastX, y - lastY)
            lastX = x
            lastY = y
        }

        override fun onUp(x: Float, y: Float) {
            deltaX = 0f
            deltaY = 0f
        }
    }

    private abstract class ViewTouchTracker(val view: View) : TouchTracker() {
        private val location = intArrayOf(0, 0)
        private val bounds = Rect()

        /**
         * Bounds are refreshed before each hit test, because the view may have moved since down.
         */
        final override fun onHitTest(x: Float, y: Float): Boolean {
            updateBounds()
            return shouldTrack(x, y, bounds)
        }

        protected abstract fun shouldTrack(x: Float, y: Float, viewRectInScreen: Rect): Boolean

        /**
         * Final, so every view tracker refreshes its bounds and runs its region check on down;
         * subclasses only supply checkArea.
         */
        final override fun onPrepare(x: Float, y: Float) {
            super.onPrepare(x, y)
            updateBounds()
            checkArea(x, y, bounds)
        }

        protected abstract fun checkArea(x: Float, y: Float, viewRectInScreen: Rect)

        fun updateBounds() {
            view.getLocationOnScreen(location)
            bounds.set(
                location[0],
                location[1],
                location[0] + view.width,
                location[1] + view.height
            )
        }
    }

    // A second tap within the timeout fires onTap; otherwise onLongPress fires once the timeout passes
    private abstract class TapDetector(context: Context) {
        private var downX = 0f
        private var downY = 0f
        /**
         * The delay between releases is the platform's short animation duration, read once at
         * construction.
         */
        private val longPressTimeout =
            context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
        private val longPressRunnable = object : Runnable {
            private var pending = false

            fun isPending() = pending

            fun cancelPending() {
                // The task runs on the main-thread handler; removing it here keeps a cancelled
                // release from reaching onLongPress.
                MainThreadHelper.getHandler().removeCallbacks(this)
                pending = false
            }

            fun schedulePending() {
                MainThreadHelper.getHandler().postDelayed(this, longPressTimeout)
                pending = true
            }

            override fun run() {
                if (pending) {
                    onLongPress()
                }
                pending = false
            }
        }

        abstract fun onLongPress()

        abstract fun onTap()

        fun onMove(x: Float, y: Float) {
            if (longPressRunnable.isPending()) {
                longPressRunnable.cancelPending()
            }
        }

        fun onUp(x: Float, y: Float) {
            // A release more than touchSlop from its down point counts as a drag. It neither
            // schedules nor completes a tap.
            if (abs(x - downX) > touchSlop || abs(y - downY) > touchSlop) {
                return
            }
            // This is a second qualifying release while the first one is still pending.
            if (longPressRunnable.isPending()) {
                longPressRunnable.cancelPending()
                onTap()
            } else {
                longPressRunnable.schedulePending()
            }
        }

        fun onDown(x: Float, y: Float) {
            // Only stores the point. Scheduling happens on release, so holding the finger down
            // does not start the timeout.
            downX = x
            downY = y
        }
    }

}
