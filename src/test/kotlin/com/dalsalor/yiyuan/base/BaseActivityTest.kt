/*
 * Runs a probe subclass of BaseActivity through a real lifecycle. The probe appends each setup
 * hook and each EventBus delivery to one list, so a single assertion checks both the order of the
 * hooks and which posts arrived. The last post comes after destroy and must not be delivered.
 */
package com.dalsalor.yiyuan.base

import com.dalsalor.yiyuan.app.BTApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * Overrides the two setup hooks and adds one subscriber, writing every call into calls.
     */
    class ProbeActivity : BaseActivity() {
        val calls = mutableListOf<String>()

        override fun initViewProperty() {
            calls += "view"
        }

        override fun initData() {
            calls += "data"
        }

        /**
         * The tag must match the one passed to post, and the posted value must be a String to
         * reach this method.
         */
        @Subscriber(tag = "probe_event")
        fun onProbe(value: String) {
            calls += "event:$value"
        }
    }

    @Test
    fun setsUpInOrderAndHearsEventsOnlyWhileAlive() {
        val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("view", "data"), activity.calls)
        assertSame(BTApp.getInstances(), activity.applicationContext)

        EventBus.getDefault().post("a", "probe_event")
        activity.showErrorMsg("网络异常")
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())

        // Once destroyed, the activity is expected to be unregistered, so post "b" below leaves
        // calls ending at event:a.
        controller.pause().stop().destroy()
        EventBus.getDefault().post("b", "probe_event")
        assertEquals(listOf("view", "data", "event:a"), activity.calls)
    }
}
