/*
 * Handles keyboard and text-input events from the applet by dispatching each event name in invoke
 * to the host activity's page machinery and answering through the callback. The three input-update
 * events look up a page core by webviewId and hand the raw parameter JSON to that core's text
 * editor manager. Showing the keyboard goes through KeyboardUtils with the activity. Hiding it
 * goes through the current page's text editor manager. The selected text range is read from the
 * current page.
 */
package com.syvonix.lib.applet.api.ui

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.KeyboardUtils
import org.json.JSONObject

class KeyboardApi(private val hostActivity: FinAppHomeActivity) :
    BaseApi(hostActivity) {

    /**
     * Names this class answers; invoke has no else branch, so any other event name gets no
     * callback at all.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "hideKeyboard",
            "getSelectedTextRange",
            "updateInput",
            "showKeyboard",
            "updateNativeInput",
            "updateNativeTextArea"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke event=$event params=$param")
        when (event) {
            "showKeyboard" -> {
                showKeyboard(callback)
            }
            "hideKeyboard" -> {
                hideKeyboard(callback)
            }

            "updateInput", "updateNativeInput", "updateNativeTextArea" -> {
                // getInt throws when webviewId is absent or not an int, so the three update events
                // require it.
                val webviewId = param.getInt("webviewId")
                // Success is sent from inside this block, so it depends on the block being run for
                // this webviewId.
                hostActivity.finAppletContainer.withPageCore(webviewId) {
                    // Each branch receives the whole param object as a JSON string and passes null
                    // as the second argument.
                    when (event) {
                        "updateInput" -> it.textEditorManager.updateInput(param.toString(), null)
                        "updateNativeInput" -> it.textEditorManager.onUpdateInput(param.toString(), null)
                        "updateNativeTextArea" -> it.textEditorManager.onUpdateTextArea(param.toString(), null)
                    }
                    callback.onSuccess(apiOk(event))
                }
            }
            "getSelectedTextRange" -> {
                getSelectedTextRange(callback)
            }
        }
    }


    private fun getSelectedTextRange(callback: ICallback) {
        // Null either when there is no current page or when the page gives no range; a pair (2, 5)
        // is returned as start 2, end 5.
        val selectedTextRange = hostActivity.currentPage?.getSelectedTextRange()
        if (selectedTextRange == null) {
            callback.onFail()
        } else {
            callback.onSuccess(
                JSONObject().put("start", selectedTextRange.first)
                    .put("end", selectedTextRange.second)
            )
        }
    }

    private fun showKeyboard(callback: ICallback) {
        // Uses the base class context rather than hostActivity and fails when that context is not
        // a FinAppHomeActivity.
        val activity = context as? FinAppHomeActivity
        if (activity == null) {
            callback.onFail()
            return
        }
        KeyboardUtils.showKeyboard(activity)
        callback.onSuccess(null)
    }

    private fun hideKeyboard(callback: ICallback) {
        // Every step is null-safe, so a missing page manager, page, core or editor skips hiding
        // but still reports success.
        hostActivity.finAppletContainer.pageManager()?.currentPage()?.currentPageCore?.textEditorManager?.hideKeyboard()
        callback.onSuccess(null)
    }

    companion object {
        private const val TAG = "KeyboardModule"
    }
}
