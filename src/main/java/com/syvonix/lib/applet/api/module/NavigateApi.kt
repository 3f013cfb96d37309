/*
 * Routes four mini-program navigation events from the applet bridge to one NavigateModuleHandler,
 * built from the host activity and API listener. apis() lists the event names this module answers,
 * and invoke sends each name to its handler method. Activity results are passed to the same
 * handler so it can finish work it started. An event name outside the four matches no branch, so
 * no callback is made here.
 */
package com.syvonix.lib.applet.api.module

import android.content.Intent
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import com.syvonix.lib.applet.api.ApiListener

class NavigateApi(
    activity: FinAppHomeActivity,
    apiListener: ApiListener
) : BaseApi(activity) {

    /**
     * Created lazily, so the handler exists only once a navigation event or activity result first
     * arrives.
     */
    private val appletNavigateModuleHandler: NavigateModuleHandler by lazy {
        NavigateModuleHandler(activity, apiListener)
    }

    override fun apis(): Array<String> {
        return arrayOf(
            "navigateToMiniProgram",
            "navigateBackMiniProgram",
            "goToMiniProgram",
            "exitMiniProgram"
        )
    }

    /**
     * The branch names must match the strings returned by apis(). "navigateToMiniProgram" goes to
     * the path-taking handler method, and "goToMiniProgram" goes to the plain
     * navigateToMiniProgram.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "navigateToMiniProgram" -> {
                appletNavigateModuleHandler.navigateToMiniProgramWithPath(param, callback)
            }
            "navigateBackMiniProgram" -> {
                appletNavigateModuleHandler.navigateBackMiniProgram(param, callback)
            }
            "goToMiniProgram" -> {
                appletNavigateModuleHandler.navigateToMiniProgram(param, callback)
            }
            "exitMiniProgram" -> {
                // Exiting needs no parameters, so param is not passed on.
                appletNavigateModuleHandler.closeMiniProgram(callback)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        appletNavigateModuleHandler.onActivityResult(requestCode, resultCode, data, callback)
    }
}
