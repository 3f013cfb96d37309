/*
 * Checks that UserProfileApi's "getUserProfile" call asks the user for the scope each time and
 * only then reads the profile from the host. FinAppClient is set up with a config that names
 * NamedProfileHandler by class. startApplet produces the launch intent, and once the AIDL server
 * is registered for binding, that intent builds the home activity. The first call is denied in its
 * dialog and fails; the second is allowed and returns the handler's profile.
 */
package com.syvonix.lib.applet.api.userprofile

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import com.syvonix.lib.applet.api.ActivityApiListener
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.IUserProfileHandler
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Host profile handler, named in the config by its class name, that answers at once with a
 * nickname built from the applet's appId.
 */
class NamedProfileHandler : IUserProfileHandler {
    override fun getUserProfile(context: Context, finAppInfo: FinAppInfo, callback: FinCallback<JSONObject>) {
        callback.onSuccess(JSONObject().put("nickName", "player-" + finAppInfo.appId))
    }
}

@RunWith(RobolectricTestRunner::class)
class UserProfileApiTest {

    @Test
    fun profileComesFromHostHandlerOnlyAfterTheUserAllowsTheScope() {
        val app = RuntimeEnvironment.getApplication()
        FinAppClient.application = app
        // The handler is given as a class name string, not as an instance.
        FinAppClient.finAppConfig = FinAppConfig(getUserProfileHandlerClass = NamedProfileHandler::class.java.name)
        // Starting the applet records an activity launch; its intent is taken as the next started
        // activity just below.
        FinAppClient.appletApiManager.startApplet(app, IFinAppletRequest.fromAppId("app7"))
        val intent = shadowOf(app).nextStartedActivity
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
            ComponentName(app, AppAidlServerService::class.java), AppAidlServerImpl()
        )
        // The activity is built from the launch intent, so it carries the app7 applet info.
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).create().get()
        val api = UserProfileApi(activity, ActivityApiListener(activity))
        val results = mutableListOf<String>()
        val callback = object : ICallback {
            override fun onSuccess(result: JSONObject?) { results += result.toString() }
            // Failures are logged as their errMsg alone, so the denial reads "getUserProfile:fail
            // auth deny".
            override fun onFail(result: JSONObject?) { results += result!!.getString("errMsg") }
        }

        api.invoke("getUserProfile", JSONObject(), callback)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The denial is not remembered: this second call shows the dialog again and is allowed.
        api.invoke("getUserProfile", JSONObject(), callback)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The nickname player-app7 shows the handler received the started applet's info.
        assertEquals(listOf("getUserProfile:fail auth deny", "{\"nickName\":\"player-app7\"}"), results)
    }
}
