/*
 * Prints a failure's stack trace, then passes the failure on to the wrapped callback.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

class OnFailForwarder(private val onFail: (Throwable) -> Unit): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
        onFail(it)
    }
}
