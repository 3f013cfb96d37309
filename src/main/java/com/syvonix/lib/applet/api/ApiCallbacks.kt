package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

object ApiCallbacks {

    /**
     * A JS API call's callback that answers once: after the first success or failure it is done
     * and later answers are dropped.
     */
    open class WrappedCallback(private val callback: ICallback) : ICallback {

        @Volatile
        private var done = false

        fun isDone(): Boolean = done

        fun unwrap(): ICallback = callback

        override fun onSuccess(result: JSONObject?) {
            if (done) return
            done = true
            callback.onSuccess(result)
        }

        override fun onFail(result: JSONObject?) {
            if (done) return
            done = true
            callback.onFail(result)
        }

        override fun startActivity(intent: android.content.Intent?) = callback.startActivity(intent)

        override fun startActivityForResult(intent: android.content.Intent?, requestCode: Int) =
            callback.startActivityForResult(intent, requestCode)
    }
}
