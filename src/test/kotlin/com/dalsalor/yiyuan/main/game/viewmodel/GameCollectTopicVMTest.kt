/*
 * Calls GameCollectTopicVM.loadComments for topic s1 and reads the posted page from commentsData
 * through await. The call runs once with the backend up and once after BackendStandIn.stop().
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import backend.BackendRule
import backend.await
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A topic page loads its comments from the backend; a request that cannot reach it posts code -1. */
@RunWith(RobolectricTestRunner::class)
class GameCollectTopicVMTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun commentsOfATopicLoadAndAFailedLoadIsMarked() {
        val vm = GameCollectTopicVM()
        vm.pageNo = 1
        vm.loadComments("s1")
        val page = vm.commentsData.await()!!
        assertEquals(0, page.code)
        assertEquals(listOf(7101, 7102), page.dataPage!!.result.map { it.commentId })

        // A new view model is used after the stop, so await sees only the failed request's value
        // and not the page loaded earlier.
        BackendStandIn.stop()
        val failed = GameCollectTopicVM()
        failed.loadComments("s1")
        assertEquals(-1, failed.commentsData.await()!!.code)
    }
}
