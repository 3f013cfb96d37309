/*
 * Checks the display strings on VoucherBase for threshold, validity and status, the number and
 * award text extensions used for rebates, and PayResult reading resultStatus from an Alipay result
 * map. The same voucher object is changed step by step, so each assertion depends on the fields
 * set before it.
 */
package com.dalsalor.yiyuan.bean.voucher

import com.dalsalor.yiyuan.bean.recharge.PayResult
import com.dalsalor.yiyuan.utils.extension.formatAward
import com.dalsalor.yiyuan.utils.extension.formatNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The texts vouchers, rebates and the Alipay answer are shown and judged by. */
class VoucherBaseTest {

    @Test
    fun aVoucherShowsItsThresholdValidityAndStatus() {
        val v = VoucherBase()
        // Only minusMoney is set here; arriveMoney left at its default counts as having no
        // threshold.
        v.minusMoney = 10
        assertEquals("无门槛", v.arriveMoneyString)
        assertTrue(v.showUnlimitedLabel())
        // With a threshold of 100, the text carries the amount and the unlimited label turns off.
        v.arriveMoney = 100
        assertEquals("满100可用", v.arriveMoneyString)
        assertFalse(v.showUnlimitedLabel())
        // With no dates set the validity text is empty; with both set it is "start - end".
        assertEquals("", v.OutTime())
        v.startTime = "2026-12-01"
        v.endTime = "2026-12-31"
        assertEquals("2026-12-01 - 2026-12-31", v.OutTime())
        // Statuses 1 to 5 each map to their own label; the loop overwrites currentStatus on the
        // same voucher.
        assertEquals(listOf("去使用", "领取", "已领完", "已使用", "已过期"),
            (1..5).map { v.currentStatus = it; v.showVoucherStatus() })
    }

    @Test
    fun rebateNumbersDropTrailingZerosAndCoinConditionsSaySo() {
        // Trailing zeros are dropped (1.50 gives "1.5"), true adds thousands grouping (12345.5
        // gives "12,345.5"), and null gives "0".
        assertEquals("1.5", 1.50.formatNumber(false))
        assertEquals("2", 2.0.formatNumber(false))
        assertEquals("12,345.5", 12345.5.formatNumber(true))
        assertEquals("0", null.formatNumber(false))
        // Award type 2 appends a suffix to the condition text, while type 1 leaves it unchanged.
        assertEquals("单日充值（平台币）", "单日充值".formatAward(2))
        assertEquals("单日充值", "单日充值".formatAward(1))
    }

    @Test
    fun theAlipayAnswerIsReadFromItsResultMap() {
        assertEquals("9000", PayResult(mapOf("resultStatus" to "9000", "memo" to "")).resultStatus)
        // A null result map gives an empty status instead of throwing.
        assertEquals("", PayResult(null).resultStatus)
    }
}
