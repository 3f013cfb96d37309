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

/** The Douyin callback page: an error intent and a refused answer post an empty code, a granted one its auth code. */
@RunWith(RobolectricTestRunner::class)
class TikTokResultActivityTest {

    private val codes = mutableListOf<String>()

    @Subscriber(tag = TikTokResultActivity.TIKTOK_RESULT_EVENT)
    fun onResult(code: String) {
        codes += code
    }

    @Test
    fun postsTheAuthCodeOrAnEmptyOneAndCloses() {
        EventBus.getDefault().register(this)
        try {
            // the stand-in platform hands back no answer: the page reports an error intent
            val page = Robolectric.buildActivity(TikTokResultActivity::class.java).setup().get()
            assertTrue(page.isFinishing)
            val refused = Authorization.Response().apply { errorCode = -2 }
            val granted = Authorization.Response().apply { authCode = "dy-code-1" }
            val second = Robolectric.buildActivity(TikTokResultActivity::class.java).setup().get()
            second.onResp(refused)
            second.onResp(granted)
            assertEquals(listOf("", "", "", "dy-code-1"), codes)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
