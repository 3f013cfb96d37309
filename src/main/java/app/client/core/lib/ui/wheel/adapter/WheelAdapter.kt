/*
 * Wraps a list as wheel data and turns positions into display text, and items back into indexes.
 * getItemText wraps positions on looping wheels and returns empty text for any other out-of-range
 * position. Text comes from formatItem, which tries textProvider, then formatter, then toString.
 * resolveIndex picks one of three strategies: the pluggable indexResolver, then fallbackResolver,
 * then a linear scan by text or by equality. getCurrentItem calls releaseListener before it reads
 * the item at currentIndex.
 */
package app.client.core.lib.ui.wheel.adapter

import app.client.core.lib.ui.wheel.text.TextProvider
import com.syvonix.lib.applet.externallib.wheel.data.WheelData

open class WheelAdapter<T>(list: List<T>?) : WheelData<T>(list) {
    var indexResolver: IndexResolver? = null
    var formatter: ((Any?) -> String)? = null
    var textProvider: TextProvider? = null
    var releaseListener: Releasable? = null
    var currentIndex: Int = 0
    var fallbackResolver: ((WheelAdapter<*>, Any?) -> Int?)? = null

    open fun getItemText(position: Int): String {
        val size = getItemCount()
        if (size == 0) return ""
        // Kotlin's % keeps the sign of the dividend, so a negative position needs one more size
        // added: position -1 with size 5 gives -1, which becomes 4.
        if (loops()) {
            // looping wheel: wrap the position into the valid range
            val index = position % size
            return formatItem(getItem(if (index < 0) index + size else index))
        }
        if (position !in 0 until size) return ""
        return formatItem(getItem(position))
    }

    /**
     * Scans from index 0 and returns the first match, or -1 if nothing matches; text mode compares
     * the formatted text against the item.
     */
    fun indexOfItem(item: Any?, useText: Boolean): Int {
        repeat(getData().size) { index ->
            val matches = if (useText) {
                getItemText(index) == item
            } else {
                getData()[index] == item
            }
            if (matches) return index
        }
        return -1
    }

    fun resolveIndex(item: Any?, useText: Boolean): Int {
        // indexResolver returns a non-null Int, so whenever it is set its answer is final; the
        // fallback runs only when no resolver is set, and the scan runs when the fallback is
        // absent or returns null.
        return indexResolver?.resolve(this, item)
            ?: fallbackResolver?.invoke(this, item)
            ?: indexOfItem(item, useText)
    }

    fun <V> getCurrentItem(): V? {
        // The listener is released before every read, even when it returns null.
        releaseListener?.release()
        return getItemAt<V>(currentIndex)
    }

    fun <V> getItemAt(index: Int): V? {
        @Suppress("UNCHECKED_CAST")
        return getItem(index) as? V
    }

    /**
     * The first non-null text wins; a null item with neither hook set becomes an empty string.
     */
    open fun formatItem(item: Any?): String {
        textProvider?.getText(item)?.let { return it }
        formatter?.invoke(item)?.let { return it }
        return item?.toString().orEmpty()
    }

    fun interface Releasable {
        fun release()
    }
}
