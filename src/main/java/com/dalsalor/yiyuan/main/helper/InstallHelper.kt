package com.dalsalor.yiyuan.main.helper

import android.os.Build
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.manager.ChannelManager
import com.dalsalor.yiyuan.manager.UUIDManager
import com.tencent.bugly.crashreport.BuglyLog
import core.lib.app.analytics.ApkInstaller
import tsch.stech.qtech.util.ActivityStack
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.case_.crash.CrashReporter
import org.json.JSONObject
import java.io.File
import java.util.LinkedList

/**
 * There is a single lazy instance, so the observeForever observer registered in init is never
 * removed and lasts for the process.
 */
class InstallHelper private constructor() {

    private var installing = false
    private var pendingFiles = LinkedList<File>()

    init {
        observeAppStatus()
    }

    /**
     * While the app is resumed, the file installs at once. In the background, it waits if another
     * install is running or on Android 10 (Q) and above; below Q it installs at once.
     */
    fun enqueueInstall(file: File) {
        // A null value counts as not resumed.
        if (BTApp.getInstances().resumeStatus.value == true) {
            installing = true
            installFile(file)
        } else {
            if (installing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                // push adds to the front and installNext pops from the front, so the newest
                // waiting file installs first.
                pendingFiles.push(file)
            } else {
                installing = true
                installFile(file)
            }
        }
    }

    fun installFile(file: File) {
        installWithExtras(file)
        ActivityStack.recordInstall(file)
    }

    private fun installWithExtras(file: File) {
        // A channel that is not valid JSON throws here. The exception is reported, and that file
        // is not installed.
        try {
            if (StringUtils2.isEmpty(ChannelManager.getInstance().getChannel())) {
                ApkInstaller.install(file.absolutePath)
            } else {
                val channel = JSONObject(ChannelManager.getInstance().getChannel())
                channel.put("guestId", UUIDManager.getInstance().guestId)
                channel.put("packageName", "com.norteria.yiyuan")
                val extras = channel.toString()
                ApkInstaller.installWithExtras(file.absolutePath, extras)
            }
        } catch (e: Exception) {
            BuglyLog.e("InstallHelper", "guestId : ${UUIDManager.getInstance().guestId}")
            CrashReporter.reportThrowable(e)
        }
    }

    private fun observeAppStatus() {
        val resumeStatus = BTApp.getInstances().resumeStatus
        // Each return to the foreground installs at most one waiting file. With none left,
        // installing is cleared.
        resumeStatus.observeForever { status ->
            if (!status) return@observeForever

            if (pendingFiles.isNotEmpty()) {
                installNext()
            } else {
                installing = false
            }
        }
    }

    private fun installNext() {
        while (pendingFiles.isNotEmpty()) {
            val file = pendingFiles.pop()
            // Files deleted while waiting are skipped.
            if (file?.exists() == true) {
                installing = true
                installFile(file)
                return
            }
        }
        installing = false
    }

    companion object {
        private val INSTANCE: InstallHelper by lazy {
            InstallHelper()
        }

        @JvmStatic
        val instance: InstallHelper
            get() = INSTANCE
    }
}
