package com.dalsalor.yiyuan.main.login.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** One-key login: nothing in the program opens it (no carrier sign-in SDK, no screen); its own entry is this timer. */
@RunWith(RobolectricTestRunner::class)
class OneLoginTimeViewModelTest {

    @Test
    fun theOneKeyWaitEndsAfterEightSeconds() {
        val vm = OneLoginTimeViewModel()
        vm.check()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900))
        assertNull(vm.data.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(true, vm.data.value)
    }
}
