package backend

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.common.core.helper.cloud.HookTipManager
import app.core.common.fragment.FragmentFactory
import app.core.main.http.ApiFactory
import com.dalsalor.common.db.db.DownloadDataBase
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.home.helper.ShareElementJumpHelper
import com.dalsalor.yiyuan.manager.UserManager
import com.netease.nimlib.sdk.memory.MemoryIm
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ActivityReflector
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.reflector.Reflector.reflector
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import tsch.stech.qtech.case_.h5.H5GameJumpUtils
import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.LoginHelper

/**
 * Runs the backend stand-in on 127.0.0.1 around each test (fresh data each time) with the app's API base URL pointed at
 * it. Each test starts signed out, with no main-screen tabs kept: a user signed in by an earlier test holds a token the fresh data does not know.
 */
class BackendRule : ExternalResource() {
    /** The screens this test opened and not yet destroyed, oldest first, each with its last lifecycle step. */
    private val screens = LinkedHashMap<Activity, Event>()

    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { screens[activity] = Event.ON_CREATE }
        override fun onActivityStarted(activity: Activity) { screens[activity] = Event.ON_START }
        override fun onActivityResumed(activity: Activity) { screens[activity] = Event.ON_RESUME }
        override fun onActivityPaused(activity: Activity) { screens[activity] = Event.ON_PAUSE }
        override fun onActivityStopped(activity: Activity) { screens[activity] = Event.ON_STOP }
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) { screens.remove(activity) }
    }

    override fun before() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        MemoryIm.reset()
        // a user answer an earlier test's late request posted after its queue was dropped leaves the user LiveData
        // pending for good (later posts never run): it is delivered now, then the user signs out
        val user = UserManager.getInstance().getUserLiveData()
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        if (LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.get(user) !== notSet)
            (LiveData::class.java.getDeclaredField("mPostValueRunnable").apply { isAccessible = true }.get(user) as Runnable).run()
        UserManager.getInstance().logout()
        FragmentFactory.getInstance().clearFragments() // a main screen an earlier test left keeps no tabs
        FragmentFactory.getInstance().release()
        HookTipManager.getInstance().setHookTip(null) // the start-up on-hook tip a splash test loaded would replace the free-trial button's word
        resetDownloads()
        resetActivityStack()
        // Main opens the home pop's full-screen ad once per process; a test's Main opens none (its exit transition hides
        // Main's views until a return no test makes): HomeFullAdvertisingActivityTest asks for it
        ShareElementJumpHelper::class.java.getDeclaredField("jumping").apply { isAccessible = true }.setBoolean(ShareElementJumpHelper.instance, true)
        // the file provider keeps its path table for the whole run: one read for an earlier test's app names that app's
        // folders, and a file of this test's folders (a downloaded package handed to the installer) would find no root
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // WorkManager (download report retries), which the manifest's start-up provider makes and Robolectric does not
        // install: a fresh one per test, in memory, running its work on the calling thread
        val now = Executor { it.run() }
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(now).setTaskExecutor(now).build(), WorkManagerTaskExecutor(now), true))
        BackendStandIn.start(0)
        BTApp.versionCode = BackendStandIn.RELEASE_CODE // the manifest's version (171) is older than the stand-in's release: the app runs as that release unless a test makes it older
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, BackendStandIn.appApiUrl())
    }

    override fun after() {
        closeCircles()
        resetSpread()
        // an endless view animation a test leaves running (a list's loading footer) would keep a later test's frames going
        WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.forEach { g.getRootView(it)?.let(::endAnimations) } }
        closeScreens()
        BTApp.isConnect = false // a test that set the network up leaves it as the app starts
        H5GameJumpUtils.getInstance().pendingJump = false // a guest's H5 game entry waits for a sign-in no later test makes
        resetDownloads()
        // what the closing posted to the main thread runs now: Robolectric drops the queue, and an app-wide LiveData
        // whose postValue was dropped never posts again (Main's home-float event, MainTabsTest)
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
        BackendStandIn.stop()
    }

    /**
     * Ends the screens the test left open, newest first, as the system would (their observers of app-wide events, such
     * as Main's of the home float, go with them), then takes every window still shown (dialogs, popups) off the screen:
     * their views detach, and drop their receivers, while Robolectric still holds them; no later test runs their frames.
     */
    private fun closeScreens() {
        shadowOf(Looper.getMainLooper()).idle() // what the screens posted runs while they live
        screens.toList().asReversed().forEach { (activity, step) ->
            val steps = reflector(ActivityReflector::class.java, activity)
            if (step == Event.ON_RESUME) steps.performPause()
            if (step != Event.ON_CREATE && step != Event.ON_STOP) steps.performStop(true, "stop()")
            steps.performDestroy()
        }
        screens.clear()
        WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.forEach { g.getRootView(it)?.let { root -> g.removeView(root, true) } } }
    }

    /** Ends the transfers a test started (their last broadcasts reach that test's receivers) and drops the download
     *  records and transfers it kept, so no later screen shows them or hears their broadcasts. */
    private fun resetDownloads() {
        DownloadManager.instance?.run {
            cancelAll()
            threadPool.shutdownNow()
            threadPool.awaitTermination(5, TimeUnit.SECONDS)
        }
        DownloadManager.instance = null
        DownloadManager2.instance?.tasks?.clear()
        DownloadDataBase.getInstance(RuntimeEnvironment.getApplication()).downloadTaskDao.run { allDownloadTask.forEach { delete(it) } }
    }
}

/** Forgets the activities earlier tests left open (never destroyed): this test's app opens none of them. */
private fun resetActivityStack() {
    (ActivityStack::class.java.getDeclaredField("activities").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    ActivityStack::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.setInt(null, 0)
    ActivityStack.sTopActivityWeakRef = WeakReference(null)
}

private fun endAnimations(view: View) {
    view.clearAnimation()
    if (view is ViewGroup) for (i in 0 until view.childCount) endAnimations(view.getChildAt(i))
}

/** Runs the main looper until [done] holds (requests answer on io threads) or [timeoutMillis] pass; tells whether it holds. */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return done()
}

/**
 * [waitFor] for a test that pauses the frame clock: each step moves the clock on 20 ms, so a frame a laid-out view
 * waits for runs (and lifts its barrier on the queue); a whole idle would not return then.
 */
fun waitForFrames(done: () -> Boolean) {
    repeat(400) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        if (done()) return
        Thread.sleep(50)
    }
    assertTrue(done())
}

/** [idleUntil], failing the test when [done] never holds. */
fun waitFor(done: () -> Boolean) = assertTrue(idleUntil(done = done))

/** The value once it is set and [until] holds for it (null if not within 10 s). */
fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T? {
    idleUntil { value?.let(until) == true }
    return value
}

/** Signs the stand-in's first user (or the one of [mobile]) in by phone and SMS code, as the login screen does. */
@JvmOverloads
fun signIn(mobile: String = "13800000001", code: String = "123456") {
    val login = BTApp.getInstances().httpServer
        .mobileLogin(BasePresenter.buildPostParams(mapOf("mobile" to mobile, "code" to code))).blockingFirst()
    LoginHelper.onLoginData(BTApp.getContext(), login.data)
}

/** The texts of the visible text views under [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A finger's tap at the middle of [view] as laid out, given to its window's root: whatever lies on top there gets it. */
fun touch(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
