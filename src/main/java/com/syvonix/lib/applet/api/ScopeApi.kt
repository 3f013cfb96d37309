/*
 * Lets a subclass declare the scopes it binds and have them authorised before use. checkScope
 * fails when no current applet id is found, grants an empty scope list without prompting, and
 * rejects any list with an internal scope name. Otherwise it passes every bean to
 * AppletScopeManager and relays the verdict through Callback. currentAppletInfo is read fresh from
 * the runtime context on each access.
 */
package com.syvonix.lib.applet.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import applet.sdk.runtime.core.context.AppContextProvider

abstract class ScopeApi(
        context: Context
) : BaseApi(context) {

    abstract fun getBindScopes(): Array<AppletScopeBean>

    /**
     * Returns true at the first bean whose scope is in INTERNAL_SCOPE_LIST; an empty array gives
     * false.
     */
    private fun checkInternalScope(scopeList : Array<AppletScopeBean>): Boolean {
        for (bean in scopeList) {
            if (AppletScopeBean.INTERNAL_SCOPE_LIST.contains(bean.scope)) return true
        }
        return false
    }

    fun checkScope(
            callback: Callback
    ) {
        val appId = currentAppletInfo?.appId
        if (appId.isNullOrEmpty()) {
            callback.onScopeCallback(false, "appId is null")
            return
        }
        val scopeList = getBindScopes()
        // No bound scopes means nothing needs authorising, so the check passes with an empty
        // message.
        if (scopeList.isEmpty()) {
            callback.onScopeCallback(true, "")
            return
        }
        if (checkInternalScope(scopeList)) {
            callback.onScopeCallback(false, "cannot use internal scope names")
            return
        }
        // 请求scope授权
        val scopeManager = AppletScopeManager(context, appId)
        val scopeRequest = ScopeRequest()
        for (bean in scopeList) {
            scopeRequest.addScope(bean)
        }
        // The verdict is relayed with an empty message when allowed and "auth deny" when refused.
        scopeManager.requestScope(scopeRequest, false) { allow ->
            callback.onScopeCallback(allow, if (allow) "" else "auth deny")
        }
    }

    val currentAppletInfo: FinAppInfo?
        get() = AppContextProvider.getCurrentContext()?.finAppInfo

    interface Callback {
        fun onScopeCallback(allow: Boolean, msg: String)
    }
}
