package com.dalsalor.yiyuan.main.game.help

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding

/**
 * The topic page's header image: shown at the view's width with the picture's aspect ratio. A video
 * topic (spreadType 2) shows its player row instead, with the picture as the player's thumbnail.
 */
class HeaderImageTarget(
    private val topic: GameTopicBean.DataBeanX,
    private val head: ItemGameTopicHeaderBinding,
    view: ImageView
) : DrawableImageViewTarget(view) {

    override fun setResource(resource: Drawable?) {
        super.setResource(resource)
        val video = topic.spreadType == 2
        head.llVideo.isVisible = video
        view.isVisible = !video
        if (resource != null && resource.intrinsicWidth > 0 && view.width > 0) {
            view.layoutParams = view.layoutParams.apply {
                height = view.width * resource.intrinsicHeight / resource.intrinsicWidth
            }
        }
    }
}
