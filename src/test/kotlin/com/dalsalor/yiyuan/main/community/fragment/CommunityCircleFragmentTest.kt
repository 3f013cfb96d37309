/*
 * Adds CommunityCircleFragment to a bare activity and checks its recommended list. The test runs
 * the main looper until the list's adapter holds at least 12 items or ten seconds pass. It then
 * lays the list out and checks the circle name in the first row.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The circles page lists the recommended circles the backend stand-in gives, two to a row. */
@RunWith(RobolectricTestRunner::class)
class CommunityCircleFragmentTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theRecommendedCirclesFillTheList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CommunityCircleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_rec)
        // A ten-second deadline stops the loop if the items never arrive. The assertion after the
        // loop then fails.
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 12 && System.currentTimeMillis() < end) {
            // Idling runs the callbacks posted to the main thread, and the short sleep gives
            // background work time to post its results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Twelve circles come on one page of 20; the adapter adds its footer row.
        assertTrue(list.adapter!!.itemCount >= 12)
        // measure(0, 0) uses unspecified specs. Laying out 4000 pixels tall makes position 0 get a
        // holder, and the !! fails if it does not.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("星海远征圈", first.findViewById<TextView>(R.id.tvCircleName).text.toString())
    }
}
