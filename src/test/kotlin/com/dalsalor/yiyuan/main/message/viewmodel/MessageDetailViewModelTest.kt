package com.dalsalor.yiyuan.main.message.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import app.core.main.http.ApiFactory
import backend.BackendStandIn
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A reply sent from a message reaches the post it answers: the post's reply count goes up. */
@RunWith(RobolectricTestRunner::class)
class MessageDetailViewModelTest {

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

    private fun <T> LiveData<T>.await(): T {
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value!!
    }

    private fun firstPost(): Pair<String, String> {
        val list = ArticleVM()
        list.loadRecommendArticles(1)
        val post = list.articlesResult.await().dataPage.result.first()
        return post.articleId to post.replayCountStr
    }

    @Test
    fun replyRaisesThePostsReplyCount() {
        val (articleId, before) = firstPost()

        val vm = MessageDetailViewModel()
        vm.sendCommunityComment("说得好", "0", "1", articleId, "", "0", "", "1", emptyList(), "1", false)
        assertTrue(vm.commentResult.await().isSuccess)

        val (sameId, after) = firstPost()
        assertEquals(articleId, sameId)
        assertEquals(before.toInt() + 1, after.toInt())

        // an empty reply is refused by the backend and reported as a failure
        val empty = MessageDetailViewModel()
        empty.sendCommunityComment("", "0", "1", articleId, "", "0", "", "1", emptyList(), "1", false)
        assertFalse(empty.commentResult.await().isSuccess)
    }
}
