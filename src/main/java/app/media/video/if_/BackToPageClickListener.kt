/*
 * Handles a click by stepping back through the applet's pages until the page that holds the video
 * player is current. Nothing happens when the controller has no player context. The player's
 * context is cast to FinAppHomeActivity, so any other host throws a ClassCastException.
 */
package app.media.video.if_

import android.view.View
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.VideoController
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class BackToPageClickListener(private val host: VideoController) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to VdsAgent before any navigation starts.
        VdsAgent.onClick(this, v)
        host.getPlayerContext()?.let { playerContext ->
            val pageManager = (playerContext.getContext() as FinAppHomeActivity).finAppletContainer.pageManager()
            // The player's page is looked up by the current view id of its page core, with -1
            // passed when no id is available; a null page skips the loop.
            val backPressedId = pageManager?.getPage(playerContext.getPageCore()?.getCurrentViewId() ?: -1)
            // Go back until the page that holds the player is on top
            while (backPressedId != null && pageManager?.currentPage() != backPressedId) {
                (playerContext.getContext() as FinAppHomeActivity).onBackPressed()
            }
        }
    }
}
