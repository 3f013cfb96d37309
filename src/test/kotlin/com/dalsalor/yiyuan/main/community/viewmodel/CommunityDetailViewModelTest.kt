package com.dalsalor.yiyuan.main.community.viewmodel

import backend.BackendRule
import backend.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A post opened from a feed shows its article; a like on it toggles, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailViewModelTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aPostOpensWithItsArticleAndALikeTogglesOnIt() {
        val vm = CommunityDetailViewModel()
        vm.getDetail("3001")
        val detail = vm.getCommunityDetailData().await { it.articleId == 3001L }!!
        assertEquals("星海远征新手攻略", detail.title)
        assertEquals("龙骑小队长", detail.author?.nickName)

        vm.commentPraiseDetail(detail)
        val liked = vm.getCommunityDetailData().await { it.praiseSelf == 1 }!!
        assertEquals("13", liked.likeCountStr)
        vm.commentPraiseDetail(liked)
        assertEquals("12", vm.getCommunityDetailData().await { it.praiseSelf == 0 }!!.likeCountStr)
    }

    @Test
    fun aPostThatIsGoneLeavesThePageEmpty() {
        val vm = CommunityDetailViewModel()
        vm.getDetail("999999")
        assertNull(vm.getCommunityDetailData().await { false })
    }
}
