package com.syvonix.lib.applet.canvas2

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import com.syvonix.lib.applet.main.FinAppBaseActivity
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CanvasViewTest {

    @Test
    fun styleSizesResizeTheViewInDpAndTheIdIsSetOnce() {
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, Intent()
            .putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, "{\"appId\":\"cv1\"}")).create().get()
        val density = activity.resources.displayMetrics.density
        val view = CanvasView(activity)
        FrameLayout(activity).addView(view, FrameLayout.LayoutParams(40, 30))

        view.style["width"] = "150px"
        view.style["height"] = 80
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Math.round(150 * density), view.layoutParams.width)
        assertEquals(Math.round(80 * density), view.layoutParams.height)

        view.canvasId = "game"
        assertThrows(IllegalArgumentException::class.java) { view.canvasId = "other" }
        assertEquals("game", view.canvasId)
    }
}
