package com.game.sdk.domain

/**
 * Hears that the shortcut tip was closed by its button.
 */
interface ShortCutTipsListener {
    fun tipsDismiss()
}
