package app.core.main.ui.download.tracker.view

import android.view.View

/**
 * Builds the source map a page tags its views with (see [ViewTagHelper]), and reads back which
 * fragment a game view sits in.
 */
object FragmentResolver {

    const val KEY_FRAGMENT_CLASS = "fragment_class"

    /** A home tab page: its fragment class and the tab's name and id. */
    @JvmStatic
    fun resolve(fragmentClass: Class<*>, tabName: String?, tabId: String?): Map<String, Any?> = mapOf(
        KEY_FRAGMENT_CLASS to fragmentClass,
        "load_source_1_name" to tabName,
        "load_source_1_id" to tabId,
    )

    /** A topic list inside a home tab: the topic's title, id and type under the tab. */
    @JvmStatic
    fun resolve(title: String?, id: String?, type: String?, tabName: String?, tabId: String?): Map<String, Any?> = mapOf(
        "load_source_2_name" to title,
        "load_source_2_id" to id,
        "load_source_2_type" to type,
        "load_source_1_name" to tabName,
        "load_source_1_id" to tabId,
    )

    @JvmStatic
    fun findFragmentClass(view: View): Class<*>? = ViewTagHelper.getTag(view, KEY_FRAGMENT_CLASS) as? Class<*>
}
