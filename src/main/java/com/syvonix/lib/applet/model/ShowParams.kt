package com.syvonix.lib.applet.model

/**
 * Base of the parameters a page sends to show a native view (a keyboard, for one).
 */
abstract class ShowParams
