package com.dalsalor.yiyuan.main.game.viewmodel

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

/** A topic page loads its comments from the backend; a request that cannot reach it posts code -1. */
@RunWith(RobolectricTestRunner::class)
class GameCollectTopicVMTest {

    @Before
    fun setUp() {
        BackendStandIn.start(0)
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, BackendStandIn.appApiUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
        BackendStandIn.stop()
    }

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (read() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return read()!!
    }

    @Test
    fun commentsOfATopicLoadAndAFailedLoadIsMarked() {
        val vm = GameCollectTopicVM()
        vm.pageNo = 1
        vm.loadComments("s1")
        val page = await { vm.commentsData.value }
        assertEquals(0, page.code)
        assertEquals(listOf(7101, 7102), page.dataPage!!.result.map { it.commentId })

        BackendStandIn.stop()
        val failed = GameCollectTopicVM()
        failed.loadComments("s1")
        assertEquals(-1, await { failed.commentsData.value }.code)
    }
}
