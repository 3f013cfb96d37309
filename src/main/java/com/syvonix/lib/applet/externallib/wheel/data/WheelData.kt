package com.syvonix.lib.applet.externallib.wheel.data

/**
 * Base of the wheel adapters: the items a wheel shows and whether it loops past its ends.
 */
open class WheelData<T>(list: List<T>?) {

    private val data: MutableList<T> = list?.toMutableList() ?: mutableListOf()

    /** Whether the wheel loops: a position past either end wraps round to the other. */
    var isLoop: Boolean = false

    /** The items, in wheel order. */
    fun getData(): List<T> = data

    /** The number of items. */
    fun getItemCount(): Int = data.size

    /** Whether the wheel loops. */
    fun loops(): Boolean = isLoop

    /** The item at [position], or null when there is none. */
    fun getItem(position: Int): T? = data.getOrNull(position)
}
