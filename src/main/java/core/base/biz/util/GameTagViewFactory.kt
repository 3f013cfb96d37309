package core.base.biz.util

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norteria.yiyuan.R

/** The small tag labels of a game card; the first tag stands out from the others. */
object GameTagViewFactory {

    fun createTagView(context: Context, position: Int, name: String): TextView {
        val tag = TextView(context)
        tag.gravity = Gravity.CENTER
        tag.includeFontPadding = false
        tag.textSize = 10f
        tag.text = name
        tag.setTextColor(ContextCompat.getColor(context, if (position == 1) R.color.color_FF5E5F66 else R.color.color_8A8A8F))
        tag.setBackgroundResource(R.drawable.bg_search_tag)
        return tag
    }
}
