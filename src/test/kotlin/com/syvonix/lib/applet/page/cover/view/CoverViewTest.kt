/*
 * Checks cover views' touch handling and parent binding, using PlainCover, a minimal BaseCoverView
 * whose adapter receives the cover itself twice. On the page, a touch is expected to set the page
 * web view's isCoverTouching flag. A short gesture is reported as a click, while a long move
 * clears the flag without one. Inside a CoverScrollView, the cover sits in the scroll view's
 * content view and a touch leaves the flag unset.
 */
package com.syvonix.lib.applet.page.cover.view

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.page.components.coverview.CoverAdapter
import com.syvonix.lib.applet.page.components.coverview.CoverComponentView
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.view.webview.PageWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

internal class PlainCover(context: Context, callback: CoverComponentView.TouchCallback) :
    BaseCoverView<CoverAdapter>(context, callback = callback) {
    override val coverAdapter = CoverAdapter(context, this, this)
}

@RunWith(RobolectricTestRunner::class)
class CoverViewTest {

    /**
     * This calls onTouchEvent directly with down and event times 0, so no parent dispatch or
     * interception takes part.
     */
    private fun touch(view: FrameLayout, action: Int, x: Float, y: Float) =
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun aCoverStopsThePageScrollingWhileTouchedAndReportsClicksButNotDrags() {
        val activity = appletScreen("{\"appId\":\"cov1\"}")
        activity.finAppletContainer.initPages(AppConfig("cov1")).openPage("pages/index/index")
        val pageCore = activity.currentPage!!.currentPageCore
        // The page core gets a fresh PageWebView so its isCoverTouching flag can be read.
        val webView = PageWebView(activity).also { pageCore.pageWebView = it }
        val clicks = mutableListOf<String>()
        val callback = object : CoverComponentView.TouchCallback {
            override fun onCoverClick(cover: CoverComponentView<out CoverAdapter>, event: MotionEvent) {
                clicks += "${cover.coverParams.viewId} ${event.x.toInt()},${event.y.toInt()}"
            }
        }
        val cover = PlainCover(activity, callback)
        cover.bindParent(pageCore, CoverParams("c1", left = 10, top = 20, width = 100, height = 50), pageCore)
        assertSame(pageCore, cover.parent)
        assertEquals(20, (cover.layoutParams as FrameLayout.LayoutParams).topMargin)

        touch(cover, MotionEvent.ACTION_DOWN, 5f, 5f)
        assertTrue(webView.isCoverTouching)
        touch(cover, MotionEvent.ACTION_MOVE, 8f, 9f)
        // The 3 by 4 px move, 5 px in all, stays a click. The click is expected to carry the down
        // position (5,5), not the up at (8,9).
        touch(cover, MotionEvent.ACTION_UP, 8f, 9f)
        // A move past 10 px is a drag: the page scrolls again and no click is reported.
        touch(cover, MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(cover, MotionEvent.ACTION_MOVE, 5f, 30f)
        assertFalse(webView.isCoverTouching)
        assertEquals(listOf("c1 5,5"), clicks)

        // Inside a scroll cover a cover leaves the page's scrolling to it.
        val scroll = CoverScrollView(activity, pageCore, CoverParams("s1", width = 200, height = 200), null)
        val inner = PlainCover(activity, callback)
        inner.bindParent(scroll, CoverParams("c2", width = 50, height = 50), pageCore)
        assertSame(scroll.contentView, inner.parent)
        assertSame(scroll, inner.parentCover)
        touch(inner, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertFalse(webView.isCoverTouching)
    }
}
