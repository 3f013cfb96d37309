/*
 * Uploads the installed APK to a server once per app version, then reports the APK's download URL
 * together with the channel markers read from it. A caller first asks checkShouldUpload, which
 * needs a matching channel string and a version that has not yet been recorded. onStart then waits
 * for the lifecycle to resume and a further 40-second delay, and runs checkUploadApk, uploadFile,
 * readSpreadChannel and saveSpreadChannel in that order. Any step that fails or returns nothing
 * ends the run early, and only a complete run stores the current version code in PrefStore.
 */
package com.dalsalor.yiyuan.main.home.task

import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleCoroutineScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.manager.ChannelManager
import com.dalsalor.yiyuan.manager.UUIDManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.bytedance.hume.readapk.HumeSDK
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import common.quickapp.sdk.channel.QuickAppChannelReader
import app.core.main.http.ApiFactory
import common.base.app.task.Task
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.PrefStore
import common.base.sdk.apk.ApkPathUtil

/**
 * 上传渠道包并上报下载地址和渠道号
 */
class UploadSpreadChannelTask(private val appContext: Context) : Task<Boolean> {
    private val tag = UploadSpreadChannelTask::class.java.simpleName

    /**
     * Returns false at once unless isProdEnv is exactly true, so a null counts as not prod. Every
     * path through this method returns false, and the method only returns after the launched job
     * finishes through join.
     */
    override suspend fun onStart(scope: LifecycleCoroutineScope, isProdEnv: Boolean?): Boolean {
        if (isProdEnv != true) {
            AppLogUtil.logInfo(tag, "渠道上传检测已终止！")
            return false
        }

        AppLogUtil.logInfo(tag, "渠道包上传准备中！")
        scope.launchWhenResumed {
            withContext(Dispatchers.Main) {
            }

            // Waits 40000 ms, that is 40 seconds, after the scope reaches the resumed state before
            // doing any network work.
            delay(40000)
            // Suspends until the inner job calls cont.resume, which each exit path below does, so
            // join does not complete before the upload attempt ends.
            suspendCancellableCoroutine<Unit> { cont ->
                launch(ExceptionResumer(cont)) {
                    AppLogUtil.logInfo(tag, "渠道包上传开始！")
                    try {
                        val file = File(ApkPathUtil.getApkPath(appContext))
                        if (!checkUploadApk()) {
                            AppLogUtil.logInfo(tag, "渠道包上传已终止！")
                            cont.resume(Unit)
                            return@launch
                        }

                        val apkUrl = uploadFile(file)
                        if (apkUrl.isNullOrEmpty()) {
                            cont.resume(Unit)
                            return@launch
                        }

                        val spreadChannelInfo = readSpreadChannel(file)
                        saveSpreadChannel(spreadChannelInfo, apkUrl)
                        // Recording the version here, only after the report call, makes
                        // checkShouldUpload return false for this build afterwards. The early
                        // exits leave it unset, so a later start tries again.
                        PrefStore.putInt("key_upload_spread_channel_version", BTApp.versionCode)
                        cont.resume(Unit)
                    } catch (e: Exception) {
                        AppLogUtil.logInfo(tag, "渠道包上传异常已终止！")
                        cont.resume(Unit)
                    }
                }
            }
        }.join()

        return false
    }

    /**
     * Sends the file as the multipart part "file" and returns the URL from resp.data, or null when
     * data or apkUrl is absent. onStart treats a null or empty result as a signal to stop.
     */
    private suspend fun uploadFile(file: File): String? {
        val requestFile = createRequestBody(file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val apiComponent = ApiFactory.createCommunityService(300000)

        val resp = apiComponent.uploadApk(body)
        AppLogUtil.logInfo(tag, "渠道包上传完成 code=${resp.code},msg=${resp.message},apkUrl=${resp.data?.apkUrl}")
        return resp.data?.apkUrl
    }

    /**
     * Builds the report request body from the package name, device brand and model, Android
     * release, guest id, channel JSON and uploaded URL.
     */
    private suspend fun saveSpreadChannel(spreadChannelInfo: String, apkUrl: String) {
        val params = mapOf(
            "packageName" to AppUtils.getAppPackageName(),
            "deviceBrand" to Build.BRAND,
            "model" to Build.MODEL,
            "androidVersion" to Build.VERSION.RELEASE,
            "guestid" to UUIDManager.getInstance().guestId,
            "spreadChannel" to spreadChannelInfo,
            "apkUrl" to apkUrl
        )

        val body = BasePresenter.toRequestBody(params)
        BTApp.getInstances().httpServerKt.saveAppNotSpreadChannelRecord(body)
        AppLogUtil.logInfo(tag, "$params")
    }

    /**
     * 检查是否能上传
     *
     * @return true 能上传 false 不能上传
     */
    private suspend fun checkUploadApk(): Boolean {
        // Signs an empty parameter map. Only a response code of 0 permits the upload, and any
        // other code stops the run.
        val params = BasePresenter.sign(mutableMapOf<String, Any>())
        val apiComponent = BTApp.getInstances().httpServerKt
        val result = apiComponent.checkUploadApk(params)
        AppLogUtil.logInfo(tag, "服务端渠道上传检测状态 code=${result.code}")
        return result.code == 0
    }

    private fun createRequestBody(file: File): RequestBody {
        val markdownMediaType = "text/x-markdown; charset=utf-8".toMediaTypeOrNull()
        return file.asRequestBody(markdownMediaType)
    }

    /**
     * True only when the current channel equals the exact JSON literal and the stored version
     * differs from versionCode. For example, versionCode 57 with a stored 56 gives true, and once
     * a completed run stores 57 it gives false.
     */
    override suspend fun checkShouldUpload(scope: LifecycleCoroutineScope): Boolean {
        val isProdEnv = ChannelManager.getInstance().channel == "{\"spreadChannel\":\"YY-doudibao_1122\"}"
        val uploadVersion = PrefStore.getIntOrNegative("key_upload_spread_channel_version")
        return isProdEnv && BTApp.versionCode != uploadVersion
    }

    override suspend fun onFinish(shouldUploadApk: Boolean) {
    }

    /**
     * Queries four channel readers on the IO dispatcher. A null from any of them becomes "", so
     * the JSON always holds all four keys.
     */
    private suspend fun readSpreadChannel(file: File): String = withContext(Dispatchers.IO) {
        val gdt = ChannelReaderUtil.getChannel(BTApp.getContext())
        val kuaishou = QuickAppChannelReader.getChannel(BTApp.getContext())
        val toutiao = HumeSDK.getChannel(BTApp.getContext())
        val others = ApkPathUtil.readChannel(file.absolutePath)

        val channelInfo = mapOf(
            "spreadChannel-广点通" to gdt.orEmpty(),
            "spreadChannel-快手" to kuaishou.orEmpty(),
            "spreadChannel-头条" to toutiao.orEmpty(),
            "spreadChannel-其他" to others.orEmpty()
        )
        GsonUtils.toJson(channelInfo)
    }

    /**
     * When invoked as a handler, prints the throwable and resumes the waiting continuation so the
     * outer suspension does not hang.
     */
    private class ExceptionResumer(private val cont: Continuation<Unit>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            cont.resume(Unit)
        }
    }
}
