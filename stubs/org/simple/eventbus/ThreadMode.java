// Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread, through the main Looper. */
    MAIN,
    /** On a background thread. */
    ASYNC
}
