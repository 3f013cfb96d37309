package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.DomainCrt

/**
 * What an organisation's applets share: the certificates pinned for its domains.
 */
class OrganStore(context: Context, organId: String) : ListFileStore<DomainCrt>(context) {

    override val directory: String = "organ/" + organId.replace(Regex("[^A-Za-z0-9._-]"), "_")

    override fun parseEntity(content: String): DomainCrt? = gson.fromJson(content, DomainCrt::class.java)

    override fun getId(entity: DomainCrt): String = entity.domain
}
