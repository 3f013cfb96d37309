/*
 * Builds the gray-release configuration list for applets. A shared params map collects device and
 * network facts, and getGrayVersionConfigs turns each entry into a config and then appends
 * whatever the applet handler returns for the given appId. The map lives in this singleton, so
 * entries persist across calls, and a later write to the same key replaces the earlier value.
 */
package app.applet.graycfg

import android.os.Build
import app.applet.sdk.core.utils.network.NetworkUtil
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig

// 用于将APP侧灰度信息传递给小程序
object GrayVersionManager {

    @JvmField
    val params = mutableMapOf<String, Any>()

    // 加入网络类型
    fun addNetworkType() {
        val context = FinAppClient.application!!
        NetworkUtil.getNetworkType(context)?.let {
            // An unknown type is not written, so a netType from an earlier call stays in place.
            if (it != "unknown") {
                params["netType"] = it
            }
        }
    }

    fun getGrayVersionConfigs(appId: String): List<GrayAppletVersionConfig> {
        addNetworkType()
        return ArrayList<GrayAppletVersionConfig>(params.size)
            .apply { params.forEach { this.add(GrayAppletVersionConfig(it.key, it.value)) } }
            .toMutableList()
            .apply {
                addAll(FinAppClient.appletHandler.getGrayAppletVersionConfigs(appId) ?: emptyList())
            }.apply {
                FLog.d("GrayVersionManager", "grayAppletVersionConfigs : $this")
            }
    }

    fun addDeviceInfo() {
        // 设备型号
        val model = Build.MODEL
        params["phoneModels"] = model

        // Android 系统版本号
        val release = Build.VERSION.RELEASE
        params["aSysVer"] = release

        params["aRunTimeVer"] = "2.41.11-fix20230921v01"

        // 网络连接类型
        addNetworkType()
    }

}
