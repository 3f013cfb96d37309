/*
 * Drives the applet launch path on a Robolectric home screen. It covers errors on the loading
 * page, retry through a dialog, an offline web launch and its statistics, the local loader's use
 * of the caller's info, and a loader with no network. Each test builds the screen through screen()
 * and then works on its finAppletContainer, whose stateManager, loadingPage and containerComponent
 * the assertions read. Launch work posts its view changes to the main looper, so each step is
 * followed by idle() before anything is checked.
 */
package com.syvonix.lib.applet.main.launch

import android.content.ComponentName
import android.content.Intent
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.applet.runtime.flow.launch.stat.StatReporter
import app.launch.home.AppletLaunchHandler
import com.syvonix.lib.applet.g.d.LaunchedApplets
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.IFinAppletEventCallback
import com.syvonix.lib.applet.main.loader2.LocalAppletLoader
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingPage
import com.syvonix.lib.applet.rest.model.Package
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchPipelineTest {

    // No store key: the screen's own launch stops at the licence check; the states run on its container.
    private fun screen(appId: String): FinAppHomeActivity {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric answers any bindService whose intent carries the app's package and this
        // action with the given component and a real AppAidlServerImpl binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
            ComponentName(app, AppAidlServerService::class.java), AppAidlServerImpl()
        )
        // The applet info reaches the screen as JSON in EXTRA_FIN_APP_INFO with only appId set.
        // create() runs onCreate alone, without start or resume.
        return Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"$appId\"}")).create().get()
    }

    /**
     * Runs every task that is due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun errorPageShowsTitleMessageWithCodeAndAppName() {
        val activity = screen("err1")
        activity.mFinAppInfo.appTitle = "Demo"
        val container = activity.finAppletContainer
        val page = container.loadingPage as FinAppletLoadingPage
        // A false second argument means no auto-retry, so the error goes straight onto the failure
        // layout.
        container.stateManager.showError(Error(12023, "ignored", "Download failed"), false)
        idle()
        // 12023 has its own title; the code is appended to the message.
        assertEquals(View.GONE, page.loadingLayout.visibility)
        assertEquals(View.VISIBLE, page.failureLayout.visibility)
        assertEquals(activity.getString(R.string.fin_applet_error_code_download_framework_file_failed_title), page.failureTitle.text)
        assertEquals("Download failed(12023)", page.failureMessage.text)
        assertEquals("Demo", page.failureLayout.findViewById<TextView>(R.id.tvAppName).text)
        // The container component still reports ready after the error is shown.
        assertTrue(container.containerComponent.isReady)

        // A title equal to the message is not shown twice.
        container.stateManager.showError(Error(500, "Same", "Same"), false)
        idle()
        assertEquals("", page.failureTitle.text)
        assertEquals("Same(500)", page.failureMessage.text)

        // Auto-retry asks in a dialog that only confirm (retry) closes.
        container.stateManager.showError(Error(12024, "", "Oops"), true)
        idle()
        // With auto-retry on, the error appears in an AlertDialog, which is the latest dialog
        // Robolectric has recorded.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // BUTTON_POSITIVE is the confirm (retry) button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Retry launches again, and the licence check refuses again.
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.fin_applet_launch_error).visibility)
        assertEquals(View.GONE, page.failureLayout.visibility)
    }

    @Test
    fun offlineWebLaunchIsReportedAndShowsItsPageAsHotStart() {
        val activity = screen("web2")
        activity.mFinAppInfo.isOfflineWeb = true
        val container = activity.finAppletContainer
        // The container view is attached to the root first, so the test can check later that the
        // launch detached it.
        activity.findViewById<ViewGroup>(R.id.root).addView(container.containerView)
        AppletLaunchHandler(activity).start()
        idle()
        // StatReporter keeps records under the key from containerComponent.U(). The launch must
        // have written exactly these three events, in this order.
        val steps = StatReporter.records(container.containerComponent.U()).map { it.event }
        assertEquals(listOf("start", "launch_applet_start", "launch_applet_done"), steps)
        assertEquals(listOf("hot_start"), container.stateManager.events)
        // The offline web page shows with no applet page over it, and the loading page is gone.
        assertNull(container.pageManager.currentPage())
        assertNull(container.containerView.parent)
        assertEquals("success", container.containerComponent.launchStatus)
        // LaunchedApplets.getInstance() now counts web2 as launched, so the assertion depends on
        // that instance's state.
        assertTrue(LaunchedApplets.getInstance().isLaunched("web2"))
    }

    @Test
    fun localLoaderOpensOfflineWebFromCallersInfoOnFrameworkZero() {
        val activity = screen("web1")
        // This info differs from the screen's: it has a title, a package list and a framework
        // version of 9.9.9. The assertions below show which of these values the loader keeps and
        // which it overrides.
        val info = FinAppInfo(appId = "web1", requestType = "local").apply {
            appTitle = "Offline"
            isOfflineWeb = true
            frameworkVersion = "9.9.9"
            packages = listOf(Package("main", "/"))
        }
        val events = mutableListOf<String>()
        // The callback records only event names, and a ready applet is expected to report
        // applet_ready exactly once.
        LocalAppletLoader(activity, info, object : IFinAppletEventCallback {
            override fun onEvent(eventName: String, persist: Boolean, params: Map<String, Any?>?) {
                events += eventName
            }
        }).onStart()
        idle()
        val container = activity.finAppletContainer
        // Offline web applets run on framework 0.0.0 whatever the caller said, and are stored for later launches.
        val stored = container.containerComponent.appletStorage.getApplet("web1", info.appType)!!
        assertEquals("0.0.0", stored.frameworkVersion)
        assertEquals("Offline", stored.name)
        assertEquals("0.0.0", container.finAppInfo.frameworkVersion)
        assertEquals("Offline", (container.loadingPage as FinAppletLoadingPage).loadingTitle.text)
        assertEquals(View.GONE, container.loadingPage.loadingLayout.visibility)
        assertTrue(container.containerComponent.isReady)
        assertEquals(listOf("applet_ready"), events)
        // Ready offline web content is launched at once.
        assertEquals(listOf("hot_start"), container.stateManager.events)
    }

    @Test
    fun loaderWithoutNetworkShowsNetworkError() {
        val activity = screen("net1")
        val cm = activity.getSystemService(android.net.ConnectivityManager::class.java)
        // The shadowed ConnectivityManager reports no active network info and an inactive default
        // network.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        LocalAppletLoader(activity, FinAppInfo(appId = "net1"), object : IFinAppletEventCallback {
            override fun onEvent(eventName: String, persist: Boolean, params: Map<String, Any?>?) = Unit
        }).onStart()
        idle()
        val page = activity.finAppletContainer.loadingPage as FinAppletLoadingPage
        // The network error message has its code, 10001, appended in brackets, as other errors do.
        assertEquals(activity.getString(R.string.fin_applet_network_cannot_connect) + "(10001)", page.failureMessage.text)
    }
}
