package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet

/**
 * The applets' store info, one file per applet id. A debug store keeps its own folder.
 */
class AppletStore(context: Context, debug: Boolean) : EntityFileStore<FinApplet>(context) {

    override val directory: String = if (debug) "applet_debug" else "applet"

    override fun fileNameOf(entity: FinApplet): String = entity.id

    override fun parse(content: String): FinApplet? = gson.fromJson(content, FinApplet::class.java)

    /** The stored applet [id], when it is of [type]. */
    fun getApplet(id: String, type: com.syvonix.lib.applet.modules.store.FinAppletType): FinApplet? =
        get(id)?.takeIf { it.appletType == type.value }

    fun update(entity: FinApplet) = save(entity)
}
