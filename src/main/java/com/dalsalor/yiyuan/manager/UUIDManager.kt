package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import tsch.stech.qtech.util.PrefStore

/**
 * The guest id the server gives this device at start (SplashActivity stores it); kept in the preferences.
 */
class UUIDManager private constructor() {

    var uuid: String?
        get() = PrefStore.getStringOrDefaultWithContext(BTApp.getContext(), KEY_UUID, "")
        set(value) {
            PrefStore.putStringWithContext(BTApp.getContext(), KEY_UUID, value ?: "")
        }

    val guestId: String get() = uuid ?: ""

    fun hasUuid(): Boolean = !uuid.isNullOrEmpty()

    companion object {
        private const val KEY_UUID = "key_guest_uuid"
        private val sInstance by lazy { UUIDManager() }

        @JvmStatic
        fun getInstance(): UUIDManager = sInstance
    }
}
