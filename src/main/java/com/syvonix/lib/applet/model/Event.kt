package com.syvonix.lib.applet.model

import org.json.JSONObject

/**
 * One JS API invoke as a module receives it: the event's name and its params.
 */
data class Event(val name: String, val params: JSONObject?)
