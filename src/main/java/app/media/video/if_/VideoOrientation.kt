/*
 * Helpers on PlayerContext that choose the fullscreen orientation. A direction set in the options
 * wins; otherwise a video taller than it is wide picks 0, and any other picks 90. The chosen
 * direction is then mapped to an activity orientation constant.
 */
package app.media.video.if_

import android.content.pm.ActivityInfo
import com.syvonix.lib.applet.media.video.player.PlayerContext

internal fun PlayerContext.isVideoPortrait(): Boolean {
    // Equal sides count as landscape: 1080x1080 gives false, so direction 90.
    return getVideoHeight() > getVideoWidth()
}

// Direction in degrees: 0 vertical, 90 horizontal, -90 reverse horizontal
internal fun PlayerContext.getAutoFullscreenDirection(): Int {
    return getOptions()?.direction ?: if (isVideoPortrait()) {
        0
    } else {
        90
    }
}

internal fun PlayerContext.getActivityOrientationForFullscreen(): Int {
    return when (val direction = getAutoFullscreenDirection()) {
        0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        -90 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        else -> {
            // Any direction from the options other than 0, 90 or -90, such as 180, throws here.
            throw IllegalStateException("Unknown direction=$direction")
        }
    }
}

// States 8 and -1 never count as reached
internal fun PlayerContext.isAtLeast(state: Int): Boolean {
    // Compares numeric states, so being in state 5 counts as at least 3.
    return getState() >= state && state != 8 && state != -1
}
