/*
 * Prepares the X5 (Tbs) web core before use, and checkInit chooses one of three paths: report that
 * it is disabled, install a core from a self-hosted URL, or let QbSdk download and initialise X5
 * itself. On the local path, an already installed core version is reused. Otherwise a previously
 * downloaded apk is kept if a HEAD request shows its stored ETag is still current, or the apk is
 * downloaded again. It is then copied, installed and polled until a version appears. Results go
 * back through InitCallback, often from OkHttp or Timer threads rather than the main thread.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context
import android.os.Build
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import app.tbs.cache.TbsCoreDownloadInfoCache
import com.syvonix.lib.applet.ui.window.runAsync
import com.syvonix.lib.applet.utils.getTbsCoreCacheFile
import com.syvonix.lib.applet.utils.getTbsCoreFileDir
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.tencent.smtt.utils.TbsLog
import com.tencent.smtt.utils.TbsLogClient
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class TbsManager(private val context: Context) {

    /**
     * Every method has an empty default body, so callers override only the events they need; which
     * events fire depends on the path checkInit takes.
     */
    interface InitCallback {
        /**
         * Tbs 下载进度
         */
        fun onDownloadProgress(progress: Int) {}

        /**
         * Tbs 完成下载
         */
        fun onDownloadFinished(success: Boolean) {}

        /**
         * Tbs 完成安装
         */
        fun onInstallFinished() {}

        /**
         * X5 环境初始化完成
         */
        fun onX5Ready(canLoadX5: Boolean, isX5InitFinished: Boolean) {}

        /**
         * Tbs 请求完成
         */
        fun onReady() { }

        /**
         * Called instead of any other event when the config disables Tbs.
         */
        fun onDisabled() { }
    }

    companion object {
    }

    /**
     * Each factory object is itself a () -> T, so it serves directly as the lazy initializer;
     * nothing is built until first use.
     */
    private val cookieManager by lazy(TbsCookieManagerFactory)
    private val okHttpClient by lazy(OkHttpClientFactory)
    private val handler by lazy(MainHandlerFactory)

    /**
     * Does nothing when the config or its domain list is null.
     */
    private fun removeCookies(finAppConfig: FinAppConfig?) {
        finAppConfig?.needToRemoveCookiesDomains?.let {
            cookieManager.removeCookies(it)
        }
    }

    /**
     * Installs the core from file, then starts a Timer that fires immediately and then every 1000
     * ms.
     */
    private fun installLocalTbsCore(file: File, callback: InitCallback?) {
        FLog.d("Tbs", "installLocalTbsCore start")
        runAsync {
            try {
                QbSdk.installLocalTbsCore(context, 1, file.absolutePath)
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        QbSdk.initX5Environment(context, TbsInitCallback())
                        var version = QbSdk.getTbsVersion(context)
                        FLog.d("Tbs", "installLocalTbsCore version: $version")
                        // The first tick that sees a positive version stops the timer, marks X5 as
                        // initialised and fires onReady; earlier ticks just retry.
                        if (version > 0) {
                            timer.cancel()
                            FLog.d("Tbs", "installLocalTbsCore success")
                            FinAppClient.setX5InitFinished(true)
                            callback?.onReady()
                        }
                    }
                }, 0, 1000)

            } catch (e: Exception) {
                FLog.d("Tbs", "installLocalTbsCore：" + e.message)
                // InitCallback has no install-failure event, so a failure here is reported as a
                // failed download.
                callback?.onDownloadFinished(false)
            }
        }
    }

    fun initLocalTbsCore(finAppConfig: FinAppConfig, callback: InitCallback?) {
        FLog.d("Tbs", "initLocalTbsCore")
        val cpuAbi = Build.CPU_ABI
        // Only arm64-v8a keeps its own build; any other ABI, such as armeabi-v7a or x86, falls
        // back to armeabi.
        val arch = if (cpuAbi == "arm64-v8a") "arm64-v8a" else "armeabi"
        val baseUrl = finAppConfig.tbsCoreUrl
        // tbsCoreUrl is joined with no separator, so it must already end with the path delimiter;
        // on an arm64 device this yields <tbsCoreUrl>arm64-v8a_release.tbs.
        val url = baseUrl + "${arch}_release.tbs"
        val dir = getTbsCoreFileDir(context)
        val apkFile = File(dir, "tbs_core_release.apk")
        val cacheFile = getTbsCoreCacheFile(context)

        // Installs a fresh copy rather than apkFile itself, so apkFile stays on disk for the ETag
        // check on the next start.
        fun install() {
            FLog.d("Tbs", "initLocalTbsCore install")
            val installTmpFileName = "tbs_core_install.apk"
            var installFile = File(dir, installTmpFileName)
            try {
                installFile.delete()
                apkFile.copyTo(installFile, true)
                installLocalTbsCore(installFile, callback)
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onDownloadFinished(false)
            }
        }

        // Deletes the apk and its cache record before fetching, so a failed download never leaves
        // an apk paired with a stale ETag; data goes to a .tmp file that is renamed to apkFile
        // only after writeAll returns.
        fun download() {
            FLog.d("Tbs", "initLocalTbsCore download")
            apkFile.delete()
            cacheFile.delete()
            val tmpFile = File(dir, apkFile.name + ".tmp")
            if (!tmpFile.exists() || !tmpFile.isFile) {
                try {
                    tmpFile.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            okHttpClient.newCall(
                Request.Builder()
                    .url(url)
                    .build()
            ).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    FLog.e("Tbs", "initLocalTbsCore download failed: ${e.message}")
                    tmpFile.delete()
                    callback?.onDownloadFinished(false)
                }

                override fun onResponse(call: Call, response: Response) {
                    val code = response.code
                    FLog.d("Tbs", "initLocalTbsCore download code: $code")
                    // Any status other than 200 counts as failure, and the empty or partial tmp
                    // file is discarded.
                    if (code != 200) {
                        response.close()
                        tmpFile.delete()
                        callback?.onDownloadFinished(false)
                        return
                    }
                    var sink: BufferedSink? = null
                    try {
                        sink = tmpFile.sink().buffer()
                        sink.writeAll(response.body!!.source())
                        tmpFile.renameTo(apkFile)
                        callback?.onDownloadFinished(true)
                        // The ETag may be null; a null or blank value fails the non-blank check on
                        // the next start, which then forces a full download instead of a HEAD
                        // check.
                        val eTag = response.header("Etag")
                        FLog.d("Tbs", "initLocalTbsCore download eTag: $eTag")
                        val cache = TbsCoreDownloadInfoCache(url, eTag)
                        if (cacheFile.exists()) {
                            if (!cacheFile.isFile) {
                                cacheFile.createNewFile()
                            }
                        } else {
                            cacheFile.createNewFile()
                        }
                        cacheFile.writeText(
                            gSon.toJson(cache)
                        )
                        FLog.d("Tbs", "initLocalTbsCore download success")
                        sink.close()
                        // Installation runs on this OkHttp callback thread right after the cache
                        // record is written.
                        install()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tmpFile.delete()
                        apkFile.delete()
                        cacheFile.delete()
                        callback?.onDownloadFinished(false)
                        sink?.close()
                    }
                }
            })
        }

        // Requests headers only, to decide whether the local apk is still current.
        fun checkDownload(cache: TbsCoreDownloadInfoCache) {
            FLog.d("Tbs", "initLocalTbsCore checkDownload")
            okHttpClient.newCall(
                Request.Builder()
                    .url(url)
                    .method("HEAD", null)
                    .build()
            ).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    FLog.e("Tbs", "initLocalTbsCore checkDownload failed: ${e.message}")
                    // A network failure falls back to the apk already on disk rather than
                    // reporting an error.
                    install()
                }

                override fun onResponse(call: Call, response: Response) {
                    val code = response.code
                    FLog.d("Tbs", "initLocalTbsCore checkDownload code: $code")
                    // Closing only releases the connection; headers already received can still be
                    // read below.
                    response.close()
                    if (code == 200) {
                        val eTag = response.header("Etag")
                        FLog.d("Tbs", "initLocalTbsCore checkDownload eTag: $eTag")
                        // For example, a stored ETag abc with a server ETag abc installs the local
                        // apk, while a server ETag abd triggers a full download.
                        if (eTag == cache.eTag) {
                            install()
                        } else {
                            download()
                        }
                    } else {
                        // A non-200 answer, such as a server that rejects HEAD, also keeps the
                        // local apk.
                        install()
                    }
                }
            })
        }

        // A HEAD check is made only when a non-empty apk exists and the cache parses with the same
        // URL and a non-blank ETag; every other case downloads.
        if (apkFile.exists() && apkFile.length() > 0) {
            var cache: TbsCoreDownloadInfoCache? = null
            if (cacheFile != null && cacheFile.exists()) {
                var cacheText = cacheFile.readText()
                if (!cacheText.isBlank()) {
                    // Malformed JSON yields null, which leads to a fresh download.
                    cache = try {
                        gSon.fromJson(cacheText, TbsCoreDownloadInfoCache::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    FLog.d("Tbs", "initLocalTbsCore cache: $cache")
                }
            }
            if (cache != null && cache.url == url && !cache.eTag.isNullOrBlank()) {
                checkDownload(cache)
            } else {
                download()
            }
        } else {
            download()
        }
    }

    /**
     * isX5InitFinished is the caller's view of an earlier X5 init; below it decides whether to
     * stop early and whether to clear cookies after a reset.
     */
    fun checkInit(isX5InitFinished: Boolean = false, finAppConfig: FinAppConfig, callback: InitCallback? = null) {
        if (finAppConfig.isDisableTbs) {
            FLog.d("Tbs", "Tbs is disabled")
            callback?.onDisabled()
            return
        }
        QbSdk.disableSensitiveApi()
        //设置日志回调
        TbsLog.setTbsLogClient(TbsLogClient(context))
        if (finAppConfig.isUseLocalTbsCore) {
            val version = QbSdk.getTbsVersion(context)
            FLog.d("Tbs", "tbsVersion: $version")
            // A positive version means a core is already installed, so nothing is downloaded or
            // installed.
            if (version > 0) {
                FinAppClient.setX5InitFinished(true)
                callback?.onReady()
            } else {
                initLocalTbsCore(finAppConfig, callback)
            }
        } else {
            val canLoadX5 = QbSdk.canLoadX5(context)
            FLog.d("Tbs", "Tbs canLoadX5: $canLoadX5")
            if (canLoadX5) {
                // If X5 can load and FinAppClient already records a finished init that the caller
                // did not report, ready is signalled at once and the listener and re-init are
                // skipped; if the caller passed true, initialisation runs again.
                if (!isX5InitFinished && FinAppClient.isX5InitFinished(context)) {
                    callback?.onX5Ready(true, true)
                    return
                }
            } else {
                // When X5 cannot load, QbSdk state is reset, and cookies for the configured
                // domains are dropped only if an earlier init had finished.
                QbSdk.reset(context)
                if (isX5InitFinished) {
                    removeCookies(finAppConfig)
                }
            }
            QbSdk.setDownloadWithoutWifi(true)
            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(switch: Int) {
                    FLog.d("Tbs", "Tbs onDownloadFinish : $switch")
                    // Only code 100 counts as a successful download.
                    callback?.onDownloadFinished(switch == 100)
                }

                override fun onDownloadProgress(progress: Int) {
                    FLog.d("Tbs", "Tbs onDownloadProgress : $progress")
                    callback?.onDownloadProgress(progress)
                }

                override fun onInstallFinish(switch: Int) {
                    FLog.d("Tbs", "Tbs onInstallFinish : $switch")
                    // Only code 200 counts as installed, and the notice reaches the main thread
                    // 2000 ms later.
                    if (switch == 200) {
                        handler.postDelayed({
                            // Clears every other pending post on this handler, so if 200 arrives
                            // twice within 2 s, the first delayed run cancels the second and
                            // onInstallFinished fires once.
                            handler.removeCallbacksAndMessages(null)
                            callback?.onInstallFinished()
                        }, 2000)
                    }
                }
            })
            // TbsX5Callback receives the caller's callback together with the flags computed above.
            QbSdk.initX5Environment(context, TbsX5Callback(callback, canLoadX5, isX5InitFinished, finAppConfig))
        }
    }

}
