/*
 * A RuntimeException that carries only a message, with companion helpers that build diagnostic
 * text about the current download location. getStorageInfo calls getPathInfo and appends its text
 * at the end. Every segment starts with ";", so the strings can be joined onto another message
 * directly.
 */
package com.dalsalor.yiyuan.utils.bugly

import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.util.FileUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.AppState

class DownloadException(message: String?) : RuntimeException(message) {
    companion object {
        fun getStorageInfo(): String {
            return getPathInfo().let {
                // True only when the download path is the same string as the external path.
                val isExternal = AppState.downloadPath == AppState.externalPath
                val hasStoragePermission = LoginHelper.hasStoragePermissions(BTApp.getContext())
                // Falls back to an empty account name when there is no user data.
                val username = LoginHelper.getUserData()?.username.orEmpty()
                ";账号：${username};是否是外置存储：${isExternal};是否有存储权限：${hasStoragePermission}$it"
            }
        }

        fun getPathInfo(): String {
            return AppState.downloadPath.let {
                // The free-space value is inserted exactly as FileUtils.getFreeSpace returns it.
                val space = FileUtils.getFreeSpace(it)
                ";下载路径：$it;存储剩余空间大小：$space"
            }
        }
    }
}
