/*
 * Builds a VerifyMachineDialog for a captcha URL, sets its result listener and shows it. The test
 * checks that the WebView loaded that URL. It then calls the JavaScript interface registered as
 * _dsbridge directly with the result method and a JSON payload, and runs the main looper. The
 * listener must have received ret 0 and the dialog must be closed.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.webkit.WebView
import com.dalsalor.yiyuan.bean.userinfo.VerifyMachineBean
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Machine verification: the captcha page loads, and its result (the page's `1Yuan.verifyMachineResult`) closes the dialog with the result. */
@RunWith(RobolectricTestRunner::class)
class VerifyMachineDialogTest {

    @Test
    fun theResultEventReachesTheListenerAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = VerifyMachineDialog(activity, "http://127.0.0.1/captcha")
        var result: VerifyMachineBean? = null
        // The listener is set before show and before the bridge call, so it is in place when the
        // result arrives.
        dialog.setResultListener(object : VerifyMachineDialog.VerifyResultListener {
            override fun onVerifyResult(bean: VerifyMachineBean) { result = bean }
        })
        dialog.show()
        assertEquals("http://127.0.0.1/captcha", shadowOf(dialog.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        // The WebView shadow returns the object that was passed to addJavascriptInterface under
        // this name.
        val bridge = shadowOf(dialog.findViewById<WebView>(R.id.web)).getJavascriptInterface("_dsbridge")
        // The bridge is reached by reflection through its call(String, String) method; setting
        // isAccessible allows the call even when the declaring class is not public.
        bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "1Yuan.verifyMachineResult", "{\"data\":{\"ret\":0}}")
        // The result is delivered through the main looper, so idling it runs the delivery before
        // the assertions.
        ShadowLooper.idleMainLooper()
        // ret comes from data.ret in the payload, here 0.
        assertEquals(0, result?.ret)
        assertFalse(dialog.isShowing)
    }
}
