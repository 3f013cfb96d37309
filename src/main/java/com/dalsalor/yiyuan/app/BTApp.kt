package com.dalsalor.yiyuan.app

import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.EventDispatcher
import com.game.sdk.finclip.lifecyle.WebLifeCycle
import com.syvonix.lib.applet.client.AppletProcessApiManager
import com.syvonix.lib.applet.client.FinAppProcessClient
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.core.common.net.HttpServer
import app.core.common.net.HttpServerKt
import app.core.main.http.ApiFactory
import app.deviceid.ActivityTracker
import com.dalsalor.yiyuan.main.download.AppInstallReceiver
import com.dalsalor.yiyuan.main.download.DownloadWindowHelper
import com.dalsalor.yiyuan.manager.ActivityLifecycleManager
import com.dalsalor.yiyuan.manager.GlobalDataManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.oaid.OAIdCache
import com.dalsalor.yiyuan.utils.oaid.OAIdManager
import framework.common.data.analytics.Constant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.PrefStore
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter

/**
 * The application: holds the app-wide instance and context, the version, the start flags, and
 * registers the activity lifecycle tracking.
 */
class BTApp : Application() {

    /** True when the app was opened by a deep link from an outside SDK. */
    var startBySdk = false

    /** Whether the download and cache folders could be made at start. */
    var initDownCacheResult = false

    /** False while the screen is off. */
    var isScreenOn = true
        private set

    private var screenReceiver: BroadcastReceiver? = null

    /** True while the app is in the foreground. */
    val resumeStatus = MutableLiveData(false)

    @get:JvmName("httpServerValue")
    val httpServer: HttpServer by lazy { ApiFactory.createReportService() }

    @get:JvmName("httpServerKtValue")
    val httpServerKt: HttpServerKt by lazy { ApiFactory.createCommunityService() }

    // Callers read the services as httpServer and as getHttpServer() (Kotlin and Java alike).
    fun getHttpServer(): HttpServer = httpServer

    fun getHttpServerKt(): HttpServerKt = httpServerKt

    val loginUser: UserManager get() = UserManager.getInstance()

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        MMKV.initialize(this)
        LoginHelper.initAppContext(this)
        PrefStore.migrateFromSharedPreferences(this)
        readVersion()
        initDownCacheResult = AppState.initStorage(this)
        registerActivityLifecycleCallbacks(ActivityStack)
        ActivityStack.registerCallback(object : ActivityStack.Callback {
            override fun onForeground() = resumeStatus.postValue(true)
            override fun onBackground() = resumeStatus.postValue(false)
        })
        registerActivityLifecycleCallbacks(ActivityTracker(null))
        // The foreground state the floats follow (FloatDialogManager dismisses its float while it is false).
        ActivityLifecycleManager.getInstance().init(this)
        // The floating download window follows the download events from here on, and installs
        // and removals of packages update the download records.
        with(DownloadWindowHelper) { initDownloadWindow() }
        AppInstallReceiver().register(this)
        // The applet runtime's calls into the main process (this one): the game SDK's reports go to
        // the event dispatcher by name; the applet screens' lifecycle comes through WebLifeCycle.
        FinAppProcessClient.appletProcessApiManager.mainProcessCallHandler =
            AppletProcessApiManager.MainProcessCallHandler { name, params, callback ->
                EventDispatcher.dispatchEvent(name, params.orEmpty())
                callback.onSuccess(null)
            }
        FinAppProcessClient.appletLifecycleCallback = WebLifeCycle()
    }

    private fun readVersion() {
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            version = info.versionName ?: ""
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                info.versionCode
            }
        } catch (e: Exception) {
            version = ""
            versionCode = 0
        }
    }

    /** Follows the screen turning off and on; registers once. */
    fun registerScreenReceiver() {
        if (screenReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    Intent.ACTION_SCREEN_OFF -> isScreenOn = false
                    Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT -> isScreenOn = true
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        registerReceiver(receiver, filter)
        screenReceiver = receiver
    }

    /**
     * Starts crash reporting. It runs only where a crash-report app id is configured
     * (R.string.bugly_app_id); the build names none, so no report leaves the machine.
     */
    fun initBugConfig() {
        val appId = getString(R.string.bugly_app_id)
        if (appId.isEmpty()) return
        CrashReport.initCrashReport(this, appId, false)
    }

    /** Starts event reporting; called once the user agreed to the privacy terms. */
    fun initGrowIo() {
        EventReporter.started = true
    }

    /**
     * Reads the device OAID in the background (called once the user agreed to the privacy terms) and
     * hands it to GlobalDataManager; the last one read is kept under Constant.GET_OAID.
     */
    fun getOAID() {
        val manager = OAIdManager(false, object : OAIdCache {
            override fun read(context: Context): String? =
                PrefStore.getStringOrDefaultWithContext(context, Constant.GET_OAID, "").takeIf { !it.isNullOrEmpty() }

            override fun save(context: Context, oaid: String?) {
                PrefStore.putStringWithContext(context, Constant.GET_OAID, oaid ?: "")
            }
        })
        manager.loadOAIdLibrary()
        CoroutineScope(Dispatchers.IO).launch {
            GlobalDataManager.instance.setOaid(manager.getOAId(this@BTApp))
        }
    }

    companion object {
        private lateinit var sInstance: BTApp

        @JvmField
        var isConnect = false

        @JvmField
        var isInitSucc = false

        @JvmField
        var version: String = ""

        @JvmField
        var versionCode: Int = 0

        /** 2 selects the splash report; see SplashPresenter. */
        @JvmField
        var reportType: Int = 0

        @JvmStatic
        fun getInstances(): BTApp = sInstance

        @JvmStatic
        fun getContext(): Context = sInstance

        val instances: BTApp
            @JvmName("instancesProperty") get() = sInstance

        val context: Context
            @JvmName("contextProperty") get() = sInstance

        @JvmStatic
        fun isIsInitSucc(): Boolean = isInitSucc

        /** The platform's status bar height in pixels, 0 where it names none. */
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        /** The platform's user agent, empty when it has none. */
        @JvmStatic
        fun getUa(): String = System.getProperty("http.agent") ?: ""
    }
}
