/*
 * Registers a Boolean subscriber on the default EventBus under the share-result tag, then calls
 * the three callbacks on TencentQqManager's listener in a fixed order. The order of results
 * recorded shows which callback counts as a success.
 */
package com.dalsalor.yiyuan.manager

import g.j.e.e_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/** QQ's answer to a share (done, cancelled, failed) goes out to the share-result subscribers. */
@RunWith(RobolectricTestRunner::class)
class TencentQqManagerTest {

    class Results {
        val got = mutableListOf<Boolean>()

        @Subscriber(tag = "h5_weixin_share_result")
        fun onResult(ok: Boolean) {
            got += ok
        }
    }

    @Test
    fun qqAnswersReachTheShareResult() {
        val results = Results().also { EventBus.getDefault().register(it) }
        val listener = TencentQqManager.instance.listener!!
        listener.c(null)
        listener.onCancel()
        listener.a(e_2(-6, "未安装QQ"))
        // The list is read right after the calls, so the test relies on each post being delivered
        // before its call returns.
        EventBus.getDefault().unregister(results)
        assertEquals(listOf(true, false, false), results.got)
    }
}
