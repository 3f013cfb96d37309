package com.syvonix.lib.applet.arch.lifecycle

/**
 * Where a host screen is in its lifecycle, in order; DESTROYED is below all.
 */
enum class LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    fun isAtLeast(state: LifecycleState): Boolean = compareTo(state) >= 0
}
