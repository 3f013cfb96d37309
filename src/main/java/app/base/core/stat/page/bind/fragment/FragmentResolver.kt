package app.base.core.stat.page.bind.fragment

import android.view.View
import app.base.common.module.download.tracker.report.ViewTagReader

/** Builds the source parameters a page binds with [FragmentBinder], and finds the page class a view sits in. */
object FragmentResolver {
    const val KEY_FRAGMENT = "fragment_class"
    const val KEY_TAB_NAME = "load_source_1_name"
    const val KEY_TAB_ID = "load_source_1_id"
    const val KEY_TITLE = "load_source_2_name"
    const val KEY_ID = "load_source_2_id"
    const val KEY_TYPE = "load_source_2_type"

    /** The page class with the tab it shows. */
    @JvmStatic
    fun resolve(fragmentClass: Class<*>, tabName: String?, tabId: String?): Map<String, Any?> =
        mapOf(KEY_FRAGMENT to fragmentClass, KEY_TAB_NAME to tabName, KEY_TAB_ID to tabId)

    /** A topic (title, id, type) as the second-level source. */
    @JvmStatic
    fun buildParams(title: String?, id: String?, type: String?): Map<String, Any?> =
        mapOf(KEY_TITLE to title, KEY_ID to id, KEY_TYPE to type)

    /** A topic inside a tab. */
    @JvmStatic
    fun build(title: String?, id: String?, type: String?, tabName: String?, tabId: String?): Map<String, Any?> =
        buildParams(title, id, type) + mapOf(KEY_TAB_NAME to tabName, KEY_TAB_ID to tabId)

    /** The page class bound nearest above [view], null when none was bound. */
    @JvmStatic
    fun findFragmentClass(view: View): Class<*>? = ViewTagReader.read(view, KEY_FRAGMENT) as? Class<*>

    @JvmStatic
    fun resolveClass(view: View): Class<*>? = findFragmentClass(view)
}
