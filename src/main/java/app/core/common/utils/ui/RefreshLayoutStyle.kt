package app.core.common.utils.ui

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norteria.yiyuan.R

/** The app's pull-to-refresh look: its accent colour on a white disc. */
object RefreshLayoutStyle {

    @JvmStatic
    fun setup(layout: SwipeRefreshLayout) {
        layout.setColorSchemeColors(ContextCompat.getColor(layout.context, R.color.color_29bccc))
        layout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(layout.context, R.color.white))
    }
}
