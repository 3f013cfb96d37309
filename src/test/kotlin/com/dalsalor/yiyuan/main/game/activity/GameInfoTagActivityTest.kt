/*
 * Drives the tag game list under Robolectric. A plain host activity calls
 * GameInfoTagActivity.start, and the intent that call records is replayed into a built
 * GameInfoTagActivity. The test then polls the recycler until the backend rule's games for the tag
 * are bound. Last, it checks that the title bar carries the tag name passed to start.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.texts
import backend.waitFor
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A detail page's tag chip opens the tag's game list: the stand-in's games with that tag. */
@RunWith(RobolectricTestRunner::class)
class GameInfoTagActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aTagListsItsGames() {
        val app = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        GameInfoTagActivity.start(app, "角色扮演", "1")
        val activity = Robolectric.buildActivity(GameInfoTagActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        // The lambda measures and lays the list out again on every poll. Robolectric lays nothing
        // out by itself, and findViewHolderForAdapterPosition returns null for rows that are not
        // laid out.
        val names = {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            (0 until 3).flatMap { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        }
        waitFor { names().containsAll(listOf("星海远征", "仙途问道", "幻境传说")) }
        assertEquals("角色扮演", activity.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
    }
}
