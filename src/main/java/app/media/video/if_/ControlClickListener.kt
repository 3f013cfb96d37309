/*
 * Forwards a view click to the video controller's handleControlClick after reporting it to
 * VdsAgent.
 */
package app.media.video.if_

import android.view.View
import com.syvonix.lib.applet.media.video.VideoController
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ControlClickListener(private val host: VideoController) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        // Reporting comes first, so the click is recorded even if the controller's handling
        // throws.
        VdsAgent.onClick(this, v)
        host.handleControlClick()
    }

}
