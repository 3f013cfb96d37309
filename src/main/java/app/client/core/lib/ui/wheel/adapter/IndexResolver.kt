/*
 * Strategy that maps an item to its wheel index; WheelAdapter.resolveIndex asks it first.
 */
package app.client.core.lib.ui.wheel.adapter

fun interface IndexResolver {
    fun resolve(adapter: WheelAdapter<*>, item: Any?): Int
}
