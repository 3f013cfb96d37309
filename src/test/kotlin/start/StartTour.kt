package start

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Rect
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.core.ipc.aidl.server.AppAidlServerService
import app.core.main.http.ApiFactory
import backend.BackendStandIn
import com.dalsalor.yiyuan.app.BTApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import tsch.stech.sq.analytics.AppState

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher activity through BTApp
 * under Robolectric, agrees to the privacy dialog, follows each screen the app opens and prints what it shows (the
 * activity, its visible texts and their ids); then searches for the word in the system property `start.search`
 * (default 星) and prints the results. With `start.tap` (view id names, comma-separated) it taps each in turn on the
 * main screen instead, following each screen a tap opens: the way to reach a job from the start. Not a test: run it
 * alone with `-Dtest=StartTour`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp") // a phone's screen
class StartTour {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun tour() {
        ShadowChoreographer.setPaused(true)
        BackendStandIn.start(0)
        BTApp.versionCode = BackendStandIn.RELEASE_CODE // as in BackendRule: the app runs as the stand-in's latest release, so no update dialog covers Main
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, BackendStandIn.appApiUrl())
        ShadowStatFs.registerStats(AppState.downloadDir, 1_000_000, 1_000_000, 1_000_000) // a phone has free space (Robolectric's StatFs reports none until told)
        // the applet screens' bind reaches the app's own server service, as on a phone (Robolectric binds to nothing until told)
        val aidl = Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(aidl, ComponentName(app, AppAidlServerService::class.java),
            Robolectric.buildService(AppAidlServerService::class.java, aidl).create().get().onBind(aidl))
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest has no launcher activity")
            var activity = open(launch)
            for (step in 0 until 3) {
                val next = waitForNext(activity)
                if (next == null) {
                    println("-- ${activity.javaClass.simpleName} after its requests")
                    show(activity)
                    break
                }
                activity = open(next)
            }
            activity = returnTo(activity)
            val taps = System.getProperty("start.tap")
            if (taps == null) search(System.getProperty("start.search", "星"))
            else taps.split(',').forEach { step ->
                activity = when {
                    step.trim() == "back" -> activity.also { back(it) }
                    step.startsWith("type=") -> activity.also { type(it, step.substring(5)) }.let { shadowOf(it).nextStartedActivity?.let(::open) ?: it } // a field may open a screen (an @ the member picker)
                    step.startsWith("hold=") -> tap(activity, step.substring(5).trim(), hold = true)
                    step.trim() == "scroll" -> activity.also { scroll(it) }
                    step.trim() == "swipe" -> activity.also { swipe(it) }
                    step.trim() == "pull" -> activity.also { swipe(it, up = false) }
                    else -> tap(activity, step.trim())
                }
                activity = returnTo(activity)
            }
        } finally {
            System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
            BackendStandIn.stop()
        }
    }

    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** A screen that closed (by itself, as Main's full-screen ad, or by back or a finished login) returns to the one
     *  below, which resumes and is shown. */
    private fun returnTo(activity: Activity): Activity {
        val below = controllers.keys.last { !it.isFinishing }
        if (below === activity) return activity
        // a picker that closed with a result hands it to the screen that asked for it
        runCatching { shadowOf(below).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
        controllers.getValue(below).pause().resume()
        settle(1500)
        show(below)
        return below
    }

    /** Types the text after `:` into the shown field with the id before it (`type=et_phone:13800000001`). */
    private fun type(activity: Activity, step: String) {
        val root = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView
        val field = find(root) { it.id == id(step.substringBefore(':')) } as? EditText ?: error("no shown field for $step")
        println("-- type $step")
        field.setText(step.substringAfter(':'))
        settle(300)
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
        connect()
        settle(1500)
        show(activity)
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { show(it) } // one it opened at once (a notice)
        return activity
    }

    /** Agrees to a shown privacy dialog, then runs the clock until the screen starts another one. */
    private fun waitForNext(activity: Activity): Intent? {
        for (step in 0 until 40) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
                show(dialog)
                dialog.findViewById<View>(id("btn_agree"))?.let { touch(it, false) }
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            settle(100)
        }
        return null
    }

    /** Taps the first shown view with the id, or with the text after `text=` (or its nearest clickable parent), as a
     *  user can only when it has a size; opens the screen that starts. A `hold=` step long-presses it instead; `#n` after the name takes the n-th such view. */
    private fun tap(activity: Activity, name: String, hold: Boolean = false): Activity {
        val root = top(activity)
        val key = name.substringBefore('#') // `#n`: the n-th shown such view (a grid's second cell)
        val found = (if (key.startsWith("text=")) findAll(root) { it is TextView && it.text.toString() == key.substring(5) }
            else findAll(root) { it.id == id(key) }).filter { onScreen(it) }.getOrNull(name.substringAfter('#', "1").toInt() - 1)
            ?: error("no shown view on the screen for $name")
        var view: View? = found
        while (view != null && !(if (hold) view.isLongClickable else view.isClickable)) view = view.parent as? View
        check(view != null && view.width > 0 && view.height > 0) { "$name: nothing with a size to tap (${view?.width}x${view?.height})" }
        println("-- ${if (hold) "hold" else "tap"} $name")
        touch(found, hold) // on the screen, so it has a size
        settle(1500)
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { lastToast = it; println("-- toast: " + ShadowToast.getTextOfLatestToast()) }
        val next = shadowOf(activity).nextStartedActivity ?: return activity.also { show(it) }
            .also { ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing }?.let { d -> show(d) } }
            .also { shownPopup()?.let { p -> println("== popup"); print(p.contentView.rootView, "  ") } }
        if (next.component == null) return activity.also { println("== outside the app: $next"); show(it) } // the system's installer or browser
        return open(next)
    }

    private var lastToast: android.widget.Toast? = null

    /** The latest popup while it shows something (a popup of no size, as the keyboard-height one, is no window to touch). */
    private fun shownPopup() = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && onScreen(it.contentView) }

    /** The root of the window on top: a shown popup, else the latest shown dialog, else the screen. */
    private fun top(activity: Activity): View = shownPopup()?.contentView?.rootView
        ?: ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** A phone's back key goes to the window on top: a popup or dialog closes (or does what it does on back), the
     *  screen gets it only when nothing lies over it. */
    private fun back(activity: Activity) {
        println("-- back")
        val root = top(activity)
        if (root === activity.window.decorView) activity.onBackPressed()
        else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) root.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        settle(1500)
        if (!activity.isFinishing) show(activity).also { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { d -> show(d) } }
    }

    /** Whether some of [view] lies in its window, not scrolled or clipped away (a pager's other page). */
    private fun onScreen(view: View) = view.getGlobalVisibleRect(Rect())

    /** A finger on the middle of the view's shown part, given to its window's root: whatever lies on top there gets it;
     *  a hold stays down past the long-press time. */
    private fun touch(view: View, hold: Boolean) {
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val (x, y) = shown.exactCenterX() to shown.exactCenterY()
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        settle(if (hold) ViewConfiguration.getLongPressTimeout() + 200L else 60)
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Swipes the screen's first shown list that goes further down on by three quarters of its height, as a finger
     *  does, and shows the screen (a list that nears its end loads its next page). */
    private fun scroll(activity: Activity) {
        var view = find(activity.window.decorView) { it.canScrollVertically(1) }
        for (wait in 0 until 20) { // a list's page answers on an io thread, which a busy machine can keep for seconds
            if (view != null) break
            settle(500)
            view = find(activity.window.decorView) { it.canScrollVertically(1) }
        }
        if (view == null) error("nothing to scroll")
        println("-- scroll")
        view.scrollBy(0, view.height * 3 / 4)
        settle(1500)
        show(activity)
    }

    /** A finger drawn up over half the screen from below its middle, held still before it lifts (no fling): the list
     *  there moves, and first the header it collapses (a game page's tabs), as on a phone. Not [up] (`pull`): drawn
     *  down from above the middle, the list goes back toward its top. */
    private fun swipe(activity: Activity, up: Boolean = true) {
        val root = activity.window.decorView
        val (x, y, far) = Triple(root.width / 2f, root.height * (if (up) 3 else 1) / 4f, root.height / (if (up) 2f else -2f))
        val down = SystemClock.uptimeMillis()
        println(if (up) "-- swipe" else "-- pull")
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) { settle(20); root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - far * i / 10, 0)) }
        settle(300)
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - far, 0))
        settle(1500)
        show(activity)
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun findAll(view: View, match: (View) -> Boolean): List<View> = if (view.visibility != View.VISIBLE) emptyList()
        else listOfNotNull(view.takeIf(match)) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it), match) } } ?: emptyList())

    private fun search(word: String) {
        val intent = Intent().setClassName(app, "com.dalsalor.yiyuan.main.search.activity.SearchActivity")
        val activity = open(intent)
        val box = activity.findViewById<EditText>(id("search"))
        box.setText(word)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(2000)
        println("-- after searching for \"$word\"")
        show(activity)
    }

    /** As a device on Wi-Fi does: the default network has internet, and each network callback the app registered
     *  hears that it is available (Robolectric calls none by itself). */
    private fun connect() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)) // as older calls read it
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
    }

    /** Runs the app's clock on by [millis] in steps of 20 ms, however long each frame takes to draw (real fonts draw
     *  slowly), and gives the app's threads at least that much real time. */
    private fun settle(millis: Long) {
        repeat(maxOf(1, (millis / 20).toInt())) {
            // the clock moves on with each step, so frames run (an endless spinner cannot keep idle() busy)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // each frame is drawn, as on a phone, on a canvas of the window's size (a pager's smooth scroll moves on as it draws; a canvas without a size passes every child over, so a tab's page never came)
            (listOfNotNull(controllers.keys.lastOrNull { !it.isFinishing }?.window) +
                ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window }).forEach { it.decorView.draw(frame(it.decorView)) }
            Thread.sleep(20)
        }
    }

    private val frames = mutableMapOf<Pair<Int, Int>, android.graphics.Bitmap>()

    /** A canvas of the window's size: with real graphics a canvas without one clips every view away, and a view it
     *  skips moves no scroll on (a pager's). */
    private fun frame(view: View) = android.graphics.Canvas(frames.getOrPut(view.width to view.height) {
        android.graphics.Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), android.graphics.Bitmap.Config.ARGB_8888) })

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    private fun show(activity: Activity) {
        println("== " + activity.javaClass.name)
        print(activity.window.decorView, "  ")
    }

    private fun show(dialog: Dialog) {
        println("== dialog " + dialog.javaClass.name)
        dialog.window?.decorView?.let { print(it, "  ") }
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // a text, or an icon with its word (a control drawn as a picture)
        val shown = if (view is TextView) view.text.toString() else if (view is ImageView) view.contentDescription?.let { "($it)" } else null
        if (!shown.isNullOrBlank() && onScreen(view)) {
            val name = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            println(indent + (name ?: view.javaClass.simpleName) + ": " + shown.replace('\n', ' ') +
                "  [${view.width}x${view.height} at ${at[0]},${at[1]}]")
        }
        else if (view.id > 0 && view.isClickable && view !is ViewGroup && onScreen(view)) { // a control without text (an icon): its size and place
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            println(indent + runCatching { app.resources.getResourceEntryName(view.id) }.getOrDefault("?") + " (control)  [${view.width}x${view.height} at ${at[0]},${at[1]}]")
        }
        if (view is WebView) shadowOf(view).lastLoadedUrl?.let { println(indent + "WebView: " + it) } // the page it loads (Robolectric draws none)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}
