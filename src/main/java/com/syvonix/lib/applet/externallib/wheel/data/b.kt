package com.syvonix.lib.applet.externallib.wheel.data

/**
 * Base of the wheel adapters: the items a wheel shows and whether it loops past its ends.
 */
open class b<T>(list: List<T>?) {

    private val data: MutableList<T> = list?.toMutableList() ?: mutableListOf()

    /** Whether the wheel loops: a position past either end wraps round to the other. */
    var isLoop: Boolean = false

    /** The items, in wheel order. */
    fun ixdevia(): List<T> = data

    /** The number of items. */
    fun qech(): Int = data.size

    /** Whether the wheel loops. */
    fun tsch(): Boolean = isLoop

    /** The item at [position], or null when there is none. */
    fun sq(position: Int): T? = data.getOrNull(position)
}
