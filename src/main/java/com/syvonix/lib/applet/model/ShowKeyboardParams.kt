package com.syvonix.lib.applet.model

/**
 * Only password and type take part in equals, hashCode and copy.
 */
data class ShowKeyboardParams(
    val password: Boolean,
    val type: String
) : ShowParams() {
    /** The input the keyboard is for; absent for a keyboard of no input. */
    var inputId: Long? = null
}
