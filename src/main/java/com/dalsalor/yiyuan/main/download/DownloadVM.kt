/*
 * Passes the download manager's task list to setData, creating the manager on a background thread
 * when it does not exist yet.
 */
package com.dalsalor.yiyuan.main.download

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.vm.BaseVM
import kotlin.concurrent.thread
import tsch.stech.qtech.for_.download.DownloadManager2

class DownloadVM : BaseVM<List<DownloadEntity>>() {

    fun check(activity: DownloadActivity) {
        // An existing manager is read at once, so setData runs on the caller's thread.
        if (DownloadManager2.peekInstance() != null) {
            setData(DownloadManager2.getInstance(activity).tasks)
        }

        // 下载管理器尚未创建时，在子线程中创建并读取任务列表
        if (DownloadManager2.peekInstance() == null) {
            thread {
                setData(DownloadManager2.getInstance(activity).tasks)
            }
        }
    }
}
