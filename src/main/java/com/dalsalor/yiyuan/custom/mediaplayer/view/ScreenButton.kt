/*
 * An image button that shows the fullscreen-exit drawable for true and the fullscreen drawable for
 * false, storing the flag. It starts in the non-fullscreen form.
 */
package com.dalsalor.yiyuan.custom.mediaplayer.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import com.norteria.yiyuan.R

/**
 * 窗口按钮
 */
class ScreenButton(context: Context, attrs: AttributeSet) : AppCompatImageButton (context, attrs) {

    /**
     * setScreenState keeps this in step with the icon.
     */
    private var fullScreen = false

    init {
        setScreenState(false)
    }

    fun setScreenState(full: Boolean) {
        @DrawableRes val iconResId = when (full) {
            true -> R.drawable.dkplayer_ic_action_fullscreen_exit
            false -> R.drawable.dkplayer_ic_action_fullscreen
        }
        fullScreen = full

        setImageResource(iconResId)
    }
}
