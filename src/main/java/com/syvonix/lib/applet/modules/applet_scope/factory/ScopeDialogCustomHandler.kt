/*
 * Lets a subclass customize an applet scope dialog through overridable hooks, which by default
 * hide nothing and add no custom view. The subclass reports the user's choice through allow or
 * deny, which forward to two internal invoker fields that only code in this module can assign. A
 * subclass is created reflectively from its class name by the companion factory.
 */
package com.syvonix.lib.applet.modules.applet_scope.factory

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.log.FLog

/**
 * ScopeDialog 自定义监听
 */
open class ScopeDialogCustomHandler {

    //拒绝和同意的具体事件可以根据业务需要做处理
    internal lateinit var denyInvoker: () -> Unit
    internal lateinit var allowInvoker: (status: AppletScopeBean.Status?) -> Unit

    // 是否隐藏地址选项
    open fun isHideLocationScopeOption(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): Boolean = false

    // 是否隐藏按钮
    open fun isHideButton(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): Boolean = false

    // 是否隐藏标题和说明
    open fun isHideTitleAndDescription(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): Boolean = false

    // 自定义一个view内容，SDK会显示出来
    open fun onCustomView(context: Context, finAppInfo: FinAppInfo, scope: AppletScopeBean): View? = null

    // 点击同意执行的实现，子类继承调用
    fun allow(status: AppletScopeBean.Status?) {
        // Calling allow before the invoker is assigned does nothing, rather than throwing
        // UninitializedPropertyAccessException.
        if (::allowInvoker.isInitialized) {
            allowInvoker.invoke(status)
        }
    }

    // 点击同意执行的实现，子类继承调用
    fun allow() {
        allow(null)
    }

    // 点击拒绝执行的实现，子类继承调用
    fun deny() {
        if (::denyInvoker.isInitialized) {
            denyInvoker.invoke()
        }
    }

    companion object {
        private const val TAG = "ScopeDialogCustomHandler"

        @JvmStatic
        fun getInstance(className: String?): ScopeDialogCustomHandler? {
            try {
                if (className.isNullOrEmpty()) {
                    return null
                }
                // The class needs a public no-argument constructor, and a class that is not a
                // ScopeDialogCustomHandler fails this cast; both failures are caught below.
                return Class.forName(className).newInstance() as ScopeDialogCustomHandler
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "class $className error")
            }
            // A null or empty name, a missing class and a failed creation all end here with null.
            return null
        }
    }
}
