/*
 * An IjkPlayer-backed player view for banners. The sensor is switched off, and the background of
 * the inherited player container can be set.
 */
package com.dalsalor.yiyuan.custom.dkplayer.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView
import com.dueeeke.videoplayer.ijk.IjkPlayer

class BannerPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) :
    VideoEnableSensorView<IjkPlayer> (
        context, attrs, defaultStyle
    ) {
    fun setBackGroundDrawable(drawable: Drawable?) {
        // A null drawable clears the container background.
        playerContainer.background = drawable
    }

    /**
     * Always false, so this player never reacts to the device sensor.
     */
    override val isSensorEnabled: Boolean
        get() = false
}
