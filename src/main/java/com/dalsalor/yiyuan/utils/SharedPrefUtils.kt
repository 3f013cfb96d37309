package com.dalsalor.yiyuan.utils

import tsch.stech.qtech.util.PrefStore

/** The app's key-value settings (the same store as PrefStore) in the form some screens use. */
object SharedPrefUtils {

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = PrefStore.getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        PrefStore.putBoolean(key, value)
    }

    @JvmStatic
    fun getString(key: String): String? = PrefStore.getString3(key)

    @JvmStatic
    fun putString(key: String, value: String?) {
        PrefStore.putString(key, value)
    }
}
