/*
 * Backs a delegated property with one key of the private preferences file. getValue picks the
 * typed getter by the runtime type of default, and setValue picks the putter by the value's type.
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the runtime's shared preferences under key; reads give default until a
 * value is written. Holds String, Long, Int, Boolean or Float.
 */
class SharedPreferenceDelegate<T>(
    context: Context,
    private val key: String,
    private val default: T
) : ReadWriteProperty<Any?, T> {

    /**
     * The application context is used, and the passed context is not kept; delegates with any key
     * share this file.
     */
    private val prefs = context.applicationContext.getSharedPreferences("fin_applet_preferences", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // The branch follows default, so a value of another type stored under the same key makes
        // the getter throw.
        when (default) {
            is String -> getString(key, default)
            is Long -> getLong(key, default)
            is Int -> getInt(key, default)
            is Boolean -> getBoolean(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("unsupported preference type for $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The inner apply is Kotlin's scope function, and the outer one is Editor.apply, which
        // saves in the background.
        prefs.edit().apply {
            // A null value or an unsupported type throws before Editor.apply runs, so nothing is
            // written.
            when (value) {
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("unsupported preference type for $key")
            }
        }.apply()
    }
}
