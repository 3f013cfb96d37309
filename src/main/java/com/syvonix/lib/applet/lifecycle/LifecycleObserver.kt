package com.syvonix.lib.applet.lifecycle

/**
 * Hears a host screen's lifecycle; each hook does nothing unless overridden.
 */
interface LifecycleObserver {
    fun onCreate() {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
