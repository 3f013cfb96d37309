/*
 * Styles a SwipeRefreshLayout with a white spinner background and the appColor resource for the
 * arrow. The object repeats this as a static call for Java callers.
 */
package app.core.common.util.ext

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norteria.yiyuan.R

/**
 * SwipeRefreshLayout 扩展：设置默认样式
 */
fun SwipeRefreshLayout.applyDefaultStyle() {
    setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.white))
    setColorSchemeResources(R.color.appColor)
}

/** The same, in the form SwipeRefreshStyles.applyDefaultStyle(layout). */
object SwipeRefreshStyles {
    @JvmStatic
    fun applyDefaultStyle(layout: SwipeRefreshLayout) = layout.applyDefaultStyle()
}
