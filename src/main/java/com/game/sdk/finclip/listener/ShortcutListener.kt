package com.game.sdk.finclip.listener

/**
 * Asked to create the shortcut once the user is back from granting the permission.
 */
interface ShortcutListener {
    fun createShortcut()
}
