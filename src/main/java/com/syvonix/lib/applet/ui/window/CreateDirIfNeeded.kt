package com.syvonix.lib.applet.ui.window

import java.io.File

/**
 * Makes this folder, with any missing parents, unless it is already there.
 */
fun File.createDirIfNeeded() {
    if (!exists()) {
        mkdirs()
    }
}
