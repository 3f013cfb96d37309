/*
 * Adapts the SDK init listener so that only the init error code reaches the callback; onMessage
 * returns false for every message.
 */
package com.dalsalor.yiyuan.main.cloudGame

import com.sq.sdk.cloudgame.ISdkInitListener

class InitListenerAdapter(private val callback: (Int) -> Unit) : ISdkInitListener {
    override fun onInitResult(errorCode: Int, errorDesc: String) {
       callback(errorCode)
    }

    override fun onMessage(code: Int, msg: String): Boolean {
        return false
    }
}
