package com.dalsalor.yiyuan.main.tiktok

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/** Douyin's answer page posts the authorisation code (empty on failure) to the code's listeners and closes. */
@RunWith(RobolectricTestRunner::class)
class TikTokResultActivityTest {

    class Codes {
        val got = mutableListOf<String>()

        @Subscriber(tag = TikTokResultActivity.TIKTOK_RESULT_EVENT)
        fun onCode(code: String) {
            got += code
        }
    }

    @Test
    fun theAnswerIsPostedAndThePageCloses() {
        val codes = Codes().also { EventBus.getDefault().register(it) }
        // Opened as Douyin's callback: the stand-in platform has no answer, so it is a failure.
        val page = Robolectric.buildActivity(TikTokResultActivity::class.java).setup().get()
        page.onResp(Authorization.Response().apply { authCode = "dy-auth-1" })
        EventBus.getDefault().unregister(codes)
        assertEquals(listOf("", "dy-auth-1"), codes.got)
        assertTrue(page.isFinishing)
    }
}
