/*
 * Launches a mini game through GameLauncher and reads back the intent it started: the applet host
 * activity, with the FinAppInfo carried as JSON in an extra and decoded here with the same gSon.
 * The launched game's info is also kept in FinAppProcessDataManager until closeMiniGame is called
 * with the matching applet id; a different id leaves it in place.
 */
package app.core.module.launch

import com.game.sdk.manager.FinAppProcessDataManager
import com.syvonix.lib.applet.client.AppletApiManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.visibility.H5GameInfo

@RunWith(RobolectricTestRunner::class)
class GameLauncherTest {

    @Test
    fun launchMiniGameStartsTheAppletWithTheGameAndCloseForgetsIt() {
        val app = RuntimeEnvironment.getApplication()
        GameLauncher.getInstance().launchMiniGame(app, 1001, H5GameInfo(1001, "Star"), "mini1001")

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AppletApiManager.HOST_ACTIVITY, intent.component!!.className)
        // The extra holds JSON, so it is parsed back into FinAppInfo to check its fields.
        val info = gSon.fromJson(intent.getStringExtra(AppletApiManager.EXTRA_FIN_APP_INFO), FinAppInfo::class.java)
        assertEquals("mini1001", info.appId)
        // The game id 1001 becomes the start query gameId=1001.
        assertEquals(mapOf("query" to "gameId=1001"), info.startParams)
        assertEquals("Star", FinAppProcessDataManager.miniGameInfo!!.gameName)

        GameLauncher.instance.closeMiniGame("other")
        // Closing a different applet id leaves game 1001's info in place.
        assertEquals(1001, FinAppProcessDataManager.miniGameInfo!!.gameId)
        GameLauncher.instance.closeMiniGame("mini1001")
        assertNull(FinAppProcessDataManager.miniGameInfo)
    }
}
