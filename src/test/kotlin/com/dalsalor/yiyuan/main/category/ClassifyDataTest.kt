/*
 * Checks the classify tab's data against the backend that BackendRule serves: the discover cards
 * and their games from DiscoverGameViewModel, the title binding of a bottom discover card, and the
 * tags from TagListViewModel. Both view models load asynchronously. Each test therefore waits for
 * its LiveData to be set before reading it, and only then asserts on counts and titles.
 */
package com.dalsalor.yiyuan.main.category

import android.view.LayoutInflater
import app.shared.core.listener.RequestFailListener
import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomItemBinding
import com.dalsalor.yiyuan.main.category.viewmodel.DiscoverGameViewModel
import com.dalsalor.yiyuan.main.category.viewmodel.TagListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The classify tab's data: the discover cards with their games, and the tag list. */
@RunWith(RobolectricTestRunner::class)
class ClassifyDataTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun discoverCardsKeepOnlyThoseWhoseRequestGaveGames() {
        val vm = DiscoverGameViewModel()
        // Collects any failure messages; an empty list after loading means no card request
        // reported a failure.
        val failures = ArrayList<String?>()
        vm.getDiscoverTypeData(1, object : RequestFailListener {
            override fun onRequestFail(message: String) { failures.add(message) }
        })
        waitFor { vm.discoverTypeLiveData.value != null }
        // The titles come back in the backend's card order, with page 1 as the current page.
        val cards = vm.discoverTypeLiveData.value!!
        assertEquals(listOf("热门精选", "大家都在玩", "角色扮演"), cards.map { it.discoverTypeBean?.title })
        // a game-list card holds its page, the "everyone plays" card its list
        assertTrue((cards[0].gameList as List<*>).isNotEmpty())
        // The second card holds the everyone-plays list, which has four games.
        assertEquals(4, (cards[1].gameList as List<*>).size)
        assertEquals(1, vm.currentPage)
        assertTrue(failures.isEmpty())
    }

    @Test
    fun aBottomCardsTitleIsItsTitleText() {
        // Inflated without a parent. executePendingBindings applies setTitle at once, because data
        // binding otherwise defers it to the next frame.
        val card = LayoutDiscoverBottomItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        card.setTitle("角色扮演")
        card.executePendingBindings()
        assertEquals("角色扮演" to "更多", card.titleText.text.toString() to card.goToPagerText.text.toString())
    }

    @Test
    fun theTagListLoadsEveryTag() {
        val vm = TagListViewModel()
        // Loads with a null argument; the tag list holds eight tags, and the first has id 1.
        vm.loadTags(null)
        waitFor { vm.data.value != null }
        val tags = vm.data.value!!.dataList
        assertEquals(8, tags.size)
        assertEquals(1, tags[0].tagId)
        assertEquals("角色扮演", tags[0].tagName)
    }
}
