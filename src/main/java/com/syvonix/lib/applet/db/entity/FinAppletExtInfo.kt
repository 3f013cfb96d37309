/*
 * Holds a per-id flag that says whether debugging is enabled.
 */
package com.syvonix.lib.applet.db.entity

data class FinAppletExtInfo(val id: String, var enableDebug: Boolean)
