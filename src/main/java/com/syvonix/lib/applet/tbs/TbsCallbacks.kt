package com.syvonix.lib.applet.tbs

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.modules.log.FLog
import com.tencent.smtt.sdk.QbSdk

/**
 * Hears the X5 environment's set-up after a local core install; the install's own poll reports it.
 */
internal class TbsInitCallback : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {
        FLog.d("Tbs", "onCoreInitFinished")
    }

    override fun onViewInitFinished(isX5: Boolean) {
        FLog.d("Tbs", "onViewInitFinished isX5: $isX5")
    }
}

/**
 * Hears the X5 environment's set-up started by checkInit: records whether the X5 web view came up
 * and tells the caller, with whether the core could load.
 */
internal class TbsX5Callback(
    private val callback: TbsManager.InitCallback?,
    private val canLoadX5: Boolean,
    private val isX5InitFinished: Boolean,
    private val finAppConfig: FinAppConfig
) : QbSdk.PreInitCallback {

    override fun onCoreInitFinished() {
        FLog.d("Tbs", "onCoreInitFinished canLoadX5: $canLoadX5, was finished: $isX5InitFinished")
    }

    override fun onViewInitFinished(isX5: Boolean) {
        FLog.d("Tbs", "onViewInitFinished isX5: $isX5, disabled: ${finAppConfig.isDisableTbs}")
        FinAppClient.setX5InitFinished(isX5)
        callback?.onX5Ready(canLoadX5, isX5)
    }
}
