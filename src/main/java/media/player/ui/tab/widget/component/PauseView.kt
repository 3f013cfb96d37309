/*
 * Supplies a pause overlay for a video controller. The controller hands over its ControlWrapper
 * through attach and reports each play state to onPlayStateChanged. The overlay shows only while
 * the state is STATE_PAUSED. Its button toggles playback through the stored wrapper, then notifies
 * any PauseViewListener.
 */
package media.player.ui.tab.widget.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.dalsalor.yiyuan.databinding.ViewPauseBinding
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * 暂停
 */
class PauseView(context: Context) : IControlComponent {

    var controlWrapper: ControlWrapper? = null

    /**
     * Inflated once, with no parent, when the view is built. Until attach runs, a tap skips the
     * toggle but still reaches the listener.
     */
    private val binding: ViewPauseBinding = ViewPauseBinding.inflate(LayoutInflater.from(context)).apply {
        pauseButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            this@PauseView.controlWrapper?.togglePlay()
            pauseListener?.onPauseClick()
        }
    }

    var pauseListener: PauseViewListener? = null

    interface PauseViewListener {
        fun onPauseClick()
    }

    fun setPauseViewListener(listener: PauseViewListener) {
        this.pauseListener = listener
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PAUSED -> {
                // Raised above its sibling views so it covers other components while paused.
                binding.root.bringToFront()
                binding.root.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(binding.root, View.VISIBLE)
            }
            else -> {
                // Every other state hides the overlay and gives up its layout space.
                binding.root.visibility = View.GONE
                VdsAgent.onSetViewVisibility(binding.root, View.GONE)
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = binding.root

}
