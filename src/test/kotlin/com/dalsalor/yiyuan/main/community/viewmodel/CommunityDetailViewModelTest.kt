package com.dalsalor.yiyuan.main.community.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import app.core.main.http.ApiFactory
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A post opened from a feed shows its article; a like on it toggles, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailViewModelTest {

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

    private fun <T> LiveData<T>.await(until: (T) -> Boolean): T? {
        val end = System.currentTimeMillis() + 10_000
        while ((value == null || !until(value!!)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun aPostOpensWithItsArticleAndALikeTogglesOnIt() {
        val vm = CommunityDetailViewModel()
        vm.getDetail("3001")
        val detail = vm.getCommunityDetailData().await { it.articleId == 3001L }!!
        assertEquals("星海远征新手攻略", detail.title)
        assertEquals("龙骑小队长", detail.author?.nickName)

        vm.commentPraiseDetail(detail)
        val liked = vm.getCommunityDetailData().await { it.type == 1 }!!
        assertEquals(13L, liked.likeShow)
        vm.commentPraiseDetail(liked)
        assertEquals(12L, vm.getCommunityDetailData().await { it.type == 0 }!!.likeShow)
    }

    @Test
    fun aPostThatIsGoneLeavesThePageEmpty() {
        val vm = CommunityDetailViewModel()
        vm.getDetail("999999")
        assertNull(vm.getCommunityDetailData().await { false })
    }
}
