/*
 * Keeps the user and device strings in private shared preferences. A non-empty value is saved and
 * returned, and an empty one returns the value saved earlier instead.
 */
package com.norteria.webgame.helper

import android.content.Context
import android.text.TextUtils

/**
 * 用户与设备信息：应用给出时保存，给不出时用上次保存的
 */
object UserInfoHelper {
    private const val PREFS_NAME = "web_game_info"
    private const val KEY_USER = "user"
    private const val KEY_DEVICE = "device"

    fun getAndSaveUerInfo(context: Context, info: String): String = getAndSave(context, KEY_USER, info)

    fun getAndSaveDevices(context: Context, info: String): String = getAndSave(context, KEY_DEVICE, info)

    private fun getAndSave(context: Context, key: String, info: String): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (!TextUtils.isEmpty(info)) {
            prefs.edit().putString(key, info).apply()
            return info
        }
        // With nothing saved yet this yields an empty JSON object, so callers always receive a
        // non-null string.
        return prefs.getString(key, null) ?: "{}"
    }
}
