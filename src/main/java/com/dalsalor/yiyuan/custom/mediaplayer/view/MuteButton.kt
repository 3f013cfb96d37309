/*
 * An image button that swaps between two volume drawables and records the state it was last given.
 * It starts showing the muted icon.
 */
package com.dalsalor.yiyuan.custom.mediaplayer.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import com.norteria.yiyuan.R

/**
 * 静音按钮
 */
class MuteButton(context: Context, attrs: AttributeSet) : AppCompatImageButton (context, attrs) {

    private var muted = false

    init {
        setMuteState(true)
        scaleType = ScaleType.FIT_CENTER
    }

    /**
     * Only records the flag. The icon does not change until setMuteState is called.
     */
    fun setMute(muted: Boolean){
        this.muted = muted
    }

    fun setMuteState(mute: Boolean) {
        @DrawableRes val iconResId = if (mute) R.drawable.iv_dkplayer_volume else R.drawable.iv_dkplayer_volume_open
        muted = mute

        setImageResource(iconResId)
    }
}
