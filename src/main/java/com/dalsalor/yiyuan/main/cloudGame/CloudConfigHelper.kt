/*
 * Fetches and caches the server-chosen cloud type config, and builds the JSON login parameters
 * passed into the cloud machine. loadCloudConfig requests on a pool thread and answers on the main
 * thread; cloudType stays 0 until a fetch succeeds.
 */
package com.dalsalor.yiyuan.main.cloudGame

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.cloud.CloudTypeBean
import com.dalsalor.yiyuan.utils.TaskUtils
import org.json.JSONObject

/**
 * 速启云试玩配置：服务端选定的云类型与业务信息（setting/getByCode），以及登录云机时透传给游戏的参数。
 */
object CloudConfigHelper {

    private const val CONFIG_CODE = "SuQiCloudTypeConfig"

    @Volatile
    private var config: CloudTypeBean? = null

    /** 当前云类型：配置未取到时为 0 */
    @get:JvmName("currentCloudType")
    val cloudType: Int
        get() = config?.suQiCloudType ?: 0

    @JvmStatic
    fun getCloudType(): Int = cloudType

    /** 取云类型配置后在主线程回调；已取过则直接回调，请求失败时用默认配置 */
    fun loadCloudConfig(callback: (CloudTypeBean) -> Unit) {
        // A cached config is handed back at once, on the caller's thread.
        config?.let { callback(it); return }
        TaskUtils.submitToPool(Runnable {
            val result = runCatching {
                kotlinx.coroutines.runBlocking {
                    BTApp.getInstances().httpServerKt.getCloudTypeConfig(BasePresenter.setGetParams(mapOf("code" to CONFIG_CODE)))
                }
            }.getOrNull()
            val data = result?.takeIf { it.isSuccess }?.data
            val loaded = data ?: CloudTypeBean()
            // Only a successful answer is cached; after a failure the callback gets a default
            // CloudTypeBean and the next call asks again.
            if (data != null) config = data
            TaskUtils.postToMain(Runnable { callback(loaded) })
        })
    }

    /** 云机里游戏 SDK 登录用的透传参数 */
    fun buildJsonConfig(token: String?, yyToken: String?, userDeviceId: String?, suQiDeviceId: String?): String =
        JSONObject().apply {
            // Each null argument becomes an empty string, so all four keys are always present.
            put("token", token ?: "")
            put("yyToken", yyToken ?: "")
            put("suqiUserId", userDeviceId ?: "")
            put("suqiDeviceId", suQiDeviceId ?: "")
        }.toString()

    fun buildPassThroughParams(cloudToken: String?, yyToken: String?, suqiUserId: String?, suqiDeviceId: String?): String =
        buildJsonConfig(cloudToken, yyToken, suqiUserId, suqiDeviceId)
}
