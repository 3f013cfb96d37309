package app.core.main.ui.download.tracker.view

import android.view.View
import com.norteria.yiyuan.R

/**
 * Download-source tags of a page: a page puts its source map on its root view (or on a list),
 * and a game view inside finds a key by walking up its parents to the nearest map holding it.
 */
object ViewTagHelper {

    @JvmStatic
    fun setTag(view: View, source: Map<String, Any?>) {
        view.setTag(R.id.track_page_source, source)
    }

    @JvmStatic
    fun getTag(view: View, key: String): Any? {
        var current: View? = view
        while (current != null) {
            val source = current.getTag(R.id.track_page_source) as? Map<*, *>
            if (source != null && source.containsKey(key)) return source[key]
            current = current.parent as? View
        }
        return null
    }

    @JvmStatic
    fun getString(view: View, key: String): String? = getTag(view, key) as? String
}
