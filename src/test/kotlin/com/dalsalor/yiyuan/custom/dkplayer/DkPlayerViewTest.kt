/*
 * Tests the feed player: DkPlayerView starts muted, hides its prepare view once playing, and keeps
 * SoundControlView's icon and VodControlView's play button in step with mute and pause. The second
 * test checks the awaitAdapter extension: it must be cancellable while no adapter exists, and it
 * must resume with the adapter once one is set. Robolectric's main looper runs only when idled, so
 * the test idles it explicitly between steps.
 */
package com.dalsalor.yiyuan.custom.dkplayer

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.util.ext.ViewClickUtils.awaitAdapter
import com.dalsalor.yiyuan.custom.dkplayer.component.SoundControlView
import com.dalsalor.yiyuan.custom.dkplayer.component.VodControlView
import com.dueeeke.videoplayer.player.VideoView
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import android.app.Activity
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

@RunWith(RobolectricTestRunner::class)
class DkPlayerViewTest {
    /**
     * Depth-first search that checks this view itself first and returns the first match of the
     * type.
     */
    private fun <T : View> View.find(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type)?.let { return it }
        return null
    }

    @Test
    fun feedVideoPlaysPausesAndMutesWithItsControlsFollowing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = DkPlayerView(activity)
        activity.setContentView(view)
        var clicks = 0
        view.setSoundBtnClickListener { clicks++ }
        view.setUp("http://127.0.0.1/game video.mp4")
        view.resumeOrStartMuted()
        assertTrue(view.isPlaying() && view.isMute())
        assertEquals(View.GONE, view.mBinding.prepareView.visibility)
        val sound = view.find(SoundControlView::class.java)!!
        val icon = sound.binding!!.soundIcon
        assertEquals(View.VISIBLE, sound.visibility)
        // createdFromResId identifies which drawable the icon was made from, here the muted one.
        assertEquals(R.drawable.iv_dkplayer_volume, shadowOf(icon.drawable).createdFromResId)
        shadowOf(android.os.Looper.getMainLooper()).idle() // the click area is set up on a post
        // One click unmutes, calls the sound listener once and swaps the icon.
        icon.performClick()
        assertFalse(view.isMute())
        assertEquals(1, clicks)
        assertEquals(R.drawable.iv_dkplayer_volume_open, shadowOf(icon.drawable).createdFromResId)
        view.pausePlayback()
        assertEquals(VideoView.STATE_PAUSED, view.getCurrentPlayState())
        assertFalse(view.isPlaying())
        // The play button's selected state follows playback, so it clears on pause.
        assertFalse(view.find(VodControlView::class.java)!!.playButton.isSelected)
    }

    @Test
    fun awaitAdapterSuspendsUntilTheAdapterIsSetAndCanBeCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        // no adapter yet: a wait with a time limit ends at it (on a thread of its own, so a wait that never ends shows as one)
        var ended = false
        // The join has a 5 s limit, so ended is true only if the 100 ms timeout really cancelled
        // the wait and runBlocking returned.
        thread(isDaemon = true) { runBlocking { withTimeoutOrNull(100) { list.awaitAdapter() } }; ended = true }.join(5000)
        assertTrue(ended)
        // on the main thread the wait lets the adapter be set, then returns it
        var waited: RecyclerView.Adapter<*>? = null
        // Dispatchers.Main runs on Robolectric's main looper, so this coroutine advances only when
        // that looper is idled.
        CoroutineScope(Dispatchers.Main).launch { waited = list.awaitAdapter() }
        // This idle runs the coroutine up to its suspension; waited is still null because there is
        // no adapter yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        list.adapter = adapter
        // The second idle lets the wait see the adapter, resume and assign waited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertSame(adapter, waited)
    }
}
