/*
 * Applies ChatActivityViewModel's activityZipper directly to pairs of activity-list response and
 * red-packet tips, without running any stream. activities builds a response holding one activity,
 * a1, with a chosen code. Each result pairs the merged activity list with either null, when the
 * tips were used, or the same tips object passed through unchanged.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat room's activity bar: a red packet about to open is pinned first, unless another one is already open or the activity list failed. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityViewModelTest {

    /**
     * Going by the assertions, code 0 counts as a loaded list and code 1 as a failure.
     */
    private fun activities(code: Int) = BaseDataModel<List<NimQuickBean>>().apply {
        this.code = code
        data = listOf(NimQuickBean(id = "a1", activityTitle = "签到"))
    }

    @Test
    fun aWaitingPacketIsPinnedOnlyWhenNoneIsOpenAndTheActivitiesLoaded() {
        val zipper = ChatActivityViewModel().activityZipper
        val waiting = RedEnvelopeBean(id = 1, status = 1)

        // The packet with status 1 is pinned ahead of a1, and the one with status 0 is left out.
        // The second value is null because the tips were used.
        val pinned = zipper.apply(activities(0), TopRedEnvelopeTipsBean(0, listOf(RedEnvelopeBean(id = 3, status = 0), waiting)))
        assertEquals(listOf("pinned", "a1"), pinned.first.data.map { if (it === waiting) "pinned" else (it as NimQuickBean).id })
        assertNull(pinned.second)

        // A packet with status 2 is present, so nothing is pinned and the same tips object is
        // handed back.
        val open = TopRedEnvelopeTipsBean(0, listOf(waiting, RedEnvelopeBean(id = 2, status = 2)))
        val notPinned = zipper.apply(activities(0), open)
        assertEquals(1, notPinned.first.data.size)
        assertSame(open, notPinned.second)

        val failed = TopRedEnvelopeTipsBean(0, listOf(waiting))
        // A failed list (code 1) keeps only a1 and hands the tips back.
        val afterFailure = zipper.apply(activities(1), failed)
        assertEquals(1, afterFailure.first.data.size)
        assertSame(failed, afterFailure.second)
    }
}
