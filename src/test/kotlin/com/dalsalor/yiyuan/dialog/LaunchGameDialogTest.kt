package com.dalsalor.yiyuan.dialog

import backend.BackendRule
import backend.openMainAfterSpread
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.bean.init.InitModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A user who came by one game's spread (the start's init answer names it): the home feed offers that game. */
@RunWith(RobolectricTestRunner::class)
class LaunchGameDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theHomeFeedOffersTheSpreadGame() {
        // what the splash keeps from an init answer naming game 1003 through a spread
        val main = openMainAfterSpread(InitModel(gameId = 1003, spreadType = 1))
        waitFor { ShadowDialog.getLatestDialog() is LaunchGameDialog }
        val dialog = ShadowDialog.getLatestDialog()
        waitFor { "仙途问道" in texts(dialog.window!!.decorView) }
        dialog.dismiss() // it leaves the event bus
        main.destroy()
    }
}
