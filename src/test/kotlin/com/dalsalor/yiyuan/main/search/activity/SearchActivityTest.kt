/*
 * Opens SearchActivity and waits until the marquee has received the hot words, expecting six in a
 * fixed order. Tapping search with the box empty is expected to copy the first hot word into the
 * box, search it, fill searchList with the one game of that name and show the refresh layout.
 */
package com.dalsalor.yiyuan.main.search.activity

import backend.BackendRule
import backend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The search screen shows the hot words; searching with the box empty searches the hot word shown and lists its games. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theHotWordShownIsSearchedAndItsGamesListed() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val marquee = activity.viewBinding.mv
        waitFor { marquee.messages.isNotEmpty() }
        assertEquals(listOf("星海远征", "龙骑战歌", "仙途问道", "三国烽火", "星火传说", "萌宠物语"), marquee.messages.map { it.toString() })

        activity.viewBinding.tvSearch.performClick()
        // The word copied is the first in the marquee's list, as the box was left empty before the
        // tap.
        assertEquals("星海远征", activity.viewBinding.search.text.toString())
        waitFor { activity.searchList.isNotEmpty() }
        assertEquals(listOf("星海远征"), activity.searchList.map { it.gameName })
        assertTrue(activity.viewBinding.smartRefresh.isShown)
    }
}
