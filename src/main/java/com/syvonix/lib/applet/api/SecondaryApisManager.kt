package com.syvonix.lib.applet.api

import android.content.Intent
import com.syvonix.lib.applet.api.request.UploadFileApi
import com.syvonix.lib.applet.api.ui.ButtonApi
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * The JS API modules only an applet (not a mini-game or offline web page) has: its buttons' open
 * types and file uploads. The service's invokes reach them once joined to the main [ApisManager];
 * the host screen's lifecycle and results reach them as they reach that manager's modules.
 */
class SecondaryApisManager(
    private val activity: FinAppHomeActivity,
    private val apiListener: ApiListener,
    appConfig: AppConfig
) {

    private val apis = ApisManager(activity, apiListener, appConfig)

    fun initialize() {
        apis.add(ButtonApi(activity, apiListener))
        apis.add(UploadFileApi(activity, apiListener))
    }

    /** The service's invokes through [apisManager] reach these modules too. */
    fun joinTo(apisManager: ApisManager) = apisManager.join(apis)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = apis.onActivityResult(requestCode, resultCode, data)

    fun onNewIntent(intent: Intent?) = apis.onNewIntent(intent)

    fun onResume() = apis.onResume()

    fun onPause() = apis.onPause()

    fun onDestroy() = apis.onDestroy()
}
