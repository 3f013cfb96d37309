package com.dalsalor.yiyuan.main.message.viewmodel

import backend.BackendRule
import backend.await
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A reply sent from a message reaches the post it answers: the post's reply count goes up. */
@RunWith(RobolectricTestRunner::class)
class MessageDetailViewModelTest {

    @get:Rule val backend = BackendRule()

    private fun firstPost(): Pair<String, String> {
        val list = ArticleVM()
        list.loadRecommendArticles(1)
        val post = list.articlesResult.await()!!.dataPage.result.first()
        return post.articleId to post.replayCountStr
    }

    @Test
    fun replyRaisesThePostsReplyCount() {
        val (articleId, before) = firstPost()

        val vm = MessageDetailViewModel()
        vm.sendCommunityComment("说得好", "0", "1", articleId, "", "0", "", "1", emptyList(), "1", false)
        assertTrue(vm.commentResult.await()!!.isSuccess)

        val (sameId, after) = firstPost()
        assertEquals(articleId, sameId)
        assertEquals(before.toInt() + 1, after.toInt())

        // an empty reply is refused by the backend and reported as a failure
        val empty = MessageDetailViewModel()
        empty.sendCommunityComment("", "0", "1", articleId, "", "0", "", "1", emptyList(), "1", false)
        assertFalse(empty.commentResult.await()!!.isSuccess)
    }
}
