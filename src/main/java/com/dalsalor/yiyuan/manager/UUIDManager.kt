package com.dalsalor.yiyuan.manager

import tsch.stech.qtech.util.PrefStore

/**
 * The device's guest id (uuid), given by the server's device init on first start and kept in the
 * app's store, so later starts skip the init.
 */
class UUIDManager private constructor() {

    /** The stored guest id; null until the device init gave one. */
    var uuid: String?
        get() = PrefStore.getString3(KEY_UUID)
        set(value) {
            PrefStore.putString(KEY_UUID, value)
        }

    fun hasUuid(): Boolean = !uuid.isNullOrEmpty()

    companion object {
        const val KEY_UUID = "uuid"

        private val instance = UUIDManager()

        @JvmStatic
        fun getInstance(): UUIDManager = instance
    }
}
