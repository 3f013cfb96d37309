/*
 * Passes the written file straight on to the wrapped success callback.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import java.io.File

class OnSuccessForwarder(
        private val onSuccess: (File) -> Unit): (File) -> Unit {
    override fun invoke(it: File) {
        onSuccess(it)
    }
}
