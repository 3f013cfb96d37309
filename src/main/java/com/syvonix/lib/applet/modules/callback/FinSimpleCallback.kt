package com.syvonix.lib.applet.modules.callback

import com.syvonix.lib.applet.interfaces.FinCallback

/**
 * A FinCallback whose three handlers do nothing, so callers override only the ones they need.
 */
open class FinSimpleCallback<T> : FinCallback<T> {

    override fun onSuccess(result: T) {
    }

    override fun onError(code: Int, msg: String?) {
    }

    override fun onProgress(status: Int, info: String?) {
    }
}
