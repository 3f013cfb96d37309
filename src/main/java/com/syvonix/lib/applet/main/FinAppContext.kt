package com.syvonix.lib.applet.main

/**
 * The running applet as its modules see it.
 */
interface FinAppContext {

    val appId: String
}
