/*
 * Tests ButtonApi's "buttonOpenTypeEvent" call, which dispatches on method to the host's
 * IAppletHandler held in FinAppClient. Each test installs a handler that overrides only the calls
 * it needs. reset puts back an empty handler, because that field is reached through FinAppClient
 * rather than a test instance. Answers are logged as "ok" or "fail " plus errMsg. The
 * getPhoneNumber cases first show a dialog, which the test clicks through before idling the main
 * looper.
 */
package com.syvonix.lib.applet.api.ui

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ButtonApiTest {

    /**
     * Params strings the host's isAppRunning received; the single() check shows only the contact
     * case lands here.
     */
    private val asked = mutableListOf<String?>()
    private val results = mutableListOf<String>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { results += "ok" }
        override fun onFail(result: JSONObject?) { results += "fail ${result?.optString("errMsg").orEmpty()}" }
    }

    @After
    fun reset() {
        // An IAppletHandler with no overrides, so the next test starts from the interface
        // defaults.
        FinAppClient.appletHandler = object : IAppletHandler {}
    }

    @Test
    fun openTypesGoToTheHostHandlerWithTheAppletsDefaults() {
        FinAppClient.appletHandler = object : IAppletHandler {
            // Succeeds only for the exact parameter room=7, so the second launchApp, with no
            // appParameter, fails.
            override fun launchApp(appParameter: String?) = appParameter == "room=7"
            override fun isAppRunning(params: String): Boolean {
                asked += params
                return true
            }
        }
        val activity = appletScreen("{\"appId\":\"btn1\",\"appTitle\":\"Shop\"}")
        // Opens a page so the contact case has a current page path to fill in.
        activity.finAppletContainer.initPages(AppConfig("btn1")).openPage("pages/shop/index")
        val api = ButtonApi(activity, ActivityApiListener(activity))

        api.invoke("buttonOpenTypeEvent", JSONObject("{\"method\":\"launchApp\",\"params\":{\"appParameter\":\"room=7\"}}"), callback)
        api.invoke("buttonOpenTypeEvent", JSONObject("{\"method\":\"launchApp\",\"params\":{}}"), callback)
        // contact: an empty title and path become the applet's title and current page.
        api.invoke("buttonOpenTypeEvent", JSONObject("{\"method\":\"contact\",\"params\":{\"sendMessageTitle\":\"\"}}"), callback)
        // "Shop" comes from appTitle and "pages/shop/index" from the page opened above, filling in
        // the empty title and the missing path.
        assertEquals(JSONObject("{\"sendMessageTitle\":\"Shop\",\"sendMessagePath\":\"pages/shop/index\"}").toString(), asked.single())
        // getPhoneNumber asks the user each time; a refusal never reaches the host.
        api.invoke("buttonOpenTypeEvent", JSONObject("{\"method\":\"getPhoneNumber\"}"), callback)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Lets work queued on the main looper by the click run before the next invoke.
        shadowOf(Looper.getMainLooper()).idle()
        // Allowed, the host without a phone number refuses it.
        api.invoke("buttonOpenTypeEvent", JSONObject("{\"method\":\"getPhoneNumber\"}"), callback)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // In order: launchApp ok, launchApp fail, contact ok, phone number denied by the user,
        // then phone number allowed but refused by the handler's defaults with an empty errMsg.
        assertEquals(listOf("ok", "fail ", "ok", "fail buttonOpenTypeEvent:fail user deny", "fail "), results)
    }

    @Test
    fun chooseAvatarAnswersWithTheHostsChoice() {
        FinAppClient.appletHandler = object : IAppletHandler {
            // Answers synchronously with an avatar URL, so the result is there right after invoke,
            // with no looper idling.
            override fun addObserver(observer: ICallback?) {
                observer?.onSuccess(JSONObject().put("avatarUrl", "file:///avatar.png"))
            }
        }
        val activity = appletScreen("{\"appId\":\"btn2\",\"appTitle\":\"Shop\"}")
        var answer: JSONObject? = null
        ButtonApi(activity, ActivityApiListener(activity)).invoke("buttonOpenTypeEvent", JSONObject("{\"method\":\"chooseAvatar\"}"), object : ICallback {
            override fun onSuccess(result: JSONObject?) { answer = result }
            override fun onFail(result: JSONObject?) {}
        })
        // The host's JSON is passed through as the call's result.
        assertEquals("file:///avatar.png", answer?.getString("avatarUrl"))
    }
}
