package com.syvonix.lib.applet.ipc

/**
 * An applet process as the server names it: its pid, process name and the applet it runs.
 */
data class FinAppProcess(
    val processId: Int,
    val processName: String?,
    val appId: String?
)
