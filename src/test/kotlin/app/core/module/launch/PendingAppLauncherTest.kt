package app.core.module.launch

import android.app.Activity
import backend.BackendRule
import backend.signInWithUserData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.web.WebActivity
import com.syvonix.lib.applet.client.AppletApiManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.json.JSONObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.case_.h5.H5GameBridge

/** An H5 mini game learns its verified user from the bridge and opens the app's gift page for its game; leaving that page goes back into the mini game. */
@RunWith(RobolectricTestRunner::class)
class PendingAppLauncherTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun leavingThePageTheGameOpenedReopensTheGame() {
        signInWithUserData()
        BTApp.isConnect = true
        // the bridge tells the game its user is real-name verified
        assertEquals(1, JSONObject(H5GameBridge.getInstance().serviceListener.getUser()).getInt("authentication"))
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        H5GameBridge.getInstance().serviceListener
            .jumpAppPager("{\"name\":\"game_gift_page\",\"params\":\"{\\\"gameId\\\":1001,\\\"miniAppId\\\":\\\"mini1001\\\"}\"}")
        val gift = shadowOf(game).nextStartedActivity
        assertEquals(WebActivity::class.java.name, gift.component!!.className)
        assertNull(shadowOf(game).nextStartedActivity) // the gift page only

        val page = Robolectric.buildActivity(WebActivity::class.java, gift).setup()
        page.get().finish()
        val back = shadowOf(page.get()).nextStartedActivity
        assertEquals(AppletApiManager.HOST_ACTIVITY, back.component!!.className)
        assertEquals("mini1001", gSon.fromJson(back.getStringExtra(AppletApiManager.EXTRA_FIN_APP_INFO), FinAppInfo::class.java).appId)
        assertEquals("", PendingAppLauncher.pendingAppId)
        page.destroy()
    }
}
