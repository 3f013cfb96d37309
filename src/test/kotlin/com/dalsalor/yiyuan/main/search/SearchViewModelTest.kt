/*
 * Searches games through SearchViewModel and checks the keyword highlighting in SearchAdapter.
 * searchNames starts a search for page one with a word, waits for the result triple whose key
 * carries that word, checks the page and success flag, and returns the game names.
 * Single-character, two-character and unmatched words are tried on one view model, and markKeyword
 * is checked for one colour span at the match.
 */
package com.dalsalor.yiyuan.main.search

import backend.BackendRule
import backend.await
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter
import com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A search for a word, through the screen's view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    @get:Rule val backend = BackendRule()

    private fun searchNames(vm: SearchViewModel, word: String): List<String> {
        vm.search(Pair(word, 3), 1, "s1")
        // The await predicate matches on the word, so a result left from the previous search on
        // the same view model is not taken.
        val (model, page, key) = vm.searchNewResult.await { it.third.first == word }!!
        assertEquals(1, page)
        assertEquals(word, key.first)
        assertTrue(model.requestSuccess())
        return model.dataPage.result.map { it.gameName }
    }

    @Test
    fun aWordFindsTheGamesWhoseNamesHoldIt() {
        val vm = SearchViewModel()
        assertEquals(listOf("星海远征", "星火传说"), searchNames(vm, "星").sorted())
        assertEquals(listOf("幻境传说", "星火传说"), searchNames(vm, "传说").sorted())
        assertTrue(searchNames(vm, "没有这个游戏").isEmpty())
    }

    @Test
    fun theTypedWordIsMarkedInEachName() {
        val marked = SearchAdapter.markKeyword("星火传说", "传说") as android.text.Spanned
        val spans = marked.getSpans(0, marked.length, android.text.style.ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        // The keyword starts at index 2 of the four-character name, so the span starts there; an
        // empty keyword returns plain text, not a Spanned.
        assertEquals(2, marked.getSpanStart(spans[0]))
        assertFalse(SearchAdapter.markKeyword("星火传说", "") is android.text.Spanned)
    }
}
