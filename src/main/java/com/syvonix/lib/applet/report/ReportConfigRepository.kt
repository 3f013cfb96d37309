/*
 * Keeps the reporting settings as a JSON string in shared preferences and hands them out through a
 * callback. checkReportConfigCache serves the stored copy while it is under a day old, and
 * otherwise calls fetchReportConfig. Every fetch outcome first writes either the server's values
 * or the built-in defaults through updateReportConfigCache. It then reads the settings back with
 * getReportConfigCache before calling the callback. Server values arrive in seconds and kilobytes
 * and are stored in milliseconds and bytes.
 */
package com.syvonix.lib.applet.report

import android.app.Application
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.utils.SharedPreferenceDelegate
import com.syvonix.lib.applet.rest.api.AppletStoreApiProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.applet.lib.core.store.main.FinStore

class ReportConfigRepository(
        private val application: Application,
        private val finStore: FinStore
) {

    companion object {
        private const val TAG = "PrivateReportConfig"
    }

    private val finStoreConfig: FinStoreConfig by lazy { finStore.getConfig() }
    private val deviceManager by lazy { DeviceManager(application) }
    /**
     * The preference key includes the configured API server, so each server keeps its own cached
     * settings.
     */
    private var reportConfigCacheString by SharedPreferenceDelegate<String>(application, "${finStore.getConfig().apiServer}_reportConfigCache", "")

    interface ReportConfigCallback {
        fun onReportConfigLoaded(reportConfigCache: ReportConfigCache)
    }

    /**
     * Sends the store config as JSON plus device info asynchronously; success, error response and
     * network failure each end with one callback call carrying getReportConfigCache's result.
     */
    private fun fetchReportConfig(callback: ReportConfigCallback) {
        val body = gSon.toJson(finStoreConfig)
        AppletStoreApiProvider.getApi().getReportConfig(body, deviceManager.deviceInfo())
                .enqueue(object : Callback<ApiResponse<ReportConfig>> {
                    override fun onResponse(call: Call<ApiResponse<ReportConfig>>, response: Response<ApiResponse<ReportConfig>>) {
                        if (response.isSuccessful()) {
                            val result = response.body()
                            FLog.d(TAG, "getReportConfig success")
                            val reportConfig = result?.data
                            // When the body or its data is null, the update returns without
                            // writing, so the callback gets whatever was stored before, or the
                            // defaults.
                            updateReportConfigCache(reportConfig)
                            callback.onReportConfigLoaded(getReportConfigCache())
                        } else {
                            FLog.d("RestUtil", "response is not successful:$response")
                            val apiError = ApiError.convert(response)
                            val errorMsg = apiError.errorMsg
                            // A blank errorMsg falls back to bodyError, so the logged message is
                            // not empty.
                            val error = Throwable(if (errorMsg.isBlank()) apiError.bodyError else errorMsg)
                            FLog.e(TAG, "getReportConfig error : ${error.localizedMessage}")
                            // Defaults are written through the update path so they get the current
                            // cacheTime, which stops another fetch for a day even after an error.
                            updateReportConfigCache(defaultReportConfig())
                            callback.onReportConfigLoaded(getReportConfigCache())
                        }
                    }

                    override fun onFailure(call: Call<ApiResponse<ReportConfig>>, t: Throwable) {
                        FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                        FLog.e(TAG, "getReportConfig error : ${t.localizedMessage}")
                        updateReportConfigCache(defaultReportConfig())
                        callback.onReportConfigLoaded(getReportConfigCache())
                    }
                })
    }

    /**
     * 确定上报参数是否为最新的
     */
    fun checkReportConfigCache(callback: ReportConfigCallback) {
        val reportConfigCache = ReportConfigCache.fromJson(reportConfigCacheString)
        FLog.d(TAG, "checkReportConfigCache reportConfigCache : $reportConfigCache")
        if (reportConfigCache == null) {
            fetchReportConfig(callback)
        } else {
            val lastFetchedTime = reportConfigCache.cacheTime
            // One day in milliseconds, 86,400,000.
            val oneDay = 24 * 60 * 60 * 1000
            // Defaults written by getReportConfigCache carry cacheTime -1, so now minus -1 always
            // exceeds a day and the next check fetches again.
            if (System.currentTimeMillis() - lastFetchedTime > oneDay) {
                fetchReportConfig(callback)
            } else {
                callback.onReportConfigLoaded(reportConfigCache)
            }
        }
    }

    /**
     * 默认配置
     */
    fun createDefaultReportConfigCache(): ReportConfigCache {
        // Values are already in stored units: 12 hours as 43,200,000 ms and 10 KB as 10,240 bytes;
        // cacheTime -1 marks the entry as stale.
        return ReportConfigCache(
                true,
                100,
                12 * 60 * 60 * 1000,
                10 * 1024,
                listOf("applet_start"),
                -1
        )
    }

    /**
     * 默认配置
     */
    private fun defaultReportConfig(): ReportConfig {
        // Values are in server units (seconds and kilobytes); updateReportConfigCache converts
        // them like any server response.
        return ReportConfig(
                true,
                100,
                12 * 60 * 60,
                10,
                listOf("applet_start")
        )
    }

    /**
     * 拿缓存里的配置信息，没有就用默认的
     */
    private fun getReportConfigCache(): ReportConfigCache {
        var reportConfigCache = ReportConfigCache.fromJson(reportConfigCacheString)
        FLog.d(TAG, "getReportConfigCache reportConfigCache : $reportConfigCache")
        if (reportConfigCache == null) {
            // 默认配置
            reportConfigCache = createDefaultReportConfigCache()
        }
        // Rewrites the stored string even when it parsed, so defaults chosen here are persisted
        // for the next read.
        reportConfigCacheString = reportConfigCache.toJson()
        FLog.d(TAG, "getReportConfigCache reportConfigCacheString : $reportConfigCacheString")
        return reportConfigCache
    }

    /**
     * 根据服务端返回的配置更新缓存
     */
    fun updateReportConfigCache(reportConfig: ReportConfig?) {
        FLog.d(TAG, "updateReportConfigCache reportConfig : $reportConfig")
        if (reportConfig == null) {
            return
        }
        // A null reportable counts as false, so reporting stays off unless the server says true.
        val canReport = reportConfig.reportable == true
        val reportThreshold = reportConfig.reportCountThreshold ?: 100
        // Seconds become milliseconds: a server value of 3600 is stored as 3,600,000.
        val reportInterval = reportConfig.reportInterval?.let { it * 1000 } ?: 12 * 60 * 60 * 1000
        // Kilobytes become bytes: a server value of 20 is stored as 20,480.
        val reportCacheThreshold = reportConfig.reportMsgSizeThreshold?.let { it * 1024 }
                ?: 10 * 1024
        // toList takes a copy of the server's type list; with no list only "applet_start" is kept.
        val reportMsgTypes = reportConfig.reportMsgTypes?.toList() ?: listOf("applet_start")
        // The current time becomes cacheTime, which starts the one-day freshness window checked by
        // checkReportConfigCache.
        val reportConfigCache = ReportConfigCache(
                canReport,
                reportThreshold,
                reportInterval,
                reportCacheThreshold,
                reportMsgTypes,
                System.currentTimeMillis()
        )
        val string = reportConfigCache.toJson()
        FLog.d(TAG, "updateReportConfigCache reportConfigCacheString : $string")
        reportConfigCacheString = string
    }
}
