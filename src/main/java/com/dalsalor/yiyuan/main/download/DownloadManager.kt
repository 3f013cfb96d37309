package com.dalsalor.yiyuan.main.download

import android.content.Context
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.for_.download.DownloadManager2

/**
 * The screens' view of the download records: a game's record by id, and whether its package is
 * installed or its APK downloaded. The records themselves are kept by DownloadManager2.
 */
class DownloadManager private constructor(context: Context) {

    private val manager: DownloadManager2 = DownloadManager2.getInstance(context)

    companion object {
        /** Download status of a finished APK (not yet installed). */
        private const val STATUS_DOWNLOADED = 2

        @Volatile
        private var instance: DownloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): DownloadManager =
            instance ?: synchronized(this) { instance ?: DownloadManager(context.applicationContext).also { instance = it } }

        @JvmStatic
        fun getInstance(): DownloadManager = getInstance(BTApp.getContext())

        @JvmStatic
        fun from(context: Context): DownloadManager = getInstance(context)

        @JvmStatic
        fun isInstalled(context: Context, packageName: String?): Boolean =
            !packageName.isNullOrEmpty() && DownloadManager2.isInstalled(context, packageName)

        @JvmStatic
        fun isGameInstalled(context: Context, packageName: String?): Boolean = isInstalled(context, packageName)

        /** The package's APK has finished downloading. */
        @JvmStatic
        fun isApkDownloaded(context: Context, packageName: String?): Boolean {
            if (packageName.isNullOrEmpty()) return false
            return getInstance(context).manager.findByPackageName(packageName)?.status == STATUS_DOWNLOADED
        }
    }

    fun getDownloadEntity(gameId: Int): DownloadEntity? = manager.findByGameId(gameId)

    fun getEntity(gameId: Int): DownloadEntity? = getDownloadEntity(gameId)

    fun getByGameId(gameId: Int): DownloadEntity? = getDownloadEntity(gameId)

    fun getTask(gameId: Int): DownloadEntity? = getDownloadEntity(gameId)
}
