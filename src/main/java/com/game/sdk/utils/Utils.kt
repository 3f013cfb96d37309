package com.game.sdk.utils

object Utils {

    /**
     * True for null, empty and blank text.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrBlank()
}
