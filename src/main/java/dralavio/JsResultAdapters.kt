/*
 * Wraps the platform WebView dialog results in the applet's JsResult and PromptResult types.
 * Calling cancel or confirm on a wrapper calls the same method on the wrapped Android result.
 */
package dralavio

import android.webkit.JsPromptResult

import com.syvonix.lib.applet.tbs.JsResult

internal fun android.webkit.JsResult.toJsResult(): JsResult {
    return object : JsResult {
        override fun cancel() {
            this@toJsResult.cancel()
        }

        override fun confirm() {
            this@toJsResult.confirm()
        }
    }
}

internal fun JsPromptResult.toJsPromptResult(): PromptResult {
    return object : PromptResult {
        override fun cancel() {
            this@toJsPromptResult.cancel()
        }

        override fun confirm() {
            this@toJsPromptResult.confirm()
        }
    }
}
