/*
 * Overlays a thumbnail cover, a loading indicator and a start button on the player, and shows or
 * hides them from the playback states a PlayerManager publishes. setPlayManager wires the observer
 * and the start click. setThumbView loads the thumbnail at once and keeps its URL so the idle
 * state can load it again.
 */
package com.dalsalor.yiyuan.custom.mediaplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.custom.mediaplayer.CustomPlaybackState
import com.dalsalor.yiyuan.custom.mediaplayer.PlayerManager
import com.dalsalor.yiyuan.databinding.YiyuanLayoutPrepareViewBinding
import com.bumptech.glide.Glide

class PlayPrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout the first time anything reads the binding.
     */
    private val mBinding by lazy {
        YiyuanLayoutPrepareViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var thumbUrl: String? = ""

    fun setPlayManager(playerManager: PlayerManager){
        // The context must be an AppCompatActivity, which acts as lifecycle owner, so updates
        // arrive only while it is started and stop when it is destroyed.
        playerManager.playbackStateLiveData.observe(context as AppCompatActivity) {
            when(it){
                // Idle restores the whole cover: it reloads the thumbnail from the stored URL,
                // shows the start button and hides loading.
                CustomPlaybackState.STATE_IDLE -> {
                    //idle
                    Glide.with(context).load(thumbUrl).into(mBinding.thumb)
                    mBinding.cover.isVisible = true
                    mBinding.loading.isVisible = false
                    mBinding.startPlay.isVisible = true
                    mBinding.thumb.isVisible = true
                }
                CustomPlaybackState.LOADING -> {
                    mBinding.loading.isVisible = true
                    mBinding.startPlay.isVisible = false
                }
                CustomPlaybackState.PLAYING -> {
                    mBinding.cover.isVisible = false
                    mBinding.loading.isVisible = false
                }
                // Pausing leaves the cover as it was and only brings the start button back.
                CustomPlaybackState.PAUSED -> {
                    mBinding.startPlay.isVisible = true
                    mBinding.loading.isVisible = false
                }
                CustomPlaybackState.ERROR -> {
                    mBinding.cover.isVisible = false
                    mBinding.loading.isVisible = false
                }
                CustomPlaybackState.ENDED -> {
                    mBinding.cover.isVisible = false
                    mBinding.loading.isVisible = false
                }
                else -> {

                }
            }
        }

        // The same button starts and pauses, because a click always calls togglePlayback whatever
        // the state.
        mBinding.startPlay.setOnClickListener {
            playerManager.togglePlayback()
        }
    }

    val thumbView: ImageView?
        get() {
            return mBinding.thumb
        }

    fun setThumbView(thumbUrl: String?) {
        Glide.with(context).load(thumbUrl).into(mBinding.thumb)
        this.thumbUrl = thumbUrl
    }


}
