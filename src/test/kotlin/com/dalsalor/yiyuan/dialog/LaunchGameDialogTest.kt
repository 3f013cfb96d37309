package com.dalsalor.yiyuan.dialog

import backend.BackendRule
import backend.openMainAfterSpread
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.bean.init.InitModel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // 游戏详情 beside the game's icon opens the game's page
        while (shadowOf(main.get()).nextStartedActivity != null) continue
        val detail = find(dialog.window!!.decorView) { it is TextView && it.text == "游戏详情" }!!
        assertTrue(detail.width > 0 && detail.height > 0)
        detail.performClick()
        assertEquals(GameInfoActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        dialog.dismiss() // it leaves the event bus
        main.destroy()
    }

    private fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }
}
