/*
 * Checks that a width set in a CanvasView's style resizes the laid-out view, converting the px
 * value by screen density and leaving the height from its layout params unchanged. It also checks
 * that canvasId can be set only once.
 */
package com.syvonix.lib.applet.canvas2

import android.os.Looper
import android.widget.FrameLayout
import com.syvonix.lib.applet.main.appletScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CanvasViewTest {

    @Test
    fun aStyleSizeResizesTheViewInDpKeepingTheOtherAndTheIdIsSetOnce() {
        val activity = appletScreen("{\"appId\":\"cv1\"}", shown = true)
        val density = activity.resources.displayMetrics.density
        val view = CanvasView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(40, 30)) })
        // The first layout pass runs here, so the view starts at 40 by 30 before its style
        // changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The style map is read back on layout. For example, at a density of 2 the width would be
        // round(150 × 2) = 300.
        view.style["width"] = "150px"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Math.round(150 * density), view.width)
        assertEquals(30, view.height)

        view.canvasId = "game"
        // A second, different id throws, and the assertion below shows that the first id stays in
        // place.
        assertThrows(IllegalArgumentException::class.java) { view.canvasId = "other" }
        assertEquals("game", view.canvasId)
    }
}
