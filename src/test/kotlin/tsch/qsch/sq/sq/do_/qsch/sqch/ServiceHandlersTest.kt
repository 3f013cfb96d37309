/*
 * Checks under Robolectric that the applet service start handler reads its JSON config into the
 * container once and applies it. The test builds a home activity from an app-info extra, gives its
 * container a service view whose listener records each event, and names a watermark factory by
 * class name in the activity's config. It then runs the start handler and the ready handler, in
 * that order. It asserts the root path, the secure window flag, where the watermark view is
 * placed, and that the ready handler's different entry path does not replace the one read at
 * start.
 */
package tsch.qsch.sq.sq.do_.qsch.sqch

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.IFinWatermarkFactory
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceHandlersTest {

    /**
     * The factory is named by its class name in the config, not passed as an instance. It stores
     * the extra string in the view's tag so the test can read back the watermark JSON it was
     * given.
     */
    class Watermark : IFinWatermarkFactory {
        override fun createWatermarkView(context: Context, layoutParams: RelativeLayout.LayoutParams, finAppInfo: FinAppInfo, extra: String?): View =
            View(context).apply { tag = extra }
    }

    @Test
    fun serviceStartReadsTheAppConfigOnceAndLaysTheWatermark() {
        // The app-info extra is a JSON string holding only an appId, which matches the AppConfig
        // id used below.
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"app1\"}")).create().get()
        val events = mutableListOf<String>()
        val listener = object : OnEventListener {
            override fun onServiceStart() { events += "start" }
            override fun onServiceReady() { events += "ready" }
        }
        val container = activity.finAppletContainer
        // The service view is set before either handler runs, so both reach this listener.
        container.containerComponent.serviceView =
            ServiceView(activity, listener, ApisManager(activity, ActivityApiListener(activity), AppConfig("app1")))
        activity.mAppConfig.watermarkFactoryClass = Watermark::class.java.name

        ServiceStartHandler(activity, listener, "{\"entryPagePath\":\"pages/a\",\"enableScreenShot\":false," +
            "\"enableWatermark\":true,\"watermark\":{\"t\":1}}").start()
        assertEquals("pages/a", container.appConfig.rootPath)
        // With enableScreenShot false, the start is expected to set FLAG_SECURE on the window.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val mark = container.containerComponent.qsch()!!
        assertEquals("{\"t\":1}", mark.tag)
        // The watermark is laid directly on the container's root view, not on some deeper child.
        assertEquals(container.rootView(), mark.parent)

        // The config was read at start, so ready does not read it again.
        ServiceReadyHandler(activity, listener, "{\"entryPagePath\":\"pages/b\"}").start()
        assertEquals("pages/a", container.appConfig.rootPath)
        assertEquals(listOf("start", "ready"), events)
    }
}
