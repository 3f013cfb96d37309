package com.dalsalor.yiyuan.main.download

import android.content.Context
import tsch.stech.qtech.for_.download.DownloadManager

/**
 * The download queue's state for the screens: a new download waits in the queue while the
 * download engine already runs as many tasks as it may (DownloadManager.maxRunning).
 */
class DownloadConfig private constructor(private val context: Context) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context): DownloadConfig = DownloadConfig(context.applicationContext ?: context)
    }

    /** A download started now would wait in the queue. */
    fun isInQueue(): Boolean = DownloadManager.getInstance(context).isBusy

    fun shouldQueue(): Boolean = isInQueue()

    val isWaitingEnabled: Boolean
        get() = isInQueue()
}
