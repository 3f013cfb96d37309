package com.syvonix.lib.applet.modules.applet_scope

import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

/**
 * The scopes one API call needs. With alwaysRequest the user is asked again even after a refusal.
 */
class ScopeRequest {

    val requestScopeList: MutableList<AppletScopeBean> = mutableListOf()

    var isAlwaysRequest: Boolean = false
        private set

    fun addScope(scope: String) {
        addScope(AppletScopeBean(scope))
    }

    fun addScope(scope: AppletScopeBean) {
        if (requestScopeList.none { it.scope == scope.scope }) {
            requestScopeList.add(scope)
        }
    }

    fun setAlwaysRequest(alwaysRequest: Boolean) {
        isAlwaysRequest = alwaysRequest
    }
}
