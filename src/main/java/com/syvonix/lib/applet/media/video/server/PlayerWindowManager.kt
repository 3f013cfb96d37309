/*
 * Manages one full-size PlayerWindowView overlay per activity, which hosts fullscreen and
 * picture-in-picture playback for page video players. Entering fullscreen records state in
 * pendingFullscreenInfo and then waits for the player context to arrive asynchronously before it
 * rotates the activity, moves playback onto the window's player and notifies registered callbacks.
 * Leaving fullscreen reverses these steps, using the VideoPlayerContainer registered under the
 * page id to find the in-page player again. PiP entry and exit keep the active context in
 * iPlayerInPipMode and send enter and leave events to the page.
 */
package com.syvonix.lib.applet.media.video.server

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.util.SparseArray
import android.view.WindowManager
import android.widget.FrameLayout
import app.media.video.player.context.ext.canEnterPip
import app.media.video.if_.getActivityOrientationForFullscreen
import app.media.video.player.view.util.forEachItem
import app.media.video.player.view.util.getLocationInWindow
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.PlayerWindowView
import com.syvonix.lib.applet.media.video.VideoPlayer
import com.syvonix.lib.applet.media.video.VideoPlayerContainer
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.ui.window.WindowHelper
import org.json.JSONObject
import java.util.LinkedList

/**
 * Centralized management for the [PlayerWindowView].
 *
 * @see PlayerWindowView
 */
object PlayerWindowManager {

    private const val TAG = "PlayerWindowManager"

    /**
     * Non-null while fullscreen is active or still being entered. The instance's identity also
     * serves as a token that lets a stale asynchronous fullscreen callback detect that it has been
     * superseded.
     */
    private var pendingFullscreenInfo: PendingFullscreenInfo? = null
    /**
     * Volatile, so a thread reading this field sees the most recent context assigned to it.
     */
    @Volatile
    var iPlayerInPipMode: PlayerContext? = null

    /**
     * Keyed by pageCoreId; registering another container with the same id replaces the earlier
     * one.
     */
    private val vpcMap = SparseArray<VideoPlayerContainer>()

    /**
     * The orientation restored by stopFullscreenMode.
     */
    private var notFullscreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /**
     * Duplicates are never added, because registration checks contains first.
     */
    private val fullscreenStateCallbacks = LinkedList<OnFullscreenStateCallback>()

    /**
     * [direction]: -1 lets the player decide the orientation,
     * 90 and -90 rotate to landscape and reverse landscape, anything else is portrait.
     */
    fun startFullscreenMode(
        activity: Activity,
        pageId: Int,
        playerId: String,
        direction: Int = -1
    ) {
        // Calling again for the player already in fullscreen keeps the orientation saved at first
        // entry, so a second call with direction 90 does not overwrite portrait with landscape.
        if (!isInFullscreenMode(pageId, playerId)) {
            notFullscreenOrientation = activity.requestedOrientation
        }
        val oldOrientation = activity.requestedOrientation
        val oldSystemUiVisibility = activity.window.decorView.systemUiVisibility
        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices record DEFAULT.
        val cutoutMode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity.window.attributes.layoutInDisplayCutoutMode
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
        val info = PendingFullscreenInfo(
            pageId, playerId, true, oldOrientation, oldSystemUiVisibility,
            cutoutMode
        )
        // Assigned before the asynchronous lookup, so isInFullscreenMode is already true and a
        // later start or stop replaces or clears this instance.
        pendingFullscreenInfo = info
        PlayerServiceManager.obtainPlayerContext(
            WindowHelper.getHostContext(activity),
            pageId,
            playerId
        ) { ctx ->
            if (pendingFullscreenInfo !== info) {
                // If another start or a stop ran before the context arrived, pendingFullscreenInfo
                // is no longer this instance and the stale request is dropped.
                return@obtainPlayerContext
            }
            val window = obtainPlayerWindow(activity)
            // For example, 90 gives LANDSCAPE, while 0 or 180 fall through to PORTRAIT.
            val orientation = when (direction) {
                -1 ->
                    ctx.getActivityOrientationForFullscreen()
                90 ->
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                -90 ->
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else ->
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            activity.requestedOrientation = orientation
            val player = window.getWindowPlayer()
            val sameLayer = ctx.getVideoPlayer()?.isSameLayer() ?: false
            // The window's player takes on the page player's same-layer mode, and its auto-start
            // follows that mode.
            if (player.isSameLayer() != sameLayer) {
                player.setSameLayer(sameLayer)
                player.setAutoStart(sameLayer)
            }
            // Hands playback from the in-page player to the window's player.
            ctx.onVideoPlayerAttached(player)
            // The activity must be a FinAppHomeActivity, otherwise this cast throws
            // ClassCastException.
            val pageContainer = (activity as FinAppHomeActivity).currentPage?.currentPageCore
            // Lays the page core out again at its current bounds and then requests a layout; it is
            // posted, so it runs from the view's message queue rather than inline.
            val onPageSizeChanged = Runnable {
                pageContainer?.let {
                    val width = it.width
                    val height = it.height
                    it.layout(
                        it.left,
                        it.top, it.left + width, it.top + height
                    )
                    it.requestLayout()
                }
            }
            pageContainer?.post(onPageSizeChanged)
            // Callbacks receive the orientation that was just requested on the activity.
            fullscreenStateCallbacks.forEachItem {
                it.onFullscreenStateChanged(
                    pageId,
                    player,
                    playerId,
                    true,
                    activity.requestedOrientation
                )
            }
            // Uses the context's own activity rather than the activity parameter.
            pipViewScreenChange(ctx.getContext() as Activity)
        }
    }

    /**
     * Clears the PiP context whether or not a PiP window was open.
     */
    fun closePipMode(activity: Activity) {
        if (iPlayerInPipMode != null) {
            obtainPlayerWindow(activity).closePip()
        }
        iPlayerInPipMode = null
    }

    fun hasPipPlayer(activity: Activity): Boolean {
        return obtainPlayerWindow(activity).hasPipPlayer()
    }

    fun isInFullscreenMode(): Boolean {
        return pendingFullscreenInfo != null
    }

    fun isInFullscreenMode(pageId: Int, playerId: String): Boolean {
        return isInFullscreenMode() && pendingFullscreenInfo?.pageId == pageId && pendingFullscreenInfo?.playerId == playerId
    }

    /**
     * Sends the event "pictureInPictureStatus_<id>_enter" or "_leave" with the payload
     * {"type":"enter"} or {"type":"leave"}. For example, an event id of v1 when leaving gives
     * pictureInPictureStatus_v1_leave.
     */
    fun notifyEnterOrLeave(pContext: PlayerContext, enter: Boolean) {
        val params = JSONObject()
        val state = if (enter) "enter" else "leave"
        params.put("type", state)
        (pContext.getContext() as FinAppHomeActivity).subscribeHandler(
            "pictureInPictureStatus_" + pContext.getPlayerIdForEvent() + "_" + state,
            params.toString(),
            0,
            null
        )
    }

    /**
     * Looks the overlay up by its fixed id inside the content frame and creates it lazily at
     * MATCH_PARENT (-1) size, so repeated calls reuse a single window.
     */
    fun obtainPlayerWindow(activity: Activity): PlayerWindowView {
        val container = activity.findViewById<FrameLayout>(android.R.id.content)
        val playerWindowId = R.id.fin_applet_player_window
        var window = container.findViewById<PlayerWindowView>(playerWindowId)
        if (window == null) {
            window = PlayerWindowView(activity)
            window.id = playerWindowId
            container.addView(window, FrameLayout.LayoutParams(-1, -1))
        }
        return window
    }

    fun pipViewScreenChange(activity: Activity) {
        if (iPlayerInPipMode != null) {
            obtainPlayerWindow(activity).onScreenChanged()
        }
    }

    fun registerOnFullscreenStateCallback(callback: OnFullscreenStateCallback) {
        if (fullscreenStateCallbacks.contains(callback)) {
            return
        }
        fullscreenStateCallbacks.add(callback)
    }

    fun registerVideoPlayerContainer(vpc: VideoPlayerContainer) {
        vpcMap.put(vpc.pageCoreId, vpc)
    }

    /**
     * Only one PiP player is allowed at a time; the call returns early if the window already hosts
     * one.
     */
    fun startPipMode(activity: Activity, pageId: Int, playerId: String, isPop: Boolean) {
        if (hasPipPlayer(activity)) {
            return
        }
        val window = obtainPlayerWindow(activity)
        val ctx = PlayerServiceManager.getPlayerContext(
            WindowHelper.getHostContext(activity),
            pageId,
            playerId
        )
        if (ctx?.canEnterPip(3) == true) {
            val player = ctx.getVideoPlayer() ?: return
            // The source rectangle is measured relative to the content view. For example, location
            // (0,200) with a size of 1080x608 gives Rect(0,200,1080,808).
            val location = player.getLocationInWindow(android.R.id.content)
            val originRect = Rect(
                location.x,
                location.y,
                location.x + player.width,
                location.y + player.height
            )
            // A popped player is marked as transitioning, which makes stopPipMode skip rebinding
            // the surface.
            if (isPop) {
                ctx.setTransitioning(true)
                ctx.updateCacheKey()
            }
            notifyEnterOrLeave(ctx, true)
            window.enterPip(ctx, originRect)
            ctx.startPlayback()
            // Recorded only after the window has taken the player.
            iPlayerInPipMode = ctx
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun stopFullscreenMode(activity: Activity) {
        // Does nothing when not in fullscreen. The field is cleared first, so a start callback
        // that is still pending sees a different instance and aborts.
        pendingFullscreenInfo?.let { info ->
            pendingFullscreenInfo = null
            info.pendingFullscreen = false
            // The player returned by exitFullscreen identifies, through its pageId and playerId,
            // the context to restore.
            val windowPlayer = obtainPlayerWindow(activity).exitFullscreen()
            activity.requestedOrientation = notFullscreenOrientation
            val windowCtx = PlayerServiceManager.getPlayerContext(
                WindowHelper.getHostContext(activity),
                windowPlayer.pageId,
                windowPlayer.playerId
            )
            // The in-page player is found through the container registered for the page that
            // entered fullscreen.
            val vpc = vpcMap[info.pageId]
            val originPlayer = vpc.getPlayer(info.playerId)
            if (windowCtx != null) {
                // Playback is reattached to the in-page player before the context is told that
                // fullscreen ended.
                windowCtx.onVideoPlayerAttached(originPlayer)
                windowCtx.onFullscreenExit(false)
            }
            val pageContainer = (activity as FinAppHomeActivity).currentPage?.currentPageCore
            val onExitFullscreen = Runnable {
                pageContainer?.let {
                    it.requestLayout()
                }
            }
            pageContainer?.post(onExitFullscreen)
            // On exit, callbacks receive orientation 0 together with the in-page player.
            fullscreenStateCallbacks.forEachItem {
                it.onFullscreenStateChanged(
                    info.pageId,
                    originPlayer,
                    info.playerId,
                    false,
                    0
                )
            }
            pipViewScreenChange(activity)
        }
    }

    fun stopPipMode(activity: Activity) {
        val ctx = iPlayerInPipMode
        if (ctx != null) {
            if (!ctx.hasPipPlayer()) {
                // Returns without clearing iPlayerInPipMode when the context no longer reports a
                // PiP player.
                return
            }
            obtainPlayerWindow(activity).exitPip()
            notifyEnterOrLeave(ctx, false)
            // After a normal exit, the in-page player's surface is rebound to the context; a
            // popped (transitioning) player skips this step.
            if (!ctx.isTransitioning()) {
                val player = ctx.getVideoPlayer()
                player?.addSurfaceCallback {
                    ctx.setSurface(it)
                }
            }
            ctx.setTransitioning(false)
        }
        iPlayerInPipMode = null
    }

    /**
     * Returns the same lazily created overlay as obtainPlayerWindow.
     */
    fun takeControl(activity: Activity): PlayerWindowView {
        return obtainPlayerWindow(activity)
    }

    /**
     * Removing a callback that was never registered does nothing.
     */
    fun unregisterOnFullscreenStateCallback(callback: OnFullscreenStateCallback) {
        if (!fullscreenStateCallbacks.contains(callback)) {
            return
        }
        fullscreenStateCallbacks.remove(callback)
    }

    fun unregisterVideoPlayerContainer(vpc: VideoPlayerContainer) {
        vpcMap.remove(vpc.pageCoreId)
    }

    interface OnFullscreenStateCallback {
        fun onFullscreenStateChanged(
            pageId: Int,
            player: VideoPlayer,
            playerId: String,
            fullscreen: Boolean,
            orientation: Int
        )
    }

    /**
     * Snapshot taken at fullscreen entry. pendingFullscreen is set to false when fullscreen is
     * stopped.
     */
    data class PendingFullscreenInfo(
        val pageId: Int,
        val playerId: String,
        var pendingFullscreen: Boolean,
        var oldOrientationIfNeedRotate: Int,
        val oldSystemUiVisibility: Int,
        val cutoutMode: Int
    )
}
