/*
 * Turns the applet callback into three hooks that subclasses can override; by default each hook
 * only logs. onError and onProgress call their hooks directly on the caller's thread. onSuccess is
 * handed to TaskUtils.post, so onCallSuccess may run later.
 */
package com.game.sdk.finclip.customFloat.listener

import android.util.Log
import com.syvonix.lib.applet.interfaces.FinCallback
import com.game.sdk.utils.TaskUtils

/**
 * description：自定义回调 ,onSuccess 经 TaskUtils.post 转发给 onCallSuccess
 */
abstract class AbsFinCallBack<T> : FinCallback<T> {

    companion object {
        const val TAG = "AbsFinCallBack_"
    }

    override fun onError(code: Int, error: String?) {
        onCallError(code, error)

    }

    override fun onProgress(status: Int, info: String?) {
        onCallProgress(status, info)

    }

    override fun onSuccess(result: T) {
        TaskUtils.post {
            onCallSuccess(result)
        }
    }

    open fun onCallError(code: Int, error: String?) {
        Log.e(TAG, " onCallError code:$code error:$error")
    }

    open fun onCallProgress(status: Int, info: String?) {
        Log.d(TAG, " onCallProgress status:$status info:$info")
    }

    open fun onCallSuccess(result: T) {
        Log.e(TAG, " onCallSuccess result:$result ")
    }

}
