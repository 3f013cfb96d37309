package app.base.common.module.download.tracker.report

import android.view.View
import com.norteria.yiyuan.R

/** Reads a source parameter bound on a view or the nearest parent that holds the key. */
object ViewTagReader {

    @JvmStatic
    fun read(view: View?, key: String): Any? {
        var v: Any? = view
        while (v is View) {
            val params = v.getTag(R.id.fragment_track_params) as? Map<*, *>
            if (params != null && params.containsKey(key)) return params[key]
            v = v.parent
        }
        return null
    }

    @JvmStatic
    fun getTag(view: View?, key: String): Any? = read(view, key)

    @JvmStatic
    fun readTag(view: View?, key: String): Any? = read(view, key)
}
