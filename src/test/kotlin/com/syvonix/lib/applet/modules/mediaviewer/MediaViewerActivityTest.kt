/*
 * Opens MediaViewerActivity the way a caller would, through its start helper on a host activity,
 * then builds the viewer from the intent that helper started. The pager's pages are reached
 * through its first child, a RecyclerView, so the view holder at a position shows what that item
 * became. A video item becomes a FrameLayout holding a VideoView, and its playback state is read
 * from Robolectric's VideoView shadow.
 */
package com.syvonix.lib.applet.modules.mediaviewer

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaViewerActivityTest {

    @Test
    fun previewOpensAtTheChosenItemAndAVideoPageHoldsAPlayer() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = arrayListOf(MediaViewerData(1, "http://127.0.0.1/a.png"), MediaViewerData(2, "clip.mp4"))
        // The third argument chooses the item to open at, here position 1, the clip.mp4 entry.
        MediaViewerActivity.start(host, list, 1, null, File("/store"))
        val intent = shadowOf(host).nextStartedActivity

        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, intent).setup().get()
        // Idling lets the pager lay out its pages, so view holders exist for the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, viewer.pager.currentItem)
        assertEquals(2, viewer.pager.adapter!!.itemCount)
        val pages = viewer.pager.getChildAt(0) as RecyclerView
        val videoPage = pages.findViewHolderForAdapterPosition(1)!!.itemView as FrameLayout
        assertTrue(videoPage.getChildAt(0) is VideoView)

        // nothing to show: the viewer closes at once
        val empty = Robolectric.buildActivity(MediaViewerActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun aVideoPageOpenedOnOrSwipedBackToPlays() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MediaViewerActivity.start(host, arrayListOf(MediaViewerData(2, "clip.mp4"), MediaViewerData(1, "a.png")), 0, null, File("/store"))
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = viewer.pager.getChildAt(0) as RecyclerView
        fun video() = (pages.findViewHolderForAdapterPosition(0)!!.itemView as FrameLayout).getChildAt(0) as VideoView
        // Opened on the video item, the viewer has already started it.
        assertEquals(ShadowVideoView.START, shadowOf(video()).currentVideoState)

        // Without smooth scrolling the page changes at once. Coming back to 0 must start the video
        // again, read through a fresh lookup of the view holder.
        viewer.pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        viewer.pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowVideoView.START, shadowOf(video()).currentVideoState)
    }
}
