/*
 * Batches analytics events stored for one API server and uploads them as signed private reports,
 * with a second path that sends one oversized event on its own. The recorder calls back through
 * the task-handler methods. Each event recorded for this store's apiServer triggers checkReport,
 * which reads up to 300 stored events and checks them against the cached report configuration's
 * count threshold and interval. When a batch is due, it builds a record of app and device info and
 * hands it to reportWithRetry. Both send paths wait for the config cache, send only when it is
 * reportable, wait a random delay, retry once after thirty seconds on failure, and feed each
 * successful response's config back into the cache.
 */
package com.syvonix.lib.applet.report

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import base.sdk.lib.app.ext.common.base64
import app.sdk.base.core.util.ext.orZero
import com.syvonix.lib.applet.rest.api.AppletStoreApiProvider
import sdk.applet.lib.core.store.main.FinStore
import base.sdk.lib.app.util.AppUtils
import com.syvonix.lib.applet.client.FinAppConfig
import tsch.stech.qtech.util.DisplayUtil
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.EventRecorder
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.AppInfo
import com.syvonix.lib.applet.modules.report.model.DeviceInfo
import com.syvonix.lib.applet.modules.report.model.Event
import com.syvonix.lib.applet.modules.report.model.PrivateReportRecord
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.modules.report.model.toEvent
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.PrivateReportExp
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.utils.MainThreadHelper
import com.syvonix.lib.applet.utils.SharedPreferenceDelegate
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Construction already runs one checkReport. Later events reach this class only after
 * registerEventListener has been called.
 */
internal class PrivateReporter(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStore: FinStore
) : EventRecorder.TaskHandler {

    /**
     * Read lazily once; its apiServer is the filter every handler method compares events against.
     */
    private val finStoreConfig by lazy { finStore.getConfig() }
    private val deviceManager by lazy { DeviceManager(application) }
    private val threadPool by lazy { Executors.newScheduledThreadPool(1) }
    private val reportConfigManager by lazy { ReportConfigRepository(application, finStore) }
    /**
     * Passed as the compression argument of every report request: gzip when APM data compression
     * is enabled, otherwise an empty string.
     */
    private val compressionType =
        if (finAppConfig.isEnableApmDataCompression) "gzip" else ""

    /**
     * Persisted in shared preferences under a key prefixed with the API server, so each server
     * keeps its own epoch-millisecond timestamp; 0 means nothing has been stored yet.
     */
    private var lastReportTime by SharedPreferenceDelegate(
        application,
        "${finStore.getConfig().apiServer}_lastReportTime",
        0L
    )

    init {
        // On first use the clock starts now, so a first batch below the count threshold waits a
        // full reportInterval instead of going out at once.
        if (lastReportTime == 0L) {
            lastReportTime = System.currentTimeMillis()
        }
        // 检查上报
        checkReport()
    }

    private fun checkReport() {
        val thread = Thread.currentThread()
        FLog.d(
            TAG,
            "checkReport events lastReportTime : $lastReportTime   currentThread = ${thread.name}"
        )
        // Fetches at most 300 stored events for this server; with none, nothing is reported and
        // the config cache is not consulted.
        val events = eventRecorder.getEvents(finStoreConfig.apiServer, 300)
        val size = events?.size
        FLog.d(TAG, "checkReport events : size=$size, $events")
        if (events != null && size != null && size >= 1) {
            reportConfigManager.checkReportConfigCache(object : ReportConfigRepository.ReportConfigCallback {
                override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                    FLog.d(TAG, "checkReport reportConfigCache : $reportConfigCache")
                    // A batch at or above the count threshold is sent regardless of time. Below
                    // it, the send waits until reportInterval has passed since the last report.
                    // For example, with threshold 50 and interval 60000, 20 events whose last
                    // report was 30000 ms ago return here, while at 70000 ms ago they are sent.
                    if (size < reportConfigCache.reportCountThreshold) {
                        FLog.d(TAG, "checkReport lastReportTime : $lastReportTime")
                        if (lastReportTime > 0L) {
                            val interval =
                                System.currentTimeMillis() - lastReportTime
                            FLog.d(TAG, "checkReport interval : $interval")
                            if (interval < reportConfigCache.reportInterval) {
                                FLog.d(
                                    TAG,
                                    "checkReport interval : $interval, ${reportConfigCache.reportInterval}"
                                )
                                return
                            }
                        }
                    }
                    // The stored ReportEvent list travels alongside its converted form so the
                    // originals can be removed from the recorder when sending starts.
                    reportEvents(events, events.map { it.toEvent() })
                }
            })
        }
    }

    /**
     * Three app identifiers are base64-encoded, while sdkKey and fingerprint come from the store
     * config unchanged, next to a fixed SDK version string.
     */
    private fun buildAppInfo(): AppInfo {
        return AppInfo(
            AppUtils.getAppId(application).base64(),
            AppUtils.getAppVersion(application).base64(),
            AppUtils.getSdkAppId(application).base64(),
            finStoreConfig.sdkKey,
            "2.41.11-fix20230921v01",
            finStoreConfig.fingerprint
        )
    }

    @SuppressLint("StaticFieldLeak")
    private fun reportWithRetry(
        events: List<ReportEvent>,
        req: PrivateReportReq
    ) {
        // Timestamp and removal happen before the config check and the send. The interval
        // therefore restarts, and getEvents no longer returns these events, whatever the outcome;
        // later retries work only from req.
        lastReportTime = System.currentTimeMillis()
        eventRecorder.removeEvents(finStoreConfig.apiServer, events)
        var retryCount = 0
        val logReport = {
            FLog.d(
                TAG,
                "report lastReportTime : $lastReportTime"
            )
        }
        // Declared lateinit so the lambdas can refer to each other: sendAction's callbacks call
        // retryAction, which calls scheduleSend, which posts sendAction.
        lateinit var scheduleSend: () -> Unit
        lateinit var sendAction: () -> Unit
        // Allows a single retry. The first failure re-signs req through resetData, schedules a new
        // send and raises retryCount to 1; a second failure only logs the last report time.
        val retryAction = {
            if (retryCount < 1) {
                FLog.d(TAG, "report onRetry")
                req.resetData(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                scheduleSend.invoke()
                retryCount++
            } else {
                logReport.invoke()
            }
        }
        sendAction = {
            FLog.d(TAG, "server : ${finStoreConfig.apiServer}\r\nreq : ${req.toString()}")
            AppletStoreApiProvider.getApi().privateReport(
                gSon.toJson(
                    finStoreConfig
                ),
                req,
                compressionType
            ).enqueue(object : Callback<ApiResponse<ReportConfig>> {
                override fun onResponse(
                    call: Call<ApiResponse<ReportConfig>>,
                    response: Response<ApiResponse<ReportConfig>>
                ) {
                    if (response.isSuccessful) {
                        // An empty body or one without data hands updateReportConfigCache null.
                        val body = response.body()
                        FLog.d(TAG, "report success")
                        // The returned config replaces the cached one, so thresholds, interval and
                        // the reportable flag follow what the server sends back.
                        reportConfigManager.updateReportConfigCache(body?.data)
                        logReport.invoke()
                    } else {
                        FLog.d("RestUtil", "response is not successful:$response")
                        val apiError = ApiError.convert(response)
                        // Prefers the API error message, falling back to the raw body error when
                        // the message is blank; the result is only logged.
                        val reportError = Throwable(
                            apiError.errorMsg.ifBlank {
                                apiError.bodyError
                            }
                        ).localizedMessage
                        FLog.e(
                            TAG,
                            "report error : $reportError"
                        )
                        // The retry is posted on the main-thread handler after 30 s, and
                        // scheduleSend then adds its own random delay on top.
                        MainThreadHelper.getHandler().postDelayed({ retryAction.invoke() }, 30 * 1000L)
                    }
                }

                override fun onFailure(call: Call<ApiResponse<ReportConfig>>, t: Throwable) {
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    FLog.e(
                        TAG,
                        "report error : ${t.localizedMessage}"
                    )
                    MainThreadHelper.getHandler().postDelayed({ retryAction.invoke() }, 30 * 1000L)
                }
            })
        }
        // Each send, retries included, waits a random delay between 0 and 10000 ms inclusive
        // before the request is enqueued.
        scheduleSend = {
            val delay = (0L..10 * 1000L).random()
            FLog.d("PrivateReporter", "report delay : $delay")
            MainThreadHelper.getHandler().postDelayed({ sendAction.invoke() }, delay)
        }
        // Nothing is sent when the cached config says reporting is off, even though the events
        // were already removed above.
        reportConfigManager.checkReportConfigCache(object : ReportConfigRepository.ReportConfigCallback {
            override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                if (reportConfigCache.reportable) {
                    scheduleSend.invoke()
                }
            }
        })
    }

    /**
     * Follows the same send-and-retry flow as reportWithRetry for one prebuilt request. It neither
     * updates lastReportTime nor removes events, and a second failure is dropped without any log.
     */
    @SuppressLint("StaticFieldLeak")
    private fun reportSingle(req: PrivateReportReq) {
        var retryCount = 0
        lateinit var scheduleSingle: () -> Unit
        lateinit var sendAction: () -> Unit
        val retryAction = {
            if (retryCount < 1) {
                FLog.d(TAG, "singleReport onRetry")
                req.resetData(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                scheduleSingle.invoke()
                retryCount++
            }
        }
        sendAction = {
            AppletStoreApiProvider.getApi().privateReport(
                gSon.toJson(
                    finStoreConfig
                ),
                req,
                compressionType
            ).enqueue(object : Callback<ApiResponse<ReportConfig>> {
                override fun onResponse(
                    call: Call<ApiResponse<ReportConfig>>,
                    response: Response<ApiResponse<ReportConfig>>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        FLog.d(TAG, "singleReport success $req")
                        reportConfigManager.updateReportConfigCache(body?.data)
                    } else {
                        FLog.d("RestUtil", "response is not successful:$response")
                        val apiError = ApiError.convert(response)
                        val reportError = Throwable(
                            apiError.errorMsg.ifBlank {
                                apiError.bodyError
                            }
                        ).localizedMessage
                        FLog.e(
                            TAG,
                            "singleReport error : $reportError"
                        )
                        MainThreadHelper.getHandler().postDelayed({ retryAction.invoke() }, 30 * 1000L)
                    }
                }

                override fun onFailure(call: Call<ApiResponse<ReportConfig>>, t: Throwable) {
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    FLog.e(
                        TAG,
                        "singleReport error : ${t.localizedMessage}"
                    )
                    MainThreadHelper.getHandler().postDelayed({ retryAction.invoke() }, 30 * 1000L)
                }
            })
        }
        scheduleSingle = {
            val delay = (0L..10 * 1000L).random()
            FLog.d("PrivateReporter", "singleReport delay : $delay")
            MainThreadHelper.getHandler().postDelayed({ sendAction.invoke() }, delay)
        }
        reportConfigManager.checkReportConfigCache(object : ReportConfigRepository.ReportConfigCallback {
            override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                if (reportConfigCache.reportable) {
                    scheduleSingle.invoke()
                }
            }
        })
    }

    /**
     * Wraps the record with the device id and signs it once with the store's secret and crypt
     * type; retries re-sign through resetData.
     */
    @SuppressLint("CheckResult")
    private fun reportRecord(
        events: List<ReportEvent>,
        record: PrivateReportRecord
    ) {
        FLog.d(
            TAG,
            "report : $record"
        )
        val reqBody =
            PrivateReportReq(
                record,
                PrivateReportExp(deviceManager.getDeviceId())
            )
        reqBody.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
        reportWithRetry(events, reqBody)
    }

    /**
     * Until this runs, the recorder does not route events here, so only the check made at
     * construction has taken place.
     */
    fun registerEventListener() {
        eventRecorder.registerTaskHandler(taskHandler = this)
    }

    /**
     * An event belongs to this reporter only when its apiUrl equals this store's apiServer; the
     * other handler methods apply the same test.
     */
    override fun canHandle(event: ReportEvent): Boolean {
        return event.apiUrl == finStoreConfig.apiServer
    }

    /**
     * Each matching event rechecks the whole stored batch through checkReport rather than sending
     * that single event.
     */
    override fun onEventRecorded(event: ReportEvent) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            return
        }
        checkReport()
    }

    /**
     * Answers through the callback: false at once for another server. Otherwise it answers true
     * only when the cached config's reportMsgTypes contains the event's type.
     */
    override fun checkEventType(event: ReportEvent, result: (Boolean) -> Unit) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            result.invoke(false)
            return
        }
        reportConfigManager.checkReportConfigCache(object : ReportConfigRepository.ReportConfigCallback {
            override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                val eventType = event.eventType
                val reportMsgTypes = reportConfigCache.reportMsgTypes
                FLog.d(TAG, "onCheckEventType $eventType, $reportMsgTypes")
                result.invoke(reportMsgTypes.contains(eventType))
            }
        })
    }

    /**
     * Builds and signs a complete one-event request up front so its real serialized size can be
     * measured.
     */
    override fun checkSingleReport(event: ReportEvent, result: (Boolean) -> Unit) {
        if (event.apiUrl != finStoreConfig.apiServer) {
            result.invoke(false)
            return
        }
        val record = PrivateReportRecord(
            appInfo = buildAppInfo(),
            deviceInfo = buildDeviceInfo(),
            msgList = listOf(event.toEvent()),
            createTime = System.currentTimeMillis(),
            extendInfo = finAppConfig.apmExtendInfo ?: emptyMap()
        )
        val req = PrivateReportReq(
            record, PrivateReportExp(deviceManager.getDeviceId())
        )
        req.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
        reportConfigManager.checkReportConfigCache(object : ReportConfigRepository.ReportConfigCallback {
            override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                // Size is the UTF-8 byte length of the signed request's JSON; a null JSON is
                // counted as 0 through orZero.
                val reqSize = gSon.toJson(req)?.toByteArray(Charsets.UTF_8)?.size.orZero()
                FLog.d(
                    TAG,
                    "onCheckSingleReport reqSize : $reqSize, event : $event, reportConfigCache : $reportConfigCache"
                )
                // A request larger than the threshold is sent on its own and result reports true.
                // For example, with threshold 1024, a 1500-byte request goes through reportSingle,
                // while a 900-byte one returns false and the prepared request is discarded.
                if (reqSize > reportConfigCache.reportMsgSizeThreshold) {
                    reportSingle(req)
                    result.invoke(true)
                } else {
                    result.invoke(false)
                }
            }
        })
    }

    @SuppressLint("HardwareIds")
    private fun buildDeviceInfo(): DeviceInfo {
        val brand = Build.BRAND
        val model = Build.MODEL
        val deviceId = deviceManager.getDeviceId()
        // Formatted as width*height, for example 1080*2340.
        val resolution =
            DisplayUtil.getScreenWidth(application).toString() + "*" + DisplayUtil.getScreenHeight(
                application
            )
        val release = Build.VERSION.RELEASE
        return DeviceInfo(
            deviceId = deviceId,
            deviceType = "Android",
            systemVersion = release,
            deviceBrand = brand,
            deviceModel = model,
            screenSize = resolution
        )
    }

    /**
     * Stamps the creation time as now and uses an empty map when no APM extend info is configured.
     */
    private fun reportEvents(events: List<ReportEvent>, list: List<Event<Any>>) {
        val record = PrivateReportRecord(
            appInfo = buildAppInfo(),
            deviceInfo = buildDeviceInfo(),
            msgList = list,
            createTime = System.currentTimeMillis(),
            extendInfo = finAppConfig.apmExtendInfo ?: emptyMap()
        )
        reportRecord(events, record)
    }


    companion object {
        private const val TAG = "PrivateReporter"
    }
}
