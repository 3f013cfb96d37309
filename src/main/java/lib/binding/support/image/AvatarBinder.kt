package lib.binding.support.image

import android.view.View
import android.widget.ImageView
import com.dalsalor.common.view.CustomAvatarView

/**
 * Binding adapter for a user's avatar: the avatar view takes the head image and its frame; a plain
 * image view shows the head image only.
 */
object AvatarBinder {
    @JvmStatic
    fun bind(view: View, headImg: String?, frameImg: String?) {
        when (view) {
            is CustomAvatarView -> view.setAvatarAndFrame(headImg, frameImg)
            is ImageView -> ImageAdapter.loadImage(view, headImg, null)
        }
    }
}
