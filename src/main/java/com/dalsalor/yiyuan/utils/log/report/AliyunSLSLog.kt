/*
 * Sends tagged log lines to a remote log service through one shared producer client, and caches
 * them on the device until that client exists and is authorized. init() starts a coroutine that
 * fetches the allowed tag list. If the user is logged in, it then fetches connection parameters
 * and builds the config and client from them. Until needsReAuth becomes false, addLog writes
 * entries into the monitor cache as "tag|content" strings. Each successful validation in
 * updateConfig flushes that cache through ACMMonitorUploader. The send callback refreshes
 * credentials on auth or parameter failures and destroys the client after five refreshes.
 */
package com.dalsalor.yiyuan.utils.log.report

import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.config.LogReportParamBean
import com.dalsalor.yiyuan.manager.UUIDManager
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.extension.valueOrNull
import com.nirvana.tools.logger.ACMMonitor
import com.nirvana.tools.logger.model.ACMMonitorRecord
import com.nirvana.tools.logger.upload.ACMUpload
import coroutine.AppScope
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliyunSLSLog {

    companion object {
        val instance: AliyunSLSLog
            get() = SingletonHolder.shared
    }

    object SingletonHolder {
        val shared = AliyunSLSLog()
    }

    /**
     * Created once per instance and attached to every config, so all logs from one app run share
     * the same sessionId tag.
     */
    private val sessionId: String by lazy { UUID.randomUUID().toString() }
    private val scope = AppScope.get()
    private var client: LogProducerClient? = null
    private var initJob: Job? = null
    private var producerConfig: LogProducerConfig? = null
    /**
     * Only grows, because addAll never clears it. While it is empty, addLog still caches every
     * tag, but the live path and the cache upload both require membership, so nothing is sent.
     */
    private val tags: MutableSet<String> = mutableSetOf()
    /**
     * Starts true so that addLog caches everything until the first config validates.
     */
    private var needsReAuth = true
    private var authRetryCount = 0
    private val monitor: ACMMonitor by lazy {
        ACMMonitor(
            BTApp.getContext(),
            ACMMonitorUploader(),
            "yiyuan_sls"
        )
    }
    fun init() {
        // 如果已初始化，检测鉴权状态
        if (client != null) {
            // The client is already built, so only refresh credentials when the last validation or
            // send failed.
            if (needsReAuth) {
                reAuth()
            }
            return
        }
        // Keeps a second init() call from starting another fetch while the first coroutine is
        // still running.
        if (initJob?.isActive == true) return
        initJob = scope.launch {
            // 获取阿里云日志配置
            initSupportTags()
            try {
                // Parameters are null when the user is not logged in or the request fails. In that
                // case client stays null, so a later init() call starts over.
                createClient(getInitParams() ?: return@launch)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun initSupportTags() {

        // A thrown request becomes null, and a failed response or one with null data falls through
        // to the default-tags message, leaving tags unchanged.
        runCatching {
            BTApp.getInstances().getHttpServerKt()
                .getSwitchList(
                    BasePresenter.buildParams(
                        hashMapOf("code" to "appLogReportSwitchList")
                    )
                )
        }.valueOrNull()?.takeIf { !it.isFail }?.data?.let {
            if (it.isNotEmpty()) {
                logDebug("Supported log tags: ${it.joinToString(", ")}")
                tags.addAll(it)
            } else {
                logDebug("Failed to get supported log tags, using default tags.")
            }
        } ?: let {
            logDebug("Failed to get supported log tags, using default tags.")
        }
    }

    private fun buildConfig(params: LogReportParamBean): LogProducerConfig {
        val config = LogProducerConfig(
            BTApp.getContext(),
            params.endpoint,
            params.project,
            params.logstore,
            params.keyId,
            params.keySecret,
            params.token
        )

        // 设置日志来源
        config.setSource("YiYuanApp")

        // These tags are fixed at build time. reAuth later updates only userId.
        config.addTag("sessionId", sessionId)
        config.addTag("packageName", "com.norteria.yiyuan")
        config.addTag("version", "5.8.2_332")
        config.addTag("buildType", "release")
        config.addTag("userId", AppUtils.getUserId())

        // 添加自定义标签（可选）
        config.addTag("guestId", UUIDManager.getInstance().uuid ?: "")

        // 配置持久化
        val logFile = this.getLogDir()
        // Persistence is switched on only when a writable directory was found.
        if (!logFile.isNullOrEmpty() && logFile.isNotEmpty()) {
            config.setPersistent(1) // 启用持久化
            config.setPersistentFilePath(logFile) // 设置持久化文件路径
            config.setPersistentMaxFileCount(10) // 最多缓存10个文件
            // 1024 * 1024 * 7 = 7,340,032 bytes per file.
            config.setPersistentMaxFileSize(1024 * 1024 * 7) // 每个文件最大7MB
            config.setPersistentMaxLogCount(65536) // 每个文件最多缓存65536条日志
        }
        return config
    }
    /**
     * Tries external files, then external cache, then internal cache, and returns null only if all
     * three are null. The result is a file path named "log" inside the chosen directory.
     */
    private fun getLogDir(): String? {
        val context = BTApp.getContext()
        var logDir =
            context.getExternalFilesDir("yiyuan_sls_logs") // 不需要WRITE_EXTERNAL_STORAGE权限
        if (logDir == null) logDir = context.externalCacheDir?.let { File(it, "yiyuan_sls_logs") }
        if (logDir == null) logDir = context.cacheDir?.let { File(it, "yiyuan_sls_logs") }
        if (logDir == null) return null
        if (!logDir.exists()) logDir.mkdirs()
        return File(logDir, "log").absolutePath
    }
    /**
     * Returns null when the user is logged out, when the request throws, or when the response is a
     * failure or has no data. The network call runs on the IO dispatcher.
     */
    private suspend fun getInitParams(): LogReportParamBean? {
        if(AppUtils.isLogin().not()) {
            logDebug("get init params failed: not logged in")
            return null
        }
        return withContext(Dispatchers.IO) {
            val result = runCatching {
                BTApp.getInstances().getHttpServerKt()
                    .getLogReportParam(BasePresenter.buildParams(HashMap<String, Any>()))
            }.getOrNull()
            if (result?.data == null || result.isFail) {
                logDebug("get init params failed: ${result?.message ?: "unknown error"}")
                null
            } else {
                logDebug("get init params success: ${result.data}")
                result.data
            }
        }
    }
    private fun createClient(result: LogReportParamBean) {
        val config = buildConfig(result)

        // 初始化 LogProducerClient
        val client = LogProducerClient(config) { resultCode, requestId, errorMessage, logBytes, compressedBytes ->
            // 回调函数，用于处理日志发送结果
            val producerResult = LogProducerResult.fromInt(resultCode)
            logDebug("LogProducerCallback: resultCode=$resultCode, errorMessage=$errorMessage")
            // With authRetryCount at 0 through 4, each failure increments the count and calls
            // reAuth. The sixth consecutive failure reaches 5 and destroys the client. The count
            // is reset to 0 only when a config validates.
            if (producerResult == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED
                || producerResult == LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID) {
                needsReAuth = true
                if (authRetryCount >= 5) {
                    logDebug("Authentication expired, max retry count reached. Please reinitialize the SDK.")
                    destroyClient()
                    return@LogProducerClient
                }
                authRetryCount++
                reAuth()
            }
        }

        // Both fields must be set before updateConfig, because a valid config triggers a cache
        // flush, and the uploader reads client.
        producerConfig = config
        this.client = client
        updateConfig(config)
    }

    private fun updateConfig(config: LogProducerConfig) {

        // isValid() returns an int, and only 1 counts as valid.
        val isValid = config.isValid() == 1

        if (isValid) {
            uploadMonitor()
            authRetryCount = 0
        }
        needsReAuth = !isValid
    }

    private fun reAuth() {
        // Does nothing once destroyClient has cleared the config. After that, only init() can
        // rebuild the client.
        val config = producerConfig ?: return
        scope.launch initParam@{
            val param = getInitParams() ?: return@initParam
            // Empty endpoint, project or logstore values keep the previous settings. The key,
            // secret and token are always replaced.
            if (param.endpoint.isNotEmpty()) {
                config.setEndpoint(param.endpoint)
            }
            if (param.project.isNotEmpty()) {
                config.setProject(param.project)
            }
            if (param.logstore.isNotEmpty()) {
                config.setLogstore(param.logstore)
            }
            config.addTag("userId", AppUtils.getUserId())
            config.resetSecurityToken(
                param.keyId,
                param.keySecret,
                param.token
            )
            // Re-validating here clears needsReAuth and flushes cached logs when the new
            // credentials are valid.
            updateConfig(config)
        }
    }

    private fun destroyClient() {
        // Clearing client sends later addLog calls back to the cache path. needsReAuth was already
        // set by the callback.
        client?.destroyLogProducer()
        client = null
        producerConfig = null
    }

    private fun encodeCacheLog(tag: String, content: String): String {
        return "$tag|$content"
    }

    internal fun decodeCacheLog(content: String): Pair<String, String>? {
        // Splits only at the first "|". For example, tag "net" with content "a|b" is stored as
        // "net|a|b" and decodes to ("net", "a|b"). A string with no "|" returns null.
        return content.split("|", limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] }
    }

    fun addLog(tag: String, content: String) {
        // Empty tags or contents are dropped on both the live and the cache path.
        if (tag.isEmpty() || content.isEmpty()) return
        if (client == null || needsReAuth) {
            // The cache accepts a tag while the allowed list is empty or contains it. The live
            // path below requires a match.
            if (tags.isEmpty() || tags.contains(tag)) {
                monitor.monitor(encodeCacheLog(tag, content), 2)
            }
            return
        }
        if (!tags.contains(tag)) return
        // Each entry becomes one Log with the tag as the key and the content as the value.
        client?.addLog(Log().also { log ->
            log.putContent(tag, content)
        })
    }

    private fun logDebug(msg: String) {
        android.util.Log.d("AliyunSLSLog", msg)
    }

    fun uploadMonitor() {
        monitor.uploadManual()
    }

    private inner class ACMMonitorUploader: ACMUpload {
        /**
         * A null list returns true. A missing client returns false. Records that are not
         * ACMMonitorRecord, cannot be decoded, or have a tag outside tags are skipped, and the
         * result is still true.
         */
        override fun upload(recordList: List<*>?): Boolean {
            logDebug("ACMMonitorUploader: Uploading cached logs")
            recordList ?: return true
            val client = client ?: return false
            val logCount = recordList.asSequence().mapNotNull {
                (it as? ACMMonitorRecord)?.content
            }.mapNotNull {
                decodeCacheLog(it)
            }.filter {
                tags.contains(it.first)
            }.map {
                Log().apply {
                    putContent(it.first, it.second)
                }
            }.onEach {
                client.addLog(it)
            }.count()
            logDebug("ACMMonitorUploader: Uploaded $logCount cached logs")
            return true
        }

    }
}
