/*
 * Checks that UserTitleRecycleView lays out one TextView per title, in the given order, capped at
 * the limit passed to setup. Later setData calls replace or clear the shown titles.
 */
package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserTitleRecycleViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Measures at 2000 px so every chip fits, which means only the limit, not space, can cut the
     * list; then reads the child texts in order.
     */
    private fun shown(view: UserTitleRecycleView): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 2000, 100)
        return (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun showsTheGivenTitlesInOrderUpToTheLimitAndFollowsNewData() {
        val view = UserTitleRecycleView(activity)
        view.setData(arrayListOf<Any>("Lv5", "Creator", "Guide", "Veteran"))
        // With 3 passed to setup, the fourth of the four titles is left out.
        view.setup(activity, 1, 3, TrackData.create("A", "B"), UserTitleRecycleView.Params("42"))
        assertEquals(listOf("Lv5", "Creator", "Guide"), shown(view))

        // Data set after setup replaces what is shown, and null empties the view.
        view.setData(arrayListOf<Any>("Guide"))
        assertEquals(listOf("Guide"), shown(view))
        view.setData(null)
        assertEquals(0, shown(view).size)
    }
}
