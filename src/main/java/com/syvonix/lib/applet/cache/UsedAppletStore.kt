package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet

/**
 * The applets opened, most recent last (an update moves an applet to the end).
 */
class UsedAppletStore(context: Context, debug: Boolean) : ListFileStore<FinApplet>(context) {

    override val directory: String = if (debug) "used_applet_debug" else "used_applet"

    override fun parseEntity(content: String): FinApplet? = gson.fromJson(content, FinApplet::class.java)

    override fun getId(entity: FinApplet): String = entity.id

    /**
     * [applet] was opened (by the user [userId]): it moves to the end of the list.
     */
    fun recordUsed(applet: FinApplet, userId: String) = update(applet)
}
