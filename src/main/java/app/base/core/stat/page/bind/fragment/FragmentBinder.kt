package app.base.core.stat.page.bind.fragment

import android.view.View
import com.norteria.yiyuan.R

/** Puts a page's source parameters on its root view, where the trackers of the rows below read them. */
object FragmentBinder {

    /** Adds [params] to those already on [view]; a later value for a key replaces the earlier one. */
    @JvmStatic
    fun bind(view: View, params: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val old = view.getTag(R.id.fragment_track_params) as? Map<String, Any?>
        view.setTag(R.id.fragment_track_params, if (old == null) params else old + params)
    }
}
