/*
 * Relaunches the host app from its launcher intent with the game's jump parameters as an extra,
 * and does nothing when the package has no launcher entry.
 */
package com.norteria.webgame.util

import android.content.Context
import android.content.Intent

/**
 * 打开宿主应用
 */
object HostAppUtils {
    const val EXTRA_JUMP_PARAMS = "h5JumpParams"

    fun openApp(context: Context, params: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(EXTRA_JUMP_PARAMS, params)
        context.startActivity(intent)
    }
}
