@file:JvmName("PermissionKt")

package com.syvonix.lib.applet.modules.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * True when the app holds the permission now; nothing is requested.
 */
fun isPermissionGranted(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

@JvmName("isGranted")
fun Context.isPermissionGranted(permission: String): Boolean = isPermissionGranted(this, permission)
