/*
 * Stores and reads a Base64-encoded string under one fixed key in the APK v2 signing block, using
 * Walle's ChannelWriter and ChannelReader. verifyV2Signature must run first, because it sets the
 * v2Signed flag, and both read and write return immediately while that flag is false. The flag is
 * shared state on the instance, so the most recently verified file governs later calls, whatever
 * path they pass. Failures are only logged.
 */
package com.dalsalor.yiyuan.utils

import com.meituan.android.walle.ChannelReader
import com.meituan.android.walle.ChannelWriter
import app.shared.core.util.codec.Base64Utils
import tsch.stech.qtech.util.LogUtils
import tsch.stech.sqtech.V2SignatureChecker
import java.io.File
import java.util.HashMap

class V2SignUtils{
    companion object {
        /**
         * The singleton is created once under a lock. The constructor is still public, and any
         * other instance keeps its own flag.
         */
        val INSTANCE: V2SignUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){ V2SignUtils() }
    }

    // 默认没有v2签名
    private var v2Signed = false
    private val tag = "----V2SignUtils----"
    /**
     * Reads and writes must use this same key in the extra-info map.
     */
    private val channelInfoKey = "ajkj_yiyuan_group_channelInfo"

    // 读取v2区块中的信息
    fun readChannelInfo(filePath: String): String {
        // 未v2签名的不处理
        if(!v2Signed) return ""
        try {
            val file = File(filePath)
            if (file.exists()) {
                // 获取渠道
                val channelInfo = ChannelReader.get(file)
                // This is null when the block carries no Walle channel data, and then an empty
                // string is returned.
                val extraInfo = channelInfo?.extraInfo
                return if (extraInfo != null) {
                    // Kotlin's String(ByteArray) and toByteArray both default to UTF-8, so the
                    // text round-trips.
                    String(Base64Utils.base64Decode(extraInfo[channelInfoKey]))
                }else{
                    ""
                }
            } else {
                LogUtils.logError(tag, "getInfoInSignArea包体不存在")
            }
        } catch (e: Exception) {
            LogUtils.logError(tag, "获取V2签名区的信息错误")
            e.printStackTrace()
        }
        return ""
    }

    // 判断当前包体是否已经v2签名
    fun verifyV2Signature(filePath: String): Boolean{
        // The flag is reset first, so a missing file or a thrown check leaves it false.
        v2Signed = false
        val file = File(filePath)
        if (file.exists()) {
            try {
                v2Signed = V2SignatureChecker.hasV2Signature(file)
            } catch (e: Exception) {
                LogUtils.logError(tag, "判断包体是否V2签名出现错误")
                e.printStackTrace()
            }
        }
        return v2Signed
    }

    // v2签名包体存储信息
    fun writeChannelInfo(filePath: String, info: String){
        // 未v2签名的不处理
        if(!v2Signed) return
        try {
            val file = File(filePath)
            if (file.exists()) {
                val channelInfo : MutableMap<String, String> = HashMap()
                channelInfo[channelInfoKey] = Base64Utils.base64Encode(info.toByteArray())
                // No channel name is passed, only the extra-info map.
                ChannelWriter.put(file, null, channelInfo)
            } else {
                LogUtils.logError(tag, "包体不存在")
            }
        } catch (e: Exception) {
            LogUtils.logError(tag, "V2签名包体存储信息错误")
            e.printStackTrace()
        }
    }
}
