/*
 * Single-callback interface notified when something changes, usable as a lambda.
 */
package app.common.core.im.listener

fun interface ChangeListener {
    fun onChange()
}
