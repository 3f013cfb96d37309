package com.dalsalor.yiyuan.dialog

import backend.BackendRule
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.FloatViewUtil
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A user who came by one game's spread (the start's init answer names it): the home feed offers that game. */
@RunWith(RobolectricTestRunner::class)
class LaunchGameDialogTest {

    @get:Rule val backend = BackendRule()

    @After
    fun end() {
        BTApp.isInitSucc = false
        InitDataManager.setInitModel(InitModel())
        FloatViewUtil.manager.dismiss() // the spread game's float
    }

    @Test
    fun theHomeFeedOffersTheSpreadGame() {
        // what the splash keeps from an init answer naming game 1003 through a spread
        InitDataManager.setInitModel(InitModel(gameId = 1003, spreadType = 1))
        BTApp.isInitSucc = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { ShadowDialog.getLatestDialog() is LaunchGameDialog }
        val dialog = ShadowDialog.getLatestDialog()
        waitFor { "仙途问道" in texts(dialog.window!!.decorView) }
        dialog.dismiss() // it leaves the event bus
        main.destroy()
    }
}
