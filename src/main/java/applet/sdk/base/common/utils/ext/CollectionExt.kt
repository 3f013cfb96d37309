@file:JvmName("CollectionExt")

package applet.sdk.base.common.utils.ext

/**
 * Runs action on each item of a snapshot, so the action may add to or remove from the collection
 * while it runs.
 */
inline fun <T> Collection<T>.forEachItem(action: (T) -> Unit) {
    toList().forEach(action)
}
