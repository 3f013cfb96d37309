package lib.shared.common.tracker.download.track.ext

import android.view.View
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper

/** The download source of a topic page: the topic's title, id and type (see [FragmentResolver]). */
fun createSubjectTrack(title: String?, id: String?, type: String?): Map<String, Any?> = mapOf(
    "load_source_2_name" to title,
    "load_source_2_id" to id,
    "load_source_2_type" to type,
)

/** Tags this view with [source], so the game views inside it report downloads under it. */
fun View.bindTrack(source: Map<String, Any?>) = ViewTagHelper.setTag(this, source)
