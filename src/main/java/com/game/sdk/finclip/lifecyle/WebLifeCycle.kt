/*
 * Wraps an optional applet lifecycle callback. Each event goes to that callback first, then to
 * CrossProcessInvoke.invokeAppletFun with the matching AppletStatus type name and the appId. Only
 * onCreate, onDestroy, onPause, onResume and onStop write log lines. onResume also sends a
 * payDialogResume call, issued before the wrapped callback runs.
 */
package com.game.sdk.finclip.lifecyle

import android.util.Log
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback
import com.game.sdk.utils.CrossProcessInvoke
import com.game.sdk.utils.LifecycleShortCutUtils

/**
 * With a null callback, which is the default, only the logging and the status reports happen.
 */
class WebLifeCycle constructor
    (private val finClipLifecycleCallback: IAppletLifecycleCallback? = null) :
    IAppletLifecycleCallback {

    override fun onCreate(appId: String) {
        Log.e("webLifeCycle", "onCreate")
        finClipLifecycleCallback?.onCreate(appId)
        CrossProcessInvoke.invokeAppletFun(
            LifecycleShortCutUtils.AppletStatus.ON_CREATE.typeName, appId
        )
    }

    override fun onDestroy(appId: String) {
        Log.e("webLifeCycle", "onDestroy")

        finClipLifecycleCallback?.onDestroy(appId)
        CrossProcessInvoke.invokeAppletFun(
            LifecycleShortCutUtils.AppletStatus.ON_DESTROY.typeName, appId
        )
    }

    override fun onFailure(appId: String, errMsg: String) {
        finClipLifecycleCallback?.onFailure(appId, errMsg)
        // Only the appId goes into the status report; errMsg reaches the wrapped callback but not
        // invokeAppletFun.
        CrossProcessInvoke.invokeAppletFun(
            LifecycleShortCutUtils.AppletStatus.ON_FAILURE.typeName, appId
        )
    }

    override fun onInitComplete(appId: String) {
        finClipLifecycleCallback?.onInitComplete(appId)

        CrossProcessInvoke.invokeAppletFun(
            LifecycleShortCutUtils.AppletStatus.ON_INIT_COMPLETE.typeName, appId
        )
    }

    override fun onPause(appId: String) {
        Log.e("webLifeCycle", "onPause")

        finClipLifecycleCallback?.onPause(appId)
        CrossProcessInvoke.invokeAppletFun(
            LifecycleShortCutUtils.AppletStatus.ON_PAUSE.typeName, appId
        )
    }

    override fun onResume(appId: String) {
        Log.e("webLifeCycle", "onResume,appId=$appId")
        // This extra call is issued before the wrapped onResume and before the ON_RESUME status
        // report.
        CrossProcessInvoke.invokeAppletFun("payDialogResume", appId)

        finClipLifecycleCallback?.onResume(appId)
        CrossProcessInvoke.invokeAppletFun(
            LifecycleShortCutUtils.AppletStatus.ON_RESUME.typeName, appId
        )
    }

    override fun onStart(appId: String) {
        finClipLifecycleCallback?.onStart(appId)

        CrossProcessInvoke.invokeAppletFun(
            LifecycleShortCutUtils.AppletStatus.ON_START.typeName, appId
        )
    }

    override fun onStop(appId: String) {
        // Here the wrapped callback runs before the log line, the reverse of the order in
        // onCreate.
        finClipLifecycleCallback?.onStop(appId)
        Log.e("webLifeCycle", "onStop")

        CrossProcessInvoke.invokeAppletFun(
            LifecycleShortCutUtils.AppletStatus.ON_STOP.typeName, appId
        )
    }

}
