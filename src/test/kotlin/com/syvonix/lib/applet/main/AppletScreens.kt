package com.syvonix.lib.applet.main

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import app.core.ipc.aidl.server.AppAidlServerImpl
import app.core.ipc.aidl.server.AppAidlServerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An applet screen for the info JSON, created (or shown), with its bind to the in-process AIDL server answered. */
@JvmOverloads
fun appletScreen(info: String, shown: Boolean = false): FinAppHomeActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        Intent().setPackage(app.packageName).setAction("${app.packageName}.action.APP_AIDL_SERVER"),
        ComponentName(app, AppAidlServerService::class.java), AppAidlServerImpl()
    )
    val screen = Robolectric.buildActivity(FinAppHomeActivity::class.java,
        Intent().putExtra(FinAppBaseActivity.EXTRA_FIN_APP_INFO, info)).create()
    return (if (shown) screen.start().resume().visible() else screen).get()
}

/** The page's script calls its bridge's [method] (NativeBridge) with [args]; the main looper then runs what it posted. */
fun bridge(web: WebView, method: String, vararg args: Any) {
    val bridge = shadowOf(web).getJavascriptInterface("NativeBridge")
    bridge.javaClass.declaredMethods.single { it.name == method }.apply { isAccessible = true }.invoke(bridge, *args)
    shadowOf(Looper.getMainLooper()).idle()
}
