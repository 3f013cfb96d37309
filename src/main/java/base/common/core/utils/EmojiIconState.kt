package base.common.core.utils

import android.widget.ImageView
import com.norteria.yiyuan.R

// The quick-reply row's "more emoji" icon toggles between its two states; the tag holds whether the
// next tap selects it.

/** Shows the icon unselected; the next tap selects it. */
fun showNormal(icon: ImageView) {
    icon.setImageResource(R.drawable.message_open_emoji_icon)
    icon.tag = true
}

/** Shows the icon selected; the next tap returns it to normal. */
fun showSelected(icon: ImageView) {
    icon.setImageResource(R.drawable.show_emoji_icon)
    icon.tag = false
}
