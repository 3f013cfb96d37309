/*
 * A gesture- and sensor-capable video controller that uses the standard controller layout. It
 * drives a loading spinner from the player state: the spinner is shown while preparing or
 * buffering and hidden in the other listed states.
 */
package com.dalsalor.yiyuan.custom.dkplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.dalsalor.yiyuan.custom.dkplayer.base.GestureVideoEnableSensorController
import com.dueeeke.videoplayer.player.VideoView
import com.norteria.yiyuan.R

class DkPlayerController(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 1
) : GestureVideoEnableSensorController(
    context, attrs, defaultStyle
), View.OnClickListener {
    private var loadingBar: ProgressBar? = null

    override fun getLayoutId(): Int {
        return R.layout.dkplayer_layout_standard_controller
    }

    override fun initView() {
        super.initView()
        // Must run before any state change arrives, because onPlayStateChanged uses loadingBar
        // with the non-null assertion.
        loadingBar = findViewById(R.id.loading)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // A state not listed here leaves the spinner's visibility as it was.
        when (playState) {
            VideoView.STATE_IDLE -> {
                loadingBar!!.visibility = View.GONE
            }

            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> {
                loadingBar!!.visibility = View.VISIBLE
            }

            VideoView.STATE_PREPARED, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED, VideoView.STATE_BUFFERED, VideoView.STATE_PAUSED -> {
                loadingBar!!.visibility = View.GONE
            }

            VideoView.STATE_PLAYING -> {
                loadingBar!!.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {

    }

    fun resetPlayer() {
        // Lets outside callers reach the base controller's reset, which is otherwise only
        // reachable from the subclass.
        super.reset()
    }
}
