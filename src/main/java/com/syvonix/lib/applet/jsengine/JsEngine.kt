package com.syvonix.lib.applet.jsengine

import android.os.Bundle
import android.webkit.ValueCallback
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.rest.model.Package

/**
 * Where an applet's service (its logic layer) runs: scripts go in, results come back through the
 * callbacks. The service view holds one engine for its lifetime.
 */
interface JsEngine {

    /**
     * Builds the runtime; "isGame" in [params] says whether the container runs a mini-game.
     */
    fun init(params: Bundle)

    fun isReady(): Boolean

    /**
     * Starts the service with the applet's launch options.
     */
    fun start(params: FinAppInfo.StartParams?)

    fun setBackgroundColor(@ColorInt color: Int)

    /**
     * Runs the packages' scripts; [valueCallback] hears when they have been handed to the engine.
     */
    fun updatePackages(packages: List<Package>, valueCallback: ValueCallback<String>)

    fun reset()

    fun onDestroy()

    /**
     * Runs [js] without a result; [log] also writes it to the service log.
     */
    fun execute(js: String, log: Boolean)

    fun evaluateJavascript(js: String, callback: ValueCallback<String>?)

    /**
     * The text of a file of the applet's package, or null when it cannot be read.
     */
    fun readFile(path: String): String?
}
