/*
 * Resolves a device OAID by trying four sources in order: an in-memory value, a persisted
 * OAIdCache entry, a value published through SdkShared, and finally the MdidSdkHelper SDK. The
 * first source that answers is copied into memory, and shared or device results are also written
 * to the cache, so later calls stop earlier. loadOAIdLibrary and initCert prepare the native
 * library and certificate that the device query uses, and certLoaded also decides whether an empty
 * device result is stored. Device queries are suspend functions that turn SDK callbacks into
 * coroutines, with a timeout on the first initialization.
 */
package com.dalsalor.yiyuan.utils.oaid

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.dalsalor.yiyuan.utils.extension.resumeSafely
import com.dalsalor.yiyuan.utils.sdk.SdkShared
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * OAID管理器
 */
class OAIdManager(
    private val showLog: Boolean,
    private val cache: OAIdCache
) {
    companion object {

    }

    /** 内存中的OAID */
    private var oaid: String = ""

    /** OAID证书是否加载成功 */
    private var certLoaded = false

    /**
     * 加载OAID库
     */
    fun loadOAIdLibrary() {
        // A failure to load the native library is only logged, and nothing here stops later SDK
        // calls from running.
        try {
            System.loadLibrary("msaoaidsec")
            logOAId("load OAId library success")
        } catch (e: Throwable) {
            logOAId("load OAId library failed: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 初始化OAID证书
     * @param context 上下文
     * @param certContent 证书内容
     */
    fun initCert(context: Context, certContent: String) {
        // Succeeds at most once. Empty content is ignored, and a failed attempt leaves certLoaded
        // false so the call can be retried.
        if (!certLoaded && certContent.isNotEmpty()) {
            try {
                MdidSdkHelper.InitCert(context, certContent)
                certLoaded = true
                logOAId("load OAId cert success")
            } catch (e: Throwable) {
                certLoaded = false
                logOAId("load OAId cert failed: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取OAID
     * @param context 上下文
     */
    suspend fun getOAId(context: Context): String? {
        // 内存缓存的 OAId
        if (oaid.isNotEmpty()) {
            logOAId("get OAId from memory: $oaid")
            return oaid
        }

        // 本地缓存的 OAId
        val cacheOAId = readCachedOAId(context)
        // Any non-null cached value is accepted without checking whether it is empty.
        if (cacheOAId != null) {
            oaid = cacheOAId

            logOAId("get OAId from cache: $oaid")
            return cacheOAId
        }

        // 共享的 OAID
        val sharedOAId = SdkShared.shared?.oaid
        if (sharedOAId != null && sharedOAId.isNotEmpty()) {
            oaid = sharedOAId
            saveOAId(context = context, oaid = sharedOAId)

            logOAId("get OAId from shared: $sharedOAId")
            return sharedOAId
        }

        // 设备获取的 OAID
        val deviceSsOAId = getOAIdFormDevice(context)
        // Only when the certificate was never loaded is an empty result returned without being
        // stored. With a loaded certificate, an empty device value is still kept in memory and
        // saved to the cache.
        if (!certLoaded && deviceSsOAId.isEmpty()) {
            logOAId("get OAId failed")
            return ""
        }

        oaid = deviceSsOAId
        saveOAId(context = context, oaid = deviceSsOAId)

        logOAId("get OAId from device: $deviceSsOAId")
        return deviceSsOAId
    }

    /**
     * 读取本地缓存的OAID
     * @param context 上下文
     */
    private fun readCachedOAId(context: Context): String? {
        return cache.read(context)
    }

    /**
     * 保存OAID
     * @param context 上下文
     * @param oaid OAID
     */
    private fun saveOAId(context: Context, oaid: String?) {
        cache.save(context, oaid)
    }

    /**
     * 判断是否有缓存的OAID
     * @param context 上下文
     */
    fun hasCachedOAId(context: Context) = readCachedOAId(context) != null

    /**
     * 判断是否有共享的OAID
     */
    fun hasSharedOAId() = SdkShared.shared?.oaid?.isNotEmpty() == true

    private suspend fun getOAIdFormDevice(context: Context): String {
        return try {
            // Initialization is limited to 5000 ms. A timeout yields null, which leads to an empty
            // OAID.
            val supplier = withTimeoutOrNull(5000) {
                initIdSupplier(context)
            }

            if (supplier == null || !supplier.isSupported) {
                logOAId("OAId supplier is not supported")
                return ""
            }

            // There are three outcomes. An unrestricted id is sanitized and returned. A restricted
            // id with no way to ask the user gives empty. Otherwise the user is asked and, if they
            // grant it, the SDK is initialized again to read the id.
            return if (!supplier.isLimited) {
                // OAID没有被限制，直接返回用户的OAID
                val notLimitedOAId = sanitizeOAId(supplier.oaid)
                logOAId("OAId is not limited: $notLimitedOAId")
                notLimitedOAId
            } else if (!supplier.isSupportRequestOAIDPermission) {
                logOAId("OAId is limited and rejected by user")
                ""
            } else {
                val allowed = requestOAIdPermission(context = context)
                if (allowed) {
                    // 用户允许开放OAID
                    val allowSupplier = initIdSupplier(context)
                    val allowOAId = sanitizeOAId(allowSupplier?.oaid)

                    logOAId("OAId is limited but user allowed: $allowOAId")
                    allowOAId
                } else {
                    logOAId("OAId is limited and rejected by user")
                    ""
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure yields an empty OAID instead of propagating.
            e.printStackTrace()
            logOAId("get OAId form device failed: ${e.message}")
            ""
        }
    }

    private suspend fun initIdSupplier(context: Context): IdSupplier? = suspendCancellableCoroutine { continuation ->
        val code = MdidSdkHelper.InitSdk(
            context, // 任意上下文
            showLog, // 是否输出日志
            true,
            false,
            false,
            InitSdkListener(continuation)
        )

        // For these two codes the result is left to InitSdkListener. Any other code resumes at
        // once with null, which getOAIdFormDevice treats as unsupported.
        if (code != 1008610 && code != 1008614) {
            // 直接返回
            continuation.resumeSafely(null)
        }
    }

    /**
     * Suspends until PermissionListener resumes the continuation with the user's decision.
     */
    private suspend fun requestOAIdPermission(context: Context): Boolean = suspendCancellableCoroutine { continuation ->
        MdidSdkHelper.requestOAIDPermission(context, PermissionListener(continuation))
    }

    @SuppressLint("LogNotTimber")
    private fun logOAId(message: String) {
        // Logs at error level whatever showLog says, since showLog only goes to the SDK's own
        // initialization.
        Log.e("OAIdManager", message)
    }

    /**
     * Null, or any id containing seven consecutive zeros, becomes empty. For example,
     * "ab0000000cd" gives "" while "ab12cd" is returned unchanged.
     */
    private fun sanitizeOAId(ssOaid: String?): String {
        if (ssOaid == null) {
            return ""
        }

        // 是否包含'0000000'字符串
        if (ssOaid.contains("0000000")) {
            return ""
        }

        return ssOaid
    }
}
