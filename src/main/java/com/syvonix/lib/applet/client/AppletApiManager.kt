package com.syvonix.lib.applet.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

/**
 * Opens applets: a request becomes the FinAppInfo the host screen runs, with the store config the
 * request names (by apiServer) or the default store.
 */
class AppletApiManager internal constructor() {

    /**
     * callerTag and callerExtra are the opener's flags the new applet passes on.
     */
    @JvmOverloads
    fun startApplet(context: Context, request: IFinAppletRequest, callerTag: Boolean = false, callerExtra: Boolean = false) {
        val info = FinAppInfo(
            appId = request.appId,
            appType = request.appType.value,
            startParams = request.startParams,
            finStoreConfig = storeConfigFor(request.apiServer),
            extraData = request.extraData,
            requestType = if (request.isLocalInterface) "local" else "remote",
            fromAppId = request.referrerAppId,
            callerTag = callerTag,
            callerExtra = callerExtra
        )
        val intent = Intent()
            .setClassName(context, HOST_ACTIVITY)
            .putExtra(EXTRA_FIN_APP_INFO, gSon.toJson(info))
        FinAppClient.finAppConfig?.let { intent.putExtra(EXTRA_FIN_APP_CONFIG, gSon.toJson(it)) }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * The configured store whose apiServer matches, else the default store; a request naming an
     * unknown apiServer gets that server with no credentials. The store API server setting, when
     * set, replaces the server.
     */
    private fun storeConfigFor(apiServer: String?): FinStoreConfig? {
        val configs = FinAppClient.finAppConfig?.finStoreConfigs.orEmpty()
        val config = if (apiServer.isNullOrEmpty()) {
            configs.firstOrNull()
        } else {
            configs.firstOrNull { it.apiServer == apiServer } ?: FinStoreConfig(apiServer = apiServer)
        }
        val setting = FinStoreConfig.apiServerSetting() ?: return config
        return (config ?: FinStoreConfig()).copy(apiServer = setting)
    }

    companion object {
        const val HOST_ACTIVITY = "com.syvonix.lib.applet.main.FinAppHomeActivity"
        const val EXTRA_FIN_APP_CONFIG = "finAppConfig"
        const val EXTRA_FIN_APP_INFO = "finAppInfo"
    }
}
