package com.dalsalor.yiyuan.dialog

import android.webkit.WebView
import backend.BackendRule
import backend.openMainAfterSpread
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A user who came by a spread with an activity landing page: the home feed shows that page with the game's play button. */
@RunWith(RobolectricTestRunner::class)
class LaunchGameActDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theHomeFeedShowsTheSpreadActivityPage() {
        val page = "http://127.0.0.1/act/1003"
        val main = openMainAfterSpread(InitModel(gameId = 1003, spreadType = 1, launchActDialogType = 1, spreadJumpH5Url = page))
        waitFor { ShadowDialog.getLatestDialog() is LaunchGameActDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(page, shadowOf(dialog.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        waitFor { "角色扮演" in texts(dialog.window!!.decorView) } // the game's first tag from the stand-in

        dialog.findViewById<android.view.View>(R.id.play_button).performClick()
        assertEquals(1003, shadowOf(main.get()).nextStartedActivity.getIntExtra(GameInfoActivity.KEY_GAME_ID, 0))
        dialog.findViewById<android.view.View>(R.id.close_button).performClick() // it leaves the event bus
        main.destroy()
    }
}
