/*
 * Keeps one lazily created value per Activity in a weak-keyed map. On first use it registers
 * itself as an application lifecycle callback, so it can drop an entry when that entry's Activity
 * is destroyed. findOrCreate does the registration, lookup and creation. obtainOrCreate wraps
 * findOrCreate and throws for a destroyed Activity. When the map becomes empty the callback
 * unregisters and the flag resets, so the next findOrCreate registers again.
 */
package app.async.this_

import android.app.Activity
import java.util.WeakHashMap

open class ActivityInstanceCache<T> : ActivityLifecycleAdapter() {
    //使用WeakHashMap，当key(此处即Activity)不再被使用时，value(此处即T)也会被回收，规避内存泄漏风险
    private val instances = WeakHashMap<Activity, T>()
    /**
     * Prevents registering the same callback more than once; it is set in findOrCreate and cleared
     * in onActivityDestroyed.
     */
    private var isRegistered = false

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        instances.remove(activity)
        // The empty check runs only here, after a destroy event, even though weakly held entries
        // can also vanish silently.
        if (instances.isEmpty()) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
            isRegistered = false
        }
    }

    /**
     *
     * 【⚠️必须在[Activity]有效时使用】  ---> [Activity]销毁后调用会抛异常，否则请使用[findOrCreate]（可能返回null值）
     *
     * 用法：
     * ```
     * private val cache = ActivityInstanceCache<MyClass>()
     * override fun onCreate(savedInstanceState: Bundle?) {
     *      super.onCreate(savedInstanceState)
     *      cache.obtainOrCreate(this) { MyClass() }.doSth()
     * }
     * ```
     */
    open fun obtainOrCreate(activity: Activity, create: (Activity) -> T): T {
        check(!activity.isDestroyed) { "Do not use obtainOrCreate after the activity is destroyed, or check if activity is destroyed before use" }
        // For non-null T, findOrCreate returns null only for a destroyed Activity, which the check
        // above has already excluded.
        return findOrCreate(activity, create)!!
    }

    fun findOrCreate(activity: Activity, create: (Activity) -> T): T? {
        if (activity.isDestroyed) {//Activity已销毁时不再创建
            return null
        }
        if (!isRegistered) {
            activity.application.registerActivityLifecycleCallbacks(this)
            isRegistered = true
        }
        var instance = instances[activity]
        // create runs only on a miss, so repeated calls for the same Activity return the same
        // instance.
        if (instance == null) {
            instance = create(activity)
            instances[activity] = instance
        }
        return instance
    }

    companion object
}
