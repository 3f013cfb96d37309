package com.syvonix.lib.applet.main.page

/**
 * A page that can keep the soft keyboard up while native input (the game keyboard) is shown.
 */
interface KeyboardHoldingPage {

    fun keyboardHolder(): KeyboardHolder

    interface KeyboardHolder {
        fun setHoldKeyboard(hold: Boolean)
    }
}
