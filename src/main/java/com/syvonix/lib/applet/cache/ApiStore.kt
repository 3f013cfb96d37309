package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.ReportEvent

/**
 * What belongs to one store API server: the report events not yet sent to it.
 */
class ApiStore(context: Context, apiUrl: String) : ListFileStore<ReportEvent>(context) {

    override val directory: String = "api/" + apiUrl.replace(Regex("[^A-Za-z0-9._-]"), "_")

    override fun parseEntity(content: String): ReportEvent? = gson.fromJson(content, ReportEvent::class.java)

    override fun getId(entity: ReportEvent): String = entity.id.toString()
}
