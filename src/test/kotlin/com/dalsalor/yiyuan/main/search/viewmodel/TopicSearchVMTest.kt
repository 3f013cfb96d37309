package com.dalsalor.yiyuan.main.search.viewmodel

import android.os.Looper
import app.core.main.http.ApiFactory
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A word searched in a circle lists its posts, handed on with the page and word they answer. */
@RunWith(RobolectricTestRunner::class)
class TopicSearchVMTest {

    @Before
    fun startBackend() {
        BackendStandIn.start(0)
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, BackendStandIn.appApiUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
        BackendStandIn.stop()
    }

    @Test
    fun aSearchInACircleListsItsPosts() {
        val vm = TopicSearchVM()
        vm.searchTopic("攻略", 1, "0", "1001", "1", "1", "攻略", null)
        val end = System.currentTimeMillis() + 10_000
        while (vm.getSearchResult().value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val (page, request) = vm.getSearchResult().value!!
        assertEquals(listOf("1", "1", "攻略"), request)
        assertEquals(3001, page.result.first().commentId)
        assertEquals("星海远征新手攻略", page.result.first().title)
    }
}
