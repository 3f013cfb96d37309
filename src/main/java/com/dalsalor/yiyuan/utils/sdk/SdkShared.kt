/*
 * Reads shared info packed into the installed APK's extra info block and hands out its jump link
 * while no jump time is stored. shared is parsed lazily on first access and cached for the
 * process. shouldJump requires a non-empty link and no stored time, and consumeJumpLink stores the
 * current time so that later calls return null.
 */
package com.dalsalor.yiyuan.utils.sdk

import com.meituan.android.walle.ChannelReader
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.sdk.SdkSharedInfo
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.SharedPrefUtils
import app.shared.core.util.codec.Base64Utils
import java.io.File
import java.nio.charset.StandardCharsets

object SdkShared {
    val shared: SdkSharedInfo? by lazy { readSharedInfoFromApk() }

    /**
     * 检查并获取跳转链接，返回后自动完成标记
     */
    @JvmStatic
    fun consumeJumpLink(): String? {
        // The time is stored before the link is returned, so the link counts as used even if the
        // caller never opens it.
        if (!shouldJump()) return null
        SharedPrefUtils.putString("key_last_sdk_shared_jump_time", System.currentTimeMillis().toString())
        return shared?.jumpLink
    }

    /**
     * 是否需要跳转：有跳转链接且还没跳转过
     */
    @JvmStatic
    fun shouldJump(): Boolean {
        val info = shared ?: return false
        val jumpLink = info.jumpLink ?: return false
        val lastJumpTime = SharedPrefUtils.getString("key_last_sdk_shared_jump_time")
        // Only whether a time is stored matters, not its value.
        return jumpLink.isNotEmpty() && lastJumpTime == null
    }

    /**
     * 从安装包的附加信息中读取 Base64 编码的共享信息并解析
     */
    private fun readSharedInfoFromApk(): SdkSharedInfo? {
        val application = BTApp.getContext() ?: return null
        val apkFile = File(application.packageCodePath)
        if (!apkFile.exists()) return null
        // Any read or parse failure is printed and yields null, which lazy then caches for the
        // process.
        return try {
            val zipFile = ChannelReader.get(apkFile)
            val metadata = zipFile?.extraInfo
            val sharedInfo = zipFile?.let { metadata?.get("ajkj_sdk_info") }
            if (sharedInfo.isNullOrEmpty()) {
                return null
            }
            // The Base64 value is decoded as UTF-8 JSON and mapped to SdkSharedInfo.
            val decodeData = String(Base64Utils.base64Decode(sharedInfo), StandardCharsets.UTF_8)
            GsonUtils.fromJson(decodeData, SdkSharedInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
