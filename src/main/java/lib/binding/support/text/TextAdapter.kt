package lib.binding.support.text

import android.view.View
import android.widget.TextView

/** Binding adapters for text expressions. */
object TextAdapter {
    /** Shows the text; with none (null or empty) the view is hidden, as a game-name suffix is. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
