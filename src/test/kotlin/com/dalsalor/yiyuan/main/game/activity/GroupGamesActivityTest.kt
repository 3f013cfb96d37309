/*
 * Opens group 1 through GroupGamesActivity.start and replays the recorded intent into a built
 * activity. Once at least two rows are bound, it lays the list out by hand so view holders exist.
 * It checks the first row's game, that another group's game is absent, and that clicking the row
 * starts GameInfoActivity with game id 1001.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.texts
import backend.waitFor
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A game group (no caller in the program: from its own entry) lists its own games; a tap opens the game. */
@RunWith(RobolectricTestRunner::class)
class GroupGamesActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aGroupListsItsGamesAndOpensOne() {
        val app = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        GroupGamesActivity.start(app, 1)
        val activity = Robolectric.buildActivity(GroupGamesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // Measure and layout are called by hand because Robolectric leaves the list unlaid, and
        // without them the view holder lookup below returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(first).contains("星海远征"))
        assertTrue("龙骑战歌" !in texts(list)) // group 1 holds its own games only
        first.performClick()
        assertEquals(1001, shadowOf(activity).nextStartedActivity.getIntExtra(GameInfoActivity.KEY_GAME_ID, 0))
    }
}
