package com.dalsalor.yiyuan.main.cloudGame

import android.os.Looper
import app.core.main.http.ApiFactory
import backend.BackendStandIn
import com.dalsalor.yiyuan.enums.SQCloudUserType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Cloud try-play start and queue settings through the app's services, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CloudTryPlayViewModelTest {

    @Before
    fun setUp() {
        BackendStandIn.start(0)
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, BackendStandIn.appApiUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
        BackendStandIn.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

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
