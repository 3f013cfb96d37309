package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.FinCallback
import org.json.JSONObject

/**
 * The host's answer to an applet's getUserProfile: the class named by
 * FinAppConfig.getUserProfileHandlerClass, made in the main process with no arguments.
 */
interface IUserProfileHandler {

    fun getUserProfile(context: Context, finAppInfo: FinAppInfo, callback: FinCallback<JSONObject>)
}
