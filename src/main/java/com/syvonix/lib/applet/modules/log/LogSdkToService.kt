package com.syvonix.lib.applet.modules.log

/**
 * Logs what the SDK hands to an applet's service (the scripts it runs), tagged with the applet.
 */
fun logSdkToService(appId: String?, msg: String?) {
    FLog.d("SdkToService", "[$appId] $msg")
}
