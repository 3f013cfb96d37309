package com.syvonix.lib.applet.core

import com.syvonix.lib.applet.db.entity.FinApplet

/** The applet's info and packages come from the host's own handler, not from the store. */
fun FinApplet.isLocalInterfaceApplet(): Boolean = requestType == "local"
