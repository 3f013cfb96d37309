package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.splash.ADData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import org.junit.Assert.assertEquals
import org.junit.Test

class BeanRulesTest {

    @Test
    fun timedRedPacketCountdownAndMaskedPhone() {
        // 1 day 2 hours 3 minutes (and 4 s) before the packet opens, on the server's clock.
        val left = ((26L * 60 + 3) * 60 + 4) * 1000
        val packet = RedEnvelopeBean(nowTime = 5_000L, startTime = 5_000L + left)
        assertEquals(listOf("1", "2", "3"),
            listOf(packet.setOrderRedEnvelopeDay(), packet.setOrderRedEnvelopeHour(), packet.setOrderRedEnvelopeMin()))
        // Once opened the countdown reads zero, not negative.
        val opened = RedEnvelopeBean(nowTime = 9_000_000L, startTime = 1_000L)
        assertEquals("0", opened.setOrderRedEnvelopeMin())

        assertEquals("138****5678", UserData(mobile = "13812345678").hidePhone())
        assertEquals("12345", UserData(mobile = "12345").hidePhone())
    }

    @Test
    fun splashClickDetailFollowsClickInteractions() {
        // Types 2, 4 and 5 carry the click hint; shake (1) and swipe-up (3) do not.
        assertEquals(listOf(false, true, false, true, true),
            (1..5).map { ADData(interactionType = it).showClickDetail() })
    }
}
