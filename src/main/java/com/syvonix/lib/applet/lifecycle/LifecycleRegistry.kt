package com.syvonix.lib.applet.lifecycle

import com.syvonix.lib.applet.arch.lifecycle.LifecycleState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A host screen's lifecycle: its current state and the observers told of each step, in the order
 * they were added. Observers may add or remove observers while being told.
 */
class LifecycleRegistry {

    private val observers = CopyOnWriteArrayList<LifecycleObserver>()

    var currentState: LifecycleState = LifecycleState.INITIALIZED
        private set

    fun addObserver(observer: LifecycleObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun onCreate() = move(LifecycleState.CREATED) { it.onCreate() }

    fun onStart() = move(LifecycleState.STARTED) { it.onStart() }

    fun onResume() = move(LifecycleState.RESUMED) { it.onResume() }

    fun onPause() = move(LifecycleState.STARTED) { it.onPause() }

    fun onStop() = move(LifecycleState.CREATED) { it.onStop() }

    fun onDestroy() {
        move(LifecycleState.DESTROYED) { it.onDestroy() }
        observers.clear()
    }

    private fun move(state: LifecycleState, event: (LifecycleObserver) -> Unit) {
        currentState = state
        observers.forEach(event)
    }
}
