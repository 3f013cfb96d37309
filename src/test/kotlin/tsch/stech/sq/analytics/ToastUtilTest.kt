/*
 * Checks that ToastUtil and ToastUtil2 show nothing for empty or null text, and that a toast asked
 * for off the main thread appears only once the main looper runs.
 */
package tsch.stech.sq.analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilTest {

    @Test
    fun emptyShowsNothingAndOtherThreadsHandToTheMainLooper() {
        ToastUtil.show("")
        ToastUtil2.showToast(null)
        assertEquals(0, ShadowToast.shownToastCount())

        val worker = Thread { ToastUtil2.show("预约成功") }
        worker.start()
        worker.join()
        // The worker has finished but no toast is shown yet, because the request waits on the main
        // looper until it is idled.
        assertEquals(0, ShadowToast.shownToastCount())
        ShadowLooper.idleMainLooper()
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast())
    }
}
