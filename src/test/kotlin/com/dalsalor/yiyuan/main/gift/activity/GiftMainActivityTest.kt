package com.dalsalor.yiyuan.main.gift.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.core.main.http.ApiFactory
import backend.BackendStandIn
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A game's gifts are listed in sections by gift type, the lowest type first, each section under its title. */
@RunWith(RobolectricTestRunner::class)
class GiftMainActivityTest {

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

    private fun recyclerIn(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) recyclerIn(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun giftsAreListedInSectionsByType() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftMainActivity::class.java)
            .putExtra(GiftMainActivity.GAME_ID, 1001)
            .putExtra(GiftMainActivity.GAME_NAME, "星海远征")
        val screen = Robolectric.buildActivity(GiftMainActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            list = recyclerIn(screen.window.decorView)
            if ((list?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        val rows = list!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        assertEquals(2, rows.adapter!!.itemCount)
        // The stand-in's two gifts of game 1001 are a limited (type 2) and a long-term (type 3) one.
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("限时礼包", first.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("进阶礼包", first.findViewById<TextView>(R.id.tv_subtitle).text.toString())
        assertEquals("长期礼包", second.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
