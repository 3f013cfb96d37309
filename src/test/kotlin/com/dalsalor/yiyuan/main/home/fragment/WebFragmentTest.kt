/*
 * Adds a WebFragment for a local URL to a bare activity and checks, through the WebView's shadow,
 * that this URL was the last one loaded. It then drives the page's WebChromeClient directly.
 * onShowCustomView must show a dialog, and onHideCustomView must both call the callback it was
 * given and dismiss that dialog.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home H5 template: its page loads in the tab; a page video goes full screen in a dialog and comes back. */
@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {

    /**
     * Depth-first search for the first WebView in the tree, null if there is none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun theTabLoadsItsPageAndPlaysVideoFullScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = WebFragment.newInstance("http://127.0.0.1/h5/home.html", null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val web = webView(tab.requireView())!!
        assertEquals("http://127.0.0.1/h5/home.html", shadowOf(web).lastLoadedUrl)

        var hidden = false
        val chrome = shadowOf(web).webChromeClient
        // The callback only sets hidden, so the assert after onHideCustomView proves that the
        // callback was invoked.
        chrome.onShowCustomView(View(activity), WebChromeClient.CustomViewCallback { hidden = true })
        // The latest dialog is taken to be the full-screen one opened by the call above.
        val full = ShadowDialog.getLatestDialog()
        assertTrue(full.isShowing)
        chrome.onHideCustomView()
        assertTrue(hidden)
        assertFalse(full.isShowing)
    }
}
