package com.game.sdk.helper.shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system page where the user can allow this app to add desktop shortcuts: the app's own
 * details page, which every brand offers.
 */
class ShortcutSettingPager private constructor() {

    fun jumper(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private val INSTANCE by lazy { ShortcutSettingPager() }

        @JvmStatic
        fun getInstance(): ShortcutSettingPager = INSTANCE
    }
}
