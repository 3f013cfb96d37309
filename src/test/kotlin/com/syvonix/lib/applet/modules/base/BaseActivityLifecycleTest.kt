/*
 * Checks that BaseActivity's lifecycle registry reports its moves to observers. It also checks
 * that an AsyncJob bound to the activity is cancelled when the activity is destroyed while the job
 * still runs. Two latches order the threads: entered shows the job's body has started, and release
 * lets it finish only after the destroy, so the result lands after the binding has seen the end.
 */
package com.syvonix.lib.applet.modules.base

import app.async.this_.AsyncJob
import com.syvonix.lib.applet.arch.lifecycle.LifecycleState
import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BaseActivityLifecycleTest {

    @Test
    fun observersFollowTheScreenAndAJobDiesWithIt() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java)
        val activity = controller.get()
        val steps = mutableListOf<String>()
        // The observer is added before setup so it sees the resume that setup brings. It records
        // only resume and stop, so pause and destroy leave no entry.
        activity.lifecycleRegistry.addObserver(object : LifecycleObserver {
            override fun onResume() { steps.add("resume") }
            override fun onStop() { steps.add("stop") }
        })
        controller.setup()
        assertTrue(activity.lifecycleRegistry.currentState.isAtLeast(LifecycleState.STARTED))

        val entered = CountDownLatch(1)
        val release = CountDownLatch(1)
        val events = mutableListOf<String>()
        AsyncJob<Int, Int>(1) { _, input ->
            entered.countDown()
            // waits without reacting to the interrupt, like a blocking read
            while (release.count > 0) Thread.yield()
            input
        }.onCancel { events.add("cancel") }
            .onComplete { events.add("complete") }
            .onSuccess { events.add("success") }
            .bindActivity(activity)
            .start()
        assertTrue(entered.await(2, TimeUnit.SECONDS))

        // Destroy happens while the body is still spinning, so the job can only end after its
        // activity is destroyed.
        controller.pause().stop().destroy()
        release.countDown()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("resume", "stop"), steps)
        assertEquals(LifecycleState.DESTROYED, activity.lifecycleRegistry.currentState)
        // The outcome is posted from the job's thread, so the main looper is idled in a loop for
        // up to three seconds until an event arrives.
        val deadline = System.currentTimeMillis() + 3_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // A job that outlives its activity reports cancel then complete, and no success.
        assertEquals(listOf("cancel", "complete"), events)
    }
}
