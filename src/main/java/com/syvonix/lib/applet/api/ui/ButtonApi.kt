/*
 * Handles the single buttonOpenTypeEvent, choosing its behaviour from the method field of the
 * param. Most methods go through listener.invokeOpenTypeHandler with a block. That block either
 * registers a delegate of the callback as an observer or reports success and failure itself.
 * getPhoneNumber first asks AppletScopeManager for the phone-number scope, while share calls
 * MoreMenuHelper directly.
 */
package com.syvonix.lib.applet.api.ui

import android.content.Context
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.callbackDelegate
import com.syvonix.lib.applet.api.userDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuHelper
import org.json.JSONObject

class ButtonApi(context: Context, val listener: ApiListener) : BaseApi(context) {
  /**
   * Taken from the listener once, at construction. getPhoneNumber uses its appId, falling back to
   * an empty string.
   */
  private val appContext: FinAppContext = listener.appContext

  override fun apis(): Array<String> {
    return arrayOf("buttonOpenTypeEvent")
  }

  override fun invoke(event: String?, param: JSONObject?, callback: ICallback) {
    FLog.d("ButtonModule", "invoke event=$event param=$param")

    // A null event or param ends the call with no callback at all.
    if (event == null || param == null) {
      return
    }

    // A method value that matches no branch does nothing.
    when (val method = param.optString("method")) {
      "getPhoneNumber" -> {
        val authScopeHelper = AppletScopeManager(context, appContext.appId ?: "")
        val scopeRequest = ScopeRequest().apply {
          addScope(SCOPE_PHONE_NUMBER)
          setAlwaysRequest(true)
        }
        // The grant result is recorded through authResultCallback before branching. A denial is
        // reported through userDeny with the event name.
        authScopeHelper.requestScope(scopeRequest) { grant ->
          authScopeHelper.authResultCallback(SCOPE_PHONE_NUMBER, grant)

          if (grant) {
            listener.invokeOpenTypeHandler(method) {
              addObserver(callback?.let { callbackDelegate(it) })
            }
          } else {
            userDeny(callback, event)
          }
        }
      }
      "contact" -> {
        val params = param.optJSONObject("params") ?: JSONObject()
        val homeActivity = getContext() as FinAppHomeActivity
        val appInfo = homeActivity.mFinAppInfo
        var sendMessageTitle: String? = params.optString("sendMessageTitle")
        // An absent or empty title is filled with the applet's appTitle.
        if (sendMessageTitle == null || sendMessageTitle.isEmpty()) {
          params.put("sendMessageTitle", appInfo.appTitle)
        }
        var sendMessagePath = params.optString("sendMessagePath")
        if (sendMessagePath == null || sendMessagePath.isEmpty()) {
          // When no path was given, the current page's path is cut at its first dot, so
          // pages/index/index.html becomes pages/index/index. A path with no dot stays whole, and
          // a missing page or path gives an empty string.
          sendMessagePath = homeActivity.currentPage?.let {
            val path = it.pagePath
            if (path != null) {
              val idx = path.indexOf('.')
              path.substring(0, if (idx < 0) path.length else idx)
            } else {
              null
            }
          } ?: ""
          params.put("sendMessagePath", sendMessagePath)
        }

        listener.invokeOpenTypeHandler(method) {
          // The block reports through the callback: success with an empty JSONObject when
          // isAppRunning returns true for the serialized params, and onFail otherwise.
          if (isAppRunning(params.toString())) {
            callback?.onSuccess(JSONObject())
          } else {
            callback?.onFail()
          }
        }
      }
      "launchApp" -> {
        // appParameter is null when params is absent, and that null is passed on to launchApp.
        val appParameter = param.optJSONObject("params")?.optString("appParameter")
        listener.invokeOpenTypeHandler(method) {
          if (launchApp(appParameter)) {
            callback?.onSuccess(JSONObject())
          } else {
            callback?.onFail()
          }
        }
      }
      "share" -> {
        val homeActivity = getContext() as FinAppHomeActivity
        // share skips invokeOpenTypeHandler and never calls the callback.
        MoreMenuHelper.invokeForwardMenuAction(
          homeActivity,
          null,
          null,
          null,
          "button"
        )
      }
      "feedback" -> {
        listener.invokeOpenTypeHandler(method) {
          val homeActivity = getContext() as FinAppHomeActivity
          // The result from the feedback page is passed to feedback. The callback is not called in
          // this branch.
          MoreMenuHelper.goToFeedbackPage(homeActivity, {
            feedback(it)
          })
        }
      }
      "chooseAvatar" -> {
        listener.invokeOpenTypeHandler(method) {
          // Like getPhoneNumber, this adds the callback's delegate as an observer;
          // no method branch other than these reports success itself.
          addObserver(callback?.let { callbackDelegate(it) })
        }
      }
    }
  }

  companion object {
    private const val SCOPE_PHONE_NUMBER = "scope.getPhoneNumber"
  }
}
