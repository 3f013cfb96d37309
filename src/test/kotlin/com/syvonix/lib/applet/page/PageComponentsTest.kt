/*
 * Opens an applet page and calls its native components the way its script would, by invoking
 * handlers on the page's web view through the bridge helper. Each answer is read back as the last
 * JavaScript evaluated on that web view: a call to invokeCallbackHandler with the callback id that
 * was passed in and a JSON result. Events meant for the service side are caught through
 * ServiceEventBridge's receiver.
 */
package com.syvonix.lib.applet.page

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import backend.touch
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.main.ServiceEventBridge
import com.syvonix.lib.applet.main.bridge
import com.syvonix.lib.applet.tbs.IWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A page's script calls its native components through its bridge; the answers reach its script. */
@RunWith(RobolectricTestRunner::class)
class PageComponentsTest {

    /** An applet screen, shown behind the licence check (no store key), with its page pages/a open. */
    private fun page(appId: String): PageCore {
        val activity = appletScreen("{\"appId\":\"$appId\"}", shown = true)
        // The page's HTML is written into the applet's source folder before the page is opened, so
        // pages/a has a file to load.
        File(AppConfig(appId).getMiniAppSourcePath(activity), "pages/a.html").apply { parentFile!!.mkdirs() }.writeText("<p>a</p>")
        // idle() after opening lets the page setup posted to the main looper finish before the
        // test calls into it.
        return activity.finAppletContainer.pageManager.openPage("pages/a").currentPageCore.also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The page's script invokes [event]; what its script was last told. */
    private fun invoke(core: PageCore, event: String, params: String, callbackId: Int): String? {
        bridge(core.pageWebView as WebView, "invokeHandler", event, params, callbackId.toString())
        // Only the most recent script evaluation is seen, so each check must come right after the
        // call whose answer it expects.
        return shadowOf(core.pageWebView as WebView).lastEvaluatedJavascript
    }

    @Test
    fun aDatePickerFromThePageAnswersThePickedDay() {
        val core = page("pick1")
        // with no X5 core here the factory gives the system core's web view
        assertTrue(core.pageWebView is IWebView)
        // The current date is given without leading zeros, yet the answer below returns
        // 2024-03-07. Confirming without moving the picker hands back the current date in
        // zero-padded form.
        invoke(core, "showDatePickerView", "{\"start\":\"2023-06-01\",\"end\":\"2024-12-31\",\"current\":\"2024-3-7\",\"title\":\"生日\"}", 3)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("生日", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // touch sends a touch to the confirm button of the picker, found as the latest dialog.
        touch(dialog.findViewById(R.id.btnConfirm))
        assertEquals("javascript:FinChatJSBridge.invokeCallbackHandler(3,{\"errMsg\":\"showDatePickerView:ok\",\"value\":\"2024-03-07\"})",
            shadowOf(core.pageWebView as WebView).lastEvaluatedJavascript)
    }

    @Test
    fun aTextareaShowsTheConfirmBarWhoseCompleteTheServiceHears() {
        val core = page("area1")
        val heard = mutableListOf<String>()
        ServiceEventBridge.of(core.activity).receiver = { event, _ -> heard += event }
        // showTextArea answers ok at once on callback 4, and the confirm bar is shown alongside
        // the text area.
        assertEquals("javascript:FinChatJSBridge.invokeCallbackHandler(4,{\"errMsg\":\"showTextArea:ok\"})",
            invoke(core, "showTextArea", "{\"inputId\":1,\"value\":\"hi\",\"style\":{\"left\":0,\"top\":10,\"width\":200,\"height\":80}}", 4))
        val complete = core.findViewById<TextView>(R.id.tvComplete)
        // isShown together with a non-zero height shows the bar is laid out and visible, not only
        // added.
        assertTrue(complete.isShown && complete.height > 0)
        touch(complete)
        // The confirm goes to the service side rather than to a page callback, which is why it is
        // checked through the receiver.
        assertTrue(heard.toString(), "onTextAreaConfirm" in heard)
    }
}
