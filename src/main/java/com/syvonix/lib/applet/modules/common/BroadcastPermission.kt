package com.syvonix.lib.applet.modules.common

import android.content.Context

/**
 * The permission guarding the broadcasts between the applet screens of this app: only the app's
 * own processes send or receive them.
 */
fun Context.broadcastPermission(): String = "$packageName.permission.APPLET_BROADCAST"
