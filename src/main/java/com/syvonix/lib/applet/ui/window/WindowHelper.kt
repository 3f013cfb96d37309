package com.syvonix.lib.applet.ui.window

import android.app.Activity
import com.syvonix.lib.applet.ext.context.getAppId

/**
 * What a window laid over an applet screen needs to know of the screen.
 */
object WindowHelper {

    /**
     * The applet the screen hosts (its appId), which keys the screen's players; "" outside an
     * applet screen.
     */
    fun getHostContext(activity: Activity): String = activity.getAppId()
}
