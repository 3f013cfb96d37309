package com.dalsalor.yiyuan.main.cloudGame

import backend.BackendRule
import backend.BackendStandIn
import backend.idleUntil
import com.dalsalor.yiyuan.enums.SQCloudUserType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cloud try-play start (a queue that moves on, per game) and queue settings through the app's services, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CloudTryPlayViewModelTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun startAnswersWithTheQueueStateAndAFailedStartPostsNoData() {
        val vm = CloudTryPlayViewModel()
        vm.startTryPlay(1001, SQCloudUserType.NORMAL)
        idleUntil { vm.tryPlayStartData.value != null }
        val (type, model) = vm.tryPlayStartData.value!!
        assertEquals(SQCloudUserType.NORMAL, type)
        val data = model!!.data
        // lineUpStatus 1: no free device, the user has to queue (3 ahead, 150 s)
        assertEquals(1, data.lineUpStatus)
        assertEquals(3, data.lineUpNum)
        assertEquals(600, data.userLessTime)

        // each later ask finds the queue moved on, until the user's turn gives a device; another game has its own queue
        for (ahead in listOf(2, 1, 0)) {
            vm.startTryPlay(1001, SQCloudUserType.NORMAL)
            assertTrue(idleUntil { vm.tryPlayStartData.value!!.second!!.data.lineUpNum == ahead })
        }
        assertEquals(0, vm.tryPlayStartData.value!!.second!!.data.lineUpStatus)
        vm.startTryPlay(1002, SQCloudUserType.NORMAL)
        assertTrue(idleUntil { vm.tryPlayStartData.value!!.second!!.data.let { it.gameId == 1002 && it.lineUpNum == 3 } })

        // the queue interval setting is not configured: nothing is posted, the screen keeps its default
        vm.requestQueueUpInterval()
        idleUntil { vm.subscriptionMap["/appapi/setting/getByCode"]?.isDisposed == true }
        assertNull(vm.queueUpInterval.value)

        // with the backend gone the start fails: the answer carries the user type and no data
        BackendStandIn.stop()
        vm.startTryPlay(1001, SQCloudUserType.QA)
        idleUntil { vm.tryPlayStartData.value?.first == SQCloudUserType.QA }
        assertNotNull(vm.tryPlayStartData.value)
        assertEquals(SQCloudUserType.QA, vm.tryPlayStartData.value!!.first)
        assertNull(vm.tryPlayStartData.value!!.second)
    }
}
