package com.syvonix.lib.applet.utils

import app.async.this_.AppInstanceCache
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * One instance of T per running applet (by appId), dropped when its screen is destroyed.
 */
class FinAppHomeActivityScope<T> {

    private val cache = mutableMapOf<String, T>()

    fun getOrCreate(activity: FinAppHomeActivity, generator: (FinAppHomeActivity) -> T): T =
        AppInstanceCache.getOrCreate(activity, cache, generator)
}
