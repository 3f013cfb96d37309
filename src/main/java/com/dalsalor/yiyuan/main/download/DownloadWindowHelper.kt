/*
 * Keeps a floating download-window service bound while downloads are running and overlay
 * permission is granted. initDownloadWindow connects three sources to one shared
 * DownloadServiceConnection. EventBus download events bind it. Delete and download broadcasts
 * refresh the service, and unbind it when BTApp's resumeStatus is true and no task has status 1.
 * Configuration-change broadcasts rebind it. The connection's isBinding and isBound flags make
 * repeated bind calls issue a single bindService, and unbind acts only after onServiceConnected.
 * The service calls the listener back, which unbinds when downloads go idle with no status-1 task
 * or when the window is closed.
 */
package com.dalsalor.yiyuan.main.download

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.download.service.DownloadWindowService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.module.bus.events.DownloadEntityHolder
import lib.base.common.bus.event.DownloadTaskEvent

object DownloadWindowHelper {

    private val tag = javaClass.simpleName

    class DownloadServiceConnection(
        private val context: Context,
        private val listener: DownloadWindowService.FloatWindowListener
    ) : ServiceConnection {

        private var isBound = false
        var service: DownloadWindowService.ServiceBinder? = null
        /**
         * Set from bindService until onServiceConnected, so a second bind() in that gap does
         * nothing.
         */
        private var isBinding = false

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.d(tag, "onServiceConnected: ")
            isBound = true
            isBinding = false
            // The cast requires DownloadWindowService's onBind to return a ServiceBinder; any
            // other binder throws ClassCastException here.
            this.service = service as DownloadWindowService.ServiceBinder
            this.service?.addListener(listener)
        }

        /**
         * Clears the binder and flags so a later bind() can bind again.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            releaseService()
        }

        private fun releaseService() {
            Log.d(tag, "onUnbind: ")
            isBound = false
            service?.removeListener(listener)
            service = null
        }

        fun bind() {
            if (!isBound && !isBinding) {
                isBinding = true
                Log.d(tag, "bindService: ")
                context.bindService(createServiceIntent(context), this, Context.BIND_AUTO_CREATE)
            }
        }

        /**
         * Does nothing until onServiceConnected has run, even while a bindService call is pending.
         */
        fun unbind() {
            if (!isBound) return
            try {
                Log.d(tag, "unBindService: ")
                context.unbindService(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            releaseService()
        }

        /**
         * Only an already connected service is unbound and bound again; an unconnected one is left
         * alone.
         */
        fun rebind() {
            if (!isBound) return
            unbind()
            bind()
        }
    }

    /**
     * 是否有正在进行中的下载任务
     */
    private fun hasActiveDownloads(context: Context): Boolean {
        val downloads = DownloadManager2.getInstance(context).tasks
        // True if any task's status equals 1; an empty task list gives false.
        return downloads.map { it.status }.any { it == 1 }
    }

    private fun createServiceIntent(context: Context): Intent {
        return Intent(context, DownloadWindowService::class.java)
    }

    fun hasOverlayPermission(context: Context): Boolean {
        // Below API 23 overlay permission is granted at install, so this returns true;
        // Settings.canDrawOverlays exists only from API 23.
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    /**
     * 初始化下载窗口
     */
    fun Application.initDownloadWindow() {
        // Nullable var because the listener must exist before the connection that receives it; it
        // is assigned right after, before bind() can hand the listener to the service.
        var serviceConnection: DownloadServiceConnection? = null
        val listener = object : DownloadWindowService.FloatWindowListener {
            override fun onDownloadsIdle() {
                if (!hasActiveDownloads(this@initDownloadWindow)) {
                    serviceConnection!!.unbind()
                }
            }

            override fun onWindowClosed() {
                serviceConnection!!.unbind()
            }
        }
        val connection = DownloadServiceConnection(this, listener)
        serviceConnection = connection
        EventBus.getDefault().register(object : Any() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: DownloadEntityHolder) {
                if (hasOverlayPermission(this@initDownloadWindow)) {
                    // Only entity statuses 0, 5, 7 and 14 bind the service; an event with status
                    // 1, for example, is ignored here.
                    when (event.entity.status) {
                        0, 5, 7, 14 -> {
                            connection.bind()
                        }
                    }

                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: DownloadTaskEvent) {
                // Unlike the entity event, this binds only when some task already has status 1.
                if (hasOverlayPermission(this@initDownloadWindow) && hasActiveDownloads(this@initDownloadWindow)) {
                    connection.bind()
                }
            }
        })
        object : DownloadBroadcastReceiver(this) {
            override fun onReceiveDeleteTask(pfgameid: Int, url: String) {
                refreshServiceState()
            }

            override fun onReceiveDownloader(downloadTask: DownloadEntity) {
                refreshServiceState()
            }

            // Both broadcast callbacks ignore their arguments and share this step; refresh is
            // skipped while service is null, that is, while unbound.
            private fun refreshServiceState() {
                connection.service?.refresh()
                if (BTApp.getInstances().resumeStatus.value == true && !hasActiveDownloads(this@initDownloadWindow)) {
                    connection.unbind()
                }
            }
        }.registerReceiver()

        // On a configuration change, rebind() unbinds and binds again only when the connection is
        // currently bound.
        registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    connection.rebind()
                }
            },
            IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
        )

    }


}
