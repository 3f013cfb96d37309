/*
 * Hands out cache stores from one process-wide holder, creating each on first request and reusing
 * it afterwards. The first getInstance call builds the singleton, so its application and debug
 * flag apply to every store; arguments to later calls are ignored. Organ and API stores are cached
 * per key in maps.
 */
package com.syvonix.lib.applet.cache

import android.app.Application

class StoreManager private constructor(
        private val application: Application,
        private val debug: Boolean,
) {
    companion object {
        @Volatile
        private var instance: StoreManager? = null

        fun getInstance(
                application: Application,
                debug: Boolean = true
        ): StoreManager {
            // Double-checked locking: the volatile read skips the lock once an instance exists.
            return instance ?: synchronized(this) {
                instance ?: StoreManager(
                        application = application,
                        debug = debug
                ).also {
                    instance = it
                }
            }
        }
    }

    // 按 organId 和 apiUrl 缓存的 Store
    private val storesByOrganId = mutableMapOf<String, OrganStore>()
    private val storesByApiUrl = mutableMapOf<String, ApiStore>()
    private val appletStoreLazy = lazy { AppletStore(application, debug) }
    /**
     * Always built with false, regardless of the manager's debug flag.
     */
    private val usedAppletStoreLazy = lazy { UsedAppletStore(application, false) }
    private val renderingCacheStoreLazy = lazy { RenderingCacheStore(application) }
    private val privacySettingStoreLazy = lazy { PrivacySettingStore(application) }
    private val appletExtInfoStoreLazy = lazy { AppletExtInfoStore(application, debug) }

    val appletStore by appletStoreLazy
    val usedAppletStore by usedAppletStoreLazy
    val renderingCacheStore by renderingCacheStoreLazy
    val privacySettingStore by privacySettingStoreLazy
    val appletExtInfoStore by appletExtInfoStoreLazy

    fun getOrganStore(organId: String): OrganStore =
            storesByOrganId[organId] ?: OrganStore(application, organId).also {
                storesByOrganId[organId] = it
            }

    fun getApiStore(apiUrl: String): ApiStore {
        val url = apiUrl
                .removePrefix("https://")
                .removePrefix("http://")
        return storesByApiUrl[url] ?: ApiStore(application, url).also {
            storesByApiUrl[url] = it
        }
    }

}
