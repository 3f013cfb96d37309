package com.dalsalor.yiyuan.main.home.helper

import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.util.DownloadManagerHolder

/** Re-sends every known download's status, so the download lists on screen redraw from it. */
fun DownloadManagerHolder.refreshList() {
    val manager = DownloadManager.getInstance(BTApp.getContext())
    manager.requests.values.toList().forEach { manager.broadcastTaskStatus(it) }
}
