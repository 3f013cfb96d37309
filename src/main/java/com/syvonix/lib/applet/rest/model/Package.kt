package com.syvonix.lib.applet.rest.model

/** One package of an applet split into packages: its [name] and the [root] folder of its pages. */
data class Package(
    val name: String? = null,
    val root: String? = null
)
