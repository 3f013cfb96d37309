/*
 * Reads a channel string from the app's own installed APK. readChannel checks the file, reads its
 * channel entries as a map, and decodes one entry from Base64 to UTF-8 text. getChannelSafely
 * turns a null result or any thrown failure into an empty string.
 */
package tsch.stech.qtech.util

import android.content.Context
import android.util.Base64

import java.io.File
import java.nio.charset.StandardCharsets

import core.channel.reader.apk.ApkChannelReader
import core.support.apk.ApkVerifier

object ChannelReader {
    /**
     * 读取APK文件中的渠道号信息。
     * 该方法首先检查APK文件是否存在，然后验证APK文件的有效性，
     * 接着读取APK文件中的渠道号，并对渠道号进行Base64解码和UTF-8解码，
     * 最后返回解码后的渠道号字符串。
     * 如果任何步骤出错，方法将返回空字符串。
     *
     * @param context 用于获取APK文件路径的上下文对象
     * @return 解码后的渠道号字符串，如果读取失败则返回空字符串
     */
    fun getChannelSafely(context: Context): String {
        return try {
            readChannel(context) ?: ""
        } catch (_: Throwable) {
            ""
        }
    }

    fun readChannel(context: Context): String? {
        val apkFile = File(context.packageCodePath)
        // Null marks each early failure: a missing file, failed verification, or no channel map.
        if (!apkFile.exists()) return null
        if (!ApkVerifier.isValid(apkFile)) return null

        val channelMap = ApkChannelReader.read(apkFile).toMap() ?: return null
        val decoded = Base64.decode(channelMap["com_dalsalor_yiyuan_inspection_channel"], Base64.NO_WRAP)
        return String(decoded, StandardCharsets.UTF_8)
    }

    /** The channel JSON in what readChannel returned, null when there is none. */
    fun parseChannel(content: String?): String? = content?.trim()?.takeIf { it.isNotEmpty() }
}
