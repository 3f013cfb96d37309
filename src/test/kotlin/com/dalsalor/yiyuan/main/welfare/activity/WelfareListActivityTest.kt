/*
 * Loads WelfareListActivity for game 1001 from the test backend and checks its flat data list.
 * Activities sit under group titles taken from `WelfareListAdapter.getTypeName`, and the screen
 * title is the game name from the intent.
 */
package com.dalsalor.yiyuan.main.welfare.activity

import backend.BackendRule
import backend.idleUntil
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareListAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A game's welfare list from the backend stand-in, grouped under one header per welfare type. */
@RunWith(RobolectricTestRunner::class)
class WelfareListActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theWelfareListShowsEachActivityUnderItsType() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), WelfareListActivity::class.java)
            .putExtra(WelfareListActivity.GAME_ID, 1001).putExtra(WelfareListActivity.GAME_NAME, "星海远征")
        val activity = Robolectric.buildActivity(WelfareListActivity::class.java, intent).setup().get()
        // Runs pending work until the list has loaded; the assertions below read `data` directly,
        // without layout.
        idleUntil { activity.data.isNotEmpty() }
        // Four entries in all: position 0 is titled with type 1, position 1 is the first activity,
        // and position 3 is titled with type 2.
        assertEquals(4, activity.data.size)
        assertEquals(WelfareListAdapter.getTypeName(1), activity.adapter.getGroupTitle(0))
        assertEquals("星海远征 首充返利", (activity.data[1] as GameWelfareResult.DataListBean).title)
        assertEquals(WelfareListAdapter.getTypeName(2), activity.adapter.getGroupTitle(3))
        // Position 3 reports view type 2.
        assertEquals(2, activity.adapter.getItemViewType(3))
        assertEquals("星海远征", activity.binding.tvTitle.text.toString())
    }
}
