/*
 * Base for game API modules: it holds the activity, lazily resolves the AppServiceBridge used to
 * set orientation and publish events, and offers isGameMode() to subclasses. Every ApiInvoker
 * override here only calls the interface's default, so subclasses add behaviour by overriding
 * these methods and calling super.
 */
package com.syvonix.lib.applet.api.game

import android.content.Intent
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.api.ApiInvoker
import com.syvonix.lib.applet.main.AppServiceBridge
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import shared.sdk.base.core.utils.params.TypeUtils

internal abstract class GameModuleBase(
    val activity: FinAppHomeActivity
) : ApiInvoker {

    /**
     * Resolved on first use rather than at construction, so subclass fields and init blocks can
     * run before the bridge is requested.
     */
    protected val gameManager: AppServiceBridge by lazy {
        AppServiceBridge.getInstance(activity)
    }

    override fun invokeSync(event: String, param: String): String? {
        return super.invokeSync(event, param)
    }

    override fun apis(): Array<String> {
        return super.apis()
    }

    override fun invoke(event: String?, param: JSONObject?, callback: ICallback?) {
        super.invoke(event, param, callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
        super.onActivityResult(requestCode, resultCode, data, callback)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun invokeAsync(event: String, param: String, callback: ICallback) {
        super.invokeAsync(event, param, callback)
    }

    /**
     * Not cached: every lifecycle method re-reads the container's game-mode flag through this
     * cast.
     */
    protected fun isGameMode(): Boolean =
        TypeUtils.cast<FinAppHomeActivity>(activity).finAppletContainer.isGameMode()
}
