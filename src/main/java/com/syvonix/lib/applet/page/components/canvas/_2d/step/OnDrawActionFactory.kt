package com.syvonix.lib.applet.page.components.canvas._2d.step

import org.json.JSONArray

/**
 * Builds the [DrawStep] for one command [method] with its arguments [data].
 */
interface OnDrawActionFactory {
    fun create(method: String, data: JSONArray): DrawStep
}
