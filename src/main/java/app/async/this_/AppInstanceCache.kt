/*
 * Caches one instance per app id in a map the caller owns, creating it with the generator on a
 * miss. Each miss also registers a one-shot lifecycle callback that removes the entry when a
 * FinAppHomeActivity with that app id is destroyed.
 */
package app.async.this_

import android.app.Activity
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * 小程序实例缓存工具类
 * 使用应用ID(appId)作为缓存键，提供小程序实例缓存和自动清理机制
 */
object AppInstanceCache {

    /**
     * 获取或创建小程序实例缓存
     * 
     * @param activity 小程序页面Activity
     * @param cache 实例缓存Map
     * @param generator 创建实例的lambda函数
     * @return 缓存的或新创建的实例
     */
    @Synchronized
    fun <T> getOrCreate(
        activity: FinAppHomeActivity,
        cache: MutableMap<String, T>,
        generator: (FinAppHomeActivity) -> T
    ): T {
        // Throws if the activity's appContext has no appId.
        val appId = activity.appContext.appId!!
        // A hit registers nothing new, so there is one cleanup callback per cached entry.
        return cache[appId] ?: generator(activity).also { instance ->
            // 缓存实例
            cache[appId] = instance
            
            // 注册生命周期回调，在Activity销毁时清理缓存
            activity.application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
                override fun onActivityDestroyed(destroyedActivity: Activity) {
                    // Any destroyed FinAppHomeActivity with the same app id clears the entry, not
                    // only the Activity that created it.
                    if (destroyedActivity is FinAppHomeActivity &&
                        destroyedActivity.appContext.appId == appId
                    ) {
                        cache.remove(appId)
                        // The callback removes itself, so it clears the entry at most once.
                        destroyedActivity.application.unregisterActivityLifecycleCallbacks(this)
                    }
                }
            })
        }
    }
}
