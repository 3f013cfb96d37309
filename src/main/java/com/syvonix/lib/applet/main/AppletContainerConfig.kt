package com.syvonix.lib.applet.main

/**
 * The applet container's current settings for the applet's network calls: headers added to each
 * of them (the call's own headers win).
 */
data class AppletContainerConfig(val header: Map<String, String>? = null)
