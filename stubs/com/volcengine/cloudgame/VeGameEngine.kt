// Stand-in for the Volcengine cloud-game SDK (remote device and stream renderer): start shows a placeholder in the container and reports started; no stream, no device.
package com.volcengine.cloudgame

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

class VeGameEngine {
    interface Listener {
        fun onStarted()
        fun onError(code: Int, message: String)
    }

    fun start(config: Map<String, String>, container: ViewGroup, listener: Listener) {
        container.addView(TextView(container.context).apply {
            text = "云游戏画面"
            gravity = Gravity.CENTER
        })
        listener.onStarted()
    }

    fun stop() {}
}
