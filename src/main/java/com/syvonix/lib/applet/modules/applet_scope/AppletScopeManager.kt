package com.syvonix.lib.applet.modules.applet_scope

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

/**
 * The scopes (and runtime permissions) one applet's user has allowed or refused, kept per appId.
 * A scope not yet answered is asked for in a dialog; a refused one is refused again without asking
 * unless the request says always.
 */
class AppletScopeManager(private val context: Context, private val appId: String) {

    private val prefs = context.applicationContext.getSharedPreferences("fin_applet_scope_$appId", Context.MODE_PRIVATE)

    fun getStatus(scope: String): AppletScopeBean.Status =
        prefs.getString(scope, null)?.let { name ->
            AppletScopeBean.Status.values().firstOrNull { it.name == name }
        } ?: AppletScopeBean.Status.UNSET

    fun setStatus(scope: String, status: AppletScopeBean.Status) {
        prefs.edit().putString(scope, status.name).apply()
    }

    /**
     * Asks for every scope of the request not allowed yet. The callback gets true once all are
     * allowed, false as soon as one is refused. internalScope says the scopes are the runtime's own
     * (false for an applet's custom scopes).
     */
    @JvmOverloads
    fun requestScope(request: ScopeRequest, internalScope: Boolean = true, callback: (Boolean) -> Unit) {
        val pending = request.requestScopeList.filterNot { getStatus(it.scope).isAllowed() }
        if (pending.isEmpty()) {
            callback(true)
            return
        }
        if (!request.isAlwaysRequest && pending.any { getStatus(it.scope) == AppletScopeBean.Status.DISALLOW }) {
            callback(false)
            return
        }
        val activity = context as? Activity
        if (activity == null || activity.isFinishing) {
            callback(false)
            return
        }
        val names = pending.joinToString("\n") { it.title.ifEmpty { it.desc.ifEmpty { it.scope } } }
        AlertDialog.Builder(activity)
            .setTitle(if (internalScope) R.string.fin_applet_scope_title else R.string.fin_applet_scope_custom_title)
            .setMessage(names)
            .setCancelable(false)
            .setPositiveButton(R.string.fin_applet_scope_allow) { _, _ ->
                pending.forEach { setStatus(it.scope, AppletScopeBean.Status.ALLOW) }
                callback(true)
            }
            .setNegativeButton(R.string.fin_applet_scope_reject) { _, _ ->
                pending.forEach { setStatus(it.scope, AppletScopeBean.Status.DISALLOW) }
                callback(false)
            }
            .show()
    }

    /**
     * Before the system permission prompt: false when the user already refused one of these
     * permissions for this applet.
     */
    fun preRequestAuth(permissions: Array<String>, callback: (Boolean) -> Unit) {
        callback(permissions.none { getStatus(it) == AppletScopeBean.Status.DISALLOW })
    }

    /**
     * Records how a scope (or permission) request ended, so the next request knows.
     */
    fun authResultCallback(scope: String, granted: Boolean) {
        setStatus(scope, if (granted) AppletScopeBean.Status.ALLOW else AppletScopeBean.Status.DISALLOW)
    }
}
