package tsch.stech.qtech.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.dalsalor.yiyuan.app.BTApp
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's open activities, oldest first, kept by the lifecycle callbacks BTApp registers, with
 * the foreground/background changes told to each registered [Callback]; plus the small helpers
 * the screens share.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    interface Callback {
        fun onForeground()

        fun onBackground()
    }

    private val activities = CopyOnWriteArrayList<Activity>()
    private val callbacks = CopyOnWriteArrayList<Callback>()
    private var startedCount = 0

    /** The last resumed activity; cleared when it is destroyed. */
    @JvmField
    var sTopActivityWeakRef: WeakReference<Activity?> = WeakReference(null)

    @JvmStatic
    val topActivityRef: WeakReference<Activity?>
        get() = sTopActivityWeakRef

    @JvmStatic
    fun getActivityList(): List<Activity> = activities.toList()

    /** The resumed activity, else the newest open one; null when none is open. */
    @JvmStatic
    fun getTopActivity(): Activity? = sTopActivityWeakRef.get() ?: activities.lastOrNull()

    /** The APK last handed to the system installer. */
    var lastInstalledApk: java.io.File? = null
        private set

    fun recordInstall(file: java.io.File) {
        lastInstalledApk = file
    }

    @JvmStatic
    fun getCurrentActivity(): Activity? = getTopActivity()

    /** The web dialog's home page: the system property yiyuan.web.homeUrl, else the site's. */
    @JvmStatic
    fun homeUrl(): String = System.getProperty("yiyuan.web.homeUrl") ?: "https://web.example/wiki/home"

    /** The name of the page a report about [source] comes from: the top screen's class name. */
    @JvmStatic
    fun pageName(source: Any?): String = getTopActivity()?.javaClass?.simpleName ?: ""

    @JvmStatic
    fun getAppContext(): Context = BTApp.getContext()

    @JvmStatic
    fun getContext(): Context = getTopActivity() ?: BTApp.getContext()

    @JvmStatic
    fun registerCallback(callback: Callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    /** Finishes every open activity. */
    @JvmStatic
    fun clear() {
        for (activity in activities) {
            if (!activity.isFinishing) activity.finish()
        }
    }

    /** Finishes every activity above the main screen. */
    @JvmStatic
    fun finishToMain() {
        for (activity in activities.reversed()) {
            if (activity.javaClass.simpleName == "MainActivity") return
            activity.finish()
        }
    }

    /** Starts the screen from the top activity, or as a new task when none is open. */
    @JvmStatic
    fun startActivity(cls: Class<out Activity>) {
        val from = getTopActivity()
        val context: Context = from ?: BTApp.getContext()
        val intent = Intent(context, cls)
        if (from == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isUrlEmpty(url: CharSequence?): Boolean = url.isNullOrBlank()

    /** A guest has no user id (empty or "0"). */
    @JvmStatic
    fun isGuest(userId: CharSequence?): Boolean = userId.isNullOrBlank() || userId.toString() == "0"

    /** A community page's url with the community, game and circle ids appended as query parameters. */
    @JvmStatic
    fun buildJumpUrl(url: String?, communityId: Any?, gameId: Any?, circleId: Any?, circleTid: Any?): String =
        android.net.Uri.parse(url.orEmpty()).buildUpon()
            .appendQueryParameter("communityId", communityId?.toString().orEmpty())
            .appendQueryParameter("gameId", gameId?.toString().orEmpty())
            .appendQueryParameter("circleId", circleId?.toString().orEmpty())
            .appendQueryParameter("circleTid", circleTid?.toString().orEmpty())
            .build().toString()

    /** [url] with the user's openId added as a query argument; [url] as it is without an openId. */
    @JvmStatic
    fun appendOpenId(url: String?, openId: String?): String {
        val base = url.orEmpty()
        if (openId.isNullOrEmpty()) return base
        return base + (if (base.contains("?")) "&" else "?") + "openId=" + openId
    }

    /** A game's id as the page part of its wiki url. */
    @JvmStatic
    fun formatGameId(gameId: Int): String = gameId.toString()

    /** Whole minutes in a span of milliseconds, at least 1; empty for no span. */
    @JvmStatic
    fun formatDuration(millis: Long): String = if (millis <= 0) "" else maxOf(1L, millis / 60_000L).toString()

    @JvmStatic
    fun vibrateShort(context: Context, millis: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(millis)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) callbacks.forEach { it.onForeground() }
    }

    override fun onActivityResumed(activity: Activity) {
        sTopActivityWeakRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) callbacks.forEach { it.onBackground() }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (sTopActivityWeakRef.get() === activity) sTopActivityWeakRef = WeakReference(null)
    }
}
