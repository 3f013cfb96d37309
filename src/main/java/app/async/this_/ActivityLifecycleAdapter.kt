/*
 * Gives empty bodies for every Application.ActivityLifecycleCallbacks method, so a subclass
 * overrides only the lifecycle events it needs.
 */
package app.async.this_

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Open so it can be subclassed or used as an anonymous object; registered unchanged, it reacts to
 * nothing.
 */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
