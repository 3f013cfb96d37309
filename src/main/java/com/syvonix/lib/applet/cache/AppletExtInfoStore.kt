package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinAppletExtInfo

/**
 * Per-applet settings kept on the device (whether debugging is on), one file per applet id.
 */
class AppletExtInfoStore(context: Context, debug: Boolean) : EntityFileStore<FinAppletExtInfo>(context) {

    override val directory: String = if (debug) "applet_ext_info_debug" else "applet_ext_info"

    override fun fileNameOf(entity: FinAppletExtInfo): String = entity.id

    override fun parse(content: String): FinAppletExtInfo? = gson.fromJson(content, FinAppletExtInfo::class.java)
}
