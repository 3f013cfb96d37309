/*
 * Exercises three custom widgets in a resumed activity. On TitleLayout the back button either goes
 * to a listener or finishes the activity, and the right button shows an icon or text. LoadingView
 * swaps its error text back to the loading indicator on retry. LoadRecyclerView asks for a page
 * when it scrolls near the end, and asks only once until finishLoading is called.
 */
package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleLayoutTest {

    /**
     * JUnit creates a fresh test instance for each test, so each test gets its own resumed
     * activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun backFinishesTheActivityUnlessAListenerTakesItAndRightButtonShowsIconOrText() {
        val title = TitleLayout(activity)
        var backs = 0
        // With a listener set, the back click goes to it and the activity keeps running.
        title.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() { backs++ }
            override fun onClickRight1() {}
            override fun onClickRight2() {}
        })
        title.layoutTitleBinding.titleBackImgV.performClick()
        assertEquals(1, backs)
        assertFalse(activity.isFinishing)

        // Icon 0 means no icon: the text container shows and the icon hides. A non-zero icon with
        // empty text does the reverse.
        title.setRightButton(0, "Records")
        assertEquals(View.VISIBLE, title.layoutTitleBinding.llTitleRight1.visibility)
        assertEquals(View.GONE, title.layoutTitleBinding.ivTitleRight1.visibility)
        title.setRightButton(android.R.drawable.ic_menu_share, "")
        assertEquals(View.VISIBLE, title.layoutTitleBinding.ivTitleRight1.visibility)
        assertEquals(View.GONE, title.layoutTitleBinding.tvTitleRight1.visibility)

        title.setTitleText("Gifts")
        assertEquals("Gifts", title.getTitleText())

        // Without a listener the back click finishes the host activity, so this check comes last
        // in the test.
        val plain = TitleLayout(activity)
        plain.layoutTitleBinding.titleBackImgV.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun errorRetryShowsLoadingAgainAndCallsBack() {
        val loading = LoadingView(activity)
        var retries = 0
        loading.setCallback { retries++ }
        loading.showError()
        // The test relies on child order: index 0 is the loading indicator and index 1 the error
        // text.
        val errorText = loading.getChildAt(1)
        assertEquals(View.VISIBLE, errorText.visibility)

        // One click hides the error, shows loading again and fires the callback once.
        errorText.performClick()
        assertEquals(1, retries)
        assertEquals(View.GONE, errorText.visibility)
        assertEquals(View.VISIBLE, loading.getChildAt(0).visibility)

        loading.hideLoading()
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun listAsksForOnePageAtATimeNearTheEnd() {
        // 20 rows of 10 px in a 100 px list: 10 rows fit, and scrolling can go up to 100 px.
        val list = LoadRecyclerView(activity)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        list.adapter = object : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : androidx.recyclerview.widget.RecyclerView.ViewHolder(View(activity).apply { minimumHeight = 10 }) {}
            override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 20
        }
        // Measure and layout give the list a size, so scrollBy really moves and the visible rows
        // are known.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 100)
        var loads = 0
        list.setOnLoadListener { loads++ }
        list.setMode(1)

        list.scrollBy(0, 40) // rows 0..13 shown: not yet within 4 of the end
        assertEquals(0, loads)
        // At offset 80, rows 8 to 17 are visible; row 17 lies within 4 of the last row (19), so
        // one load is asked.
        list.scrollBy(0, 40)
        list.scrollBy(0, 5)
        assertEquals(1, loads) // a second scroll while the page is loading asks nothing
        // This clears the loading state, so the next scroll near the end asks for another page.
        list.finishLoading()
        list.scrollBy(0, 5)
        assertEquals(2, loads)
    }
}
