/*
 * Handles the "request" event by passing it to a lazily created RequestModuleHandler, which can be
 * bound to a cellular network when asked. When forceCellularNetwork is true and cellular is not
 * already the active network, it asks NetworkUtils for a cellular Network and passes that
 * network's socket factory to the handler. If no such network can be had, it reports through
 * forceCellularNetworkError. onDestroy and abortRequest use the same handler instance.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.net.Network
import android.os.Build

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.forceCellularNetworkError
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext

import org.json.JSONObject

import app.async.this_.NetworkUtils

class RequestApi(context: Context, appContext: FinAppContext) : BaseApi(context) {

    companion object {}

    override fun apis(): Array<String> {
        return arrayOf("request")
    }

    /**
     * Built on first use, so calling onDestroy or abortRequest before any request also creates it.
     */
    private val requestModuleHandler: RequestModuleHandler by lazy {
        RequestModuleHandler(context, appContext)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "request" -> {
                if (param.optBoolean("forceCellularNetwork", false)) {
                    if (NetworkUtils.isMobileNetworkActive(context)) {
                        // Cellular is already active here, so a null socket factory leaves the
                        // handler on default routing.
                        requestModuleHandler.request(event, param, callback, null)
                    } else {
                        // With mobile data switched off, no cellular network can be obtained, so
                        // the call fails at once.
                        if (!NetworkUtils.isMobileDataEnabled(context)) {
                            forceCellularNetworkError(callback)
                            return
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Route the request through a cellular network obtained on demand
                            NetworkUtils.requestCellularNetwork(context) { network: Network? ->
                                if (network == null) {
                                    forceCellularNetworkError(callback)
                                } else {
                                    requestModuleHandler.request(event, param, callback, network.socketFactory)
                                }
                            }
                        } else {
                            // Below API 21 no cellular network is requested, so a forced-cellular
                            // call fails.
                            forceCellularNetworkError(callback)
                        }
                    }
                } else {
                    requestModuleHandler.request(event, param, callback, null)
                }
            }
            else -> {
                // apis() lists only "request", so any other event name reports failure.
                callback.onFail()
            }
        }
    }

    override fun onDestroy() {
        requestModuleHandler.onDestroy()
    }

    fun abortRequest(taskId: String) {
        requestModuleHandler.abort(taskId)
    }

}
