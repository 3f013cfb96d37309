/*
 * Resolves a channel off the main thread and reports the outcome on the main thread through
 * ExecuteCallback. The local value from ChannelReader, or from ChannelFallback when that is empty,
 * is exchanged with the server for the channel to deliver.
 */
package com.dalsalor.yiyuan.utils.channel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import coroutine.AppScope as ScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelExchanger {

    interface ExecuteCallback {
        fun onSuccess(channel: String)
        fun onFailure()
    }

    /**
     * 读取本地渠道号，为空时直接回调空渠道，否则向服务端换取渠道
     */
    fun execute(callback: ExecuteCallback) {
        ScopeHolder.scope.launch(Dispatchers.IO) {
            var channel = ChannelReader.read()
            if (channel.isEmpty())
                channel = ChannelFallback.read()
            // If neither source yields a channel, success is reported with an empty string and no
            // request is sent.
            if (channel.isEmpty()) {
                onExecuteSuccess("", callback)
                return@launch
            }
            // runCatching wraps building and posting the request, so an exception there becomes a
            // failure callback rather than ending the coroutine.
            val result: Result<BaseDataModel<String>> = BTApp.getInstances().httpServerKt.runCatching {
                val json = BasePresenter.setGetParams(mapOf("spreadChannel" to channel))
                postParams(json)
            }
            result.onSuccess { model ->
                if (model.isSuccess) {
                    val gteChannel: String = model.data
                    onExecuteSuccess(gteChannel, callback)
                } else {
                    // A reply whose isSuccess is false is reported the same way as a thrown error,
                    // with no detail passed on.
                    onExecuteFailed(callback)
                }
            }.onFailure {
                onExecuteFailed(callback)
            }
        }
    }

    private suspend fun onExecuteSuccess(channel: String, callback: ExecuteCallback) {
        // Callbacks are switched to Dispatchers.Main, so implementations may update the UI
        // directly.
        withContext(Dispatchers.Main) {
            callback.onSuccess(channel)
        }
    }

    private suspend fun onExecuteFailed(callback: ExecuteCallback) {
        withContext(Dispatchers.Main) {
            callback.onFailure()
        }
    }
}
