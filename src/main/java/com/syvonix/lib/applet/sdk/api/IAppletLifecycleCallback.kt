/*
 * Eight callbacks, each given only the appId (plus a message on failure); none has a default body.
 */
package com.syvonix.lib.applet.sdk.api

/**
 * Hears each applet's lifecycle, by appId.
 */
interface IAppletLifecycleCallback {
    fun onInitComplete(appId: String)
    fun onFailure(appId: String, errMsg: String)
    fun onCreate(appId: String)
    fun onStart(appId: String)
    fun onResume(appId: String)
    fun onPause(appId: String)
    fun onStop(appId: String)
    fun onDestroy(appId: String)
}
