package com.syvonix.lib.applet.extensions.collection

/**
 * Runs action on a copy of the list, so an observer may add or remove observers while it is told.
 */
fun <T> forEachSafely(list: Collection<T>, action: (T) -> Unit) {
    ArrayList(list).forEach(action)
}
