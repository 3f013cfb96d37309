/*
 * A plain sensor-enabled base controller whose only change is to inflate the banner controller
 * layout.
 */
package com.dalsalor.yiyuan.custom.dkplayer.banner

import android.content.Context
import android.util.AttributeSet
import com.dalsalor.yiyuan.custom.dkplayer.base.BaseEnableSensorController
import com.norteria.yiyuan.R

class BannerVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : BaseEnableSensorController(
    context, attrs, defaultStyle
) {
    override fun getLayoutId(): Int {
        return R.layout.layout_banner_video_controller
    }

}
