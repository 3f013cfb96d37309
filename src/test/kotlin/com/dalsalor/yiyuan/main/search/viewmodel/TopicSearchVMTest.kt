package com.dalsalor.yiyuan.main.search.viewmodel

import backend.BackendRule
import backend.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A word searched in a circle lists its posts, handed on with the page and word they answer. */
@RunWith(RobolectricTestRunner::class)
class TopicSearchVMTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aSearchInACircleListsItsPosts() {
        val vm = TopicSearchVM()
        vm.searchTopic("攻略", 1, "0", "1001", "1", "1", "攻略", null)
        val (page, request) = vm.getSearchResult().await()!!
        assertEquals(listOf("1", "1", "攻略"), request)
        assertEquals(3001, page.result.first().commentId)
        assertEquals("星海远征新手攻略", page.result.first().title)
    }
}
