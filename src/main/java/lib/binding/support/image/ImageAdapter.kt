package lib.binding.support.image

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * Binding adapter for image expressions: an ImageView loads the url (the placeholder shows while
 * it loads or when there is none); a text view bound to the same expression shows it as text.
 */
object ImageAdapter {
    @JvmStatic
    fun loadImage(view: View, url: String?, placeholder: Drawable?) {
        when (view) {
            is ImageView -> {
                if (url.isNullOrEmpty()) {
                    view.setImageDrawable(placeholder)
                } else {
                    Glide.with(view).load(url).placeholder(placeholder).into(view)
                }
            }
            is TextView -> view.text = url
        }
    }
}
