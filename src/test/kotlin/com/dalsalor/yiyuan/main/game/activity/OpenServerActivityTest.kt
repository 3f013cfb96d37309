/*
 * Builds OpenServerActivity from an intent with game 1001 and its name. After sign-in the test
 * reads the adapter's data list, clicks the first server row and polls until that same object's
 * reserveStatus turns from 0 to 1. A second activity opened afterwards must read the statuses back
 * from the backend as 1, 0, 0, so only the tapped server holds a reminder.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Intent
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.main.game.adapter.OpenServerAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A game's open-server schedule lists its servers; tapping one sets its opening reminder, which the list shows next time. */
@RunWith(RobolectricTestRunner::class)
class OpenServerActivityTest {

    @get:Rule val backend = BackendRule()

    private fun open(): OpenServerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OpenServerActivity::class.java)
            .putExtra(OpenServerActivity.KEY_GAME_ID, 1001).putExtra(OpenServerActivity.KEY_GAME_NAME, "星海远征")
        val activity = Robolectric.buildActivity(OpenServerActivity::class.java, intent).setup().get()
        // open() returns only once the list has an adapter, because callers cast it to
        // OpenServerAdapter and read dataList at once.
        waitFor { activity.mBinding!!.openList.adapter != null }
        return activity
    }

    @Test
    fun tappingAServerSetsItsReminder() {
        signIn()
        val activity = open()
        val servers = (activity.mBinding!!.openList.adapter as OpenServerAdapter).dataList!!
        assertEquals(listOf("S1服", "S2服", "S3服"), servers.map { it.server })
        assertEquals(0, servers[0].reserveStatus)

        val list = activity.mBinding!!.openList
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { servers[0].reserveStatus == 1 }
        assertEquals(listOf(1, 0, 0), (open().mBinding!!.openList.adapter as OpenServerAdapter).dataList!!.map { it.reserveStatus })
    }
}
