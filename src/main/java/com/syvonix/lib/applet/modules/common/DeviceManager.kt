package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.os.Build
import org.json.JSONObject
import java.util.UUID

/** This device as the store API is told of it. */
class DeviceManager(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("fin_applet_device", Context.MODE_PRIVATE)

    /** An id for this install, made once and kept. */
    fun getDeviceId(): String {
        prefs.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }

    /** Brand, model, system version and the install's id, as JSON. */
    fun deviceInfo(): String = JSONObject()
        .put("deviceId", getDeviceId())
        .put("brand", Build.BRAND.orEmpty())
        .put("model", Build.MODEL.orEmpty())
        .put("system", "Android")
        .put("systemVersion", Build.VERSION.RELEASE.orEmpty())
        .toString()

    private companion object {
        const val KEY_DEVICE_ID = "deviceId"
    }
}
