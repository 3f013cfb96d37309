package com.syvonix.lib.applet.main.event

/**
 * Hears the steps of an applet's load (info, framework, package download and unzip), each by its
 * event name; [persist] marks the steps the launch state records.
 */
interface IFinAppletEventCallback {
    fun onEvent(eventName: String, persist: Boolean, params: Map<String, Any?>? = null)
}
