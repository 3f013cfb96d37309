/*
 * Exposes native methods to the page in a DWebView, registered under the "1Yuan" namespace by the
 * companion factory. Each page call passes one argument, which transJson parses as JSON. The
 * handler then forwards the request to the activity, the optional ShareInfoInterface, the
 * ActionCallBack or a helper class. Two handler names are kept between calls: redirectPage saves
 * one for the real-name step, which callAuthCallBack later fires once. getShortCutId records
 * another, which shortCutCreateSuccessCallback reuses. Game data from setJumpAppBean fills jump
 * parameters and shortcut lookups, so it should be set before the page makes those calls.
 */
package com.norteria.webgame.util

import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norteria.webgame.ShareInfoInterface
import com.norteria.webgame.WebPayActivity
import com.norteria.webgame.bean.JumpToAppBean
import com.norteria.webgame.helper.ShortCutHelper
import com.norteria.webgame.helper.ShortcutCore
import com.norteria.webgame.helper.UserInfoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import wendu.dsbridge.DWebView

class JsApi(var activity: AppCompatActivity
    , var webView: DWebView
    //分享工具类
    , var shareInfoInterface: ShareInfoInterface?) {

    /**
     * JS handler that receives shortcut status. It is replaced by the page's "callHandler" on each
     * getShortCutId call and reused by shortCutCreateSuccessCallback.
     */
    var shortCutCallMethod = "1Yuan.shortPinCutStatus"


    private val TAG = "JsApi_web"
    /**
     * Handler name saved when the page starts real-name auth; an empty value means nothing is
     * pending.
     */
    private var realnamecall = ""
    /**
     * While this is null, getBaseJumpInfo writes an empty object as params and getShortCutId
     * returns "".
     */
    private var mJumpBean: JumpToAppBean? = null

    private var actionCallBack: ActionCallBack? = null

    fun setJumpAppBean(jumpBean: JumpToAppBean) {
        mJumpBean = jumpBean
    }

    fun setActionCallBack(action: ActionCallBack) {
        actionCallBack = action
    }

    //返回当前应用
    @JavascriptInterface
    fun backToApp(res: Any?) {
        if (activity != null) {
            // Sends the task to the background instead of finishing it, so the page stays loaded,
            // then notifies the listener.
            activity.moveTaskToBack(true)
            shareInfoInterface?.backToApp()
        }
    }

    //关闭当前应用
    @JavascriptInterface
    fun closeAppFloatProcess(res: Any?) {
        if (activity != null) {
            // The listener gets the activity's simple class name before the task is removed.
            shareInfoInterface?.finishAct(activity.javaClass.simpleName)
            activity.finishAndRemoveTask()
        }
    }


    @JavascriptInterface
    fun redirectPage(res: Any?) {
        transJson(res)?.let {
            Log.e("H5GameRedirectPage", it.toString())
            var call = it.optString("callHandler")
            var name = it.optString("name")
            var params = it.optString("params")
            it.optJSONObject("download_track")
            // "login" and "jumpauthid" go to the listener; any other name is treated as a jump to
            // another app.
            if (name == "login") {
                shareInfoInterface?.login()
            } else if (name == "jumpauthid") {
                shareInfoInterface?.auth()
                // The game goes to the background once auth starts; the saved call lets
                // callAuthCallBack notify the page afterwards.
                activity.moveTaskToBack(true)
//            准备跳转实名页面 ，记录当前回调
                realnamecall = call
            } else {
                val baseJumpInfo = getBaseJumpInfo(name, it, params)

                // The merged JSON text from getBaseJumpInfo, used as the target for
                // HostAppUtils.openApp when the listener does not take the jump.
                val bodyString = baseJumpInfo.optString("params")
                var respondRequest = false


                if (!activity.isFinishing) {
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            try {
                                // The listener gets the first try; a null listener or a false
                                // result counts as not handled.
                                respondRequest =
                                    shareInfoInterface?.jumpAppPager(baseJumpInfo.toString()) == true
                                Log.e(
                                    "H5GameRedirectPage",
                                    "bodyString=" + bodyString + ", respondRequest = " + respondRequest
                                )
                                // Opens the app directly only if the listener did not handle the
                                // jump and there is a body; it waits 500 ms on the IO dispatcher
                                // first.
                                if (TextUtils.isEmpty(bodyString) || respondRequest) return@withContext
                                delay(500L)
                                HostAppUtils.openApp(activity, bodyString)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                HostAppUtils.openApp(activity, bodyString)
                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * Merges the page's params with mJumpBean and returns the same input object, with "params"
     * replaced by the merged JSON as a string. Example: params {"gameId":0,"gameName":"X"} takes
     * gameId from the bean, keeps gameName "X", and always overwrites gameScreen and jumpName.
     */
    private fun getBaseJumpInfo(
        name: String,
        it: JSONObject,
        params: String
    ): JSONObject {
        var baseJumpInfo = JSONObject()

        mJumpBean?.apply {
            // With no page params, the object is built only from the bean's fields.
            if (TextUtils.isEmpty(params)) {
                baseJumpInfo.put("h5JumpUrl", jumpUrl)
                baseJumpInfo.put("gameId", gameId)
                baseJumpInfo.put("gameName", gameName)
                baseJumpInfo.put("gameIcon", gameIcon)
                baseJumpInfo.put("gameScreen", gameScreen)
                baseJumpInfo.put("jumpName", name)
            } else {
                baseJumpInfo = JSONObject(params)
                if (TextUtils.isEmpty(baseJumpInfo.optString("h5JumpUrl", ""))) {
                    baseJumpInfo.put("h5JumpUrl", jumpUrl)
                }
                // optInt gives 0 for a missing or non-numeric gameId, so either case is treated as
                // absent and filled from the bean.
                if (baseJumpInfo.optInt("gameId", 0) == 0) {

                    baseJumpInfo.put(
                        "gameId",
                        gameId
                    )
                }
                if (TextUtils.isEmpty(baseJumpInfo.optString("gameName", ""))) {

                    baseJumpInfo.put(
                        "gameName",
                        gameName
                    )
                }
                if (TextUtils.isEmpty(baseJumpInfo.optString("gameIcon", ""))) {

                    baseJumpInfo.put(
                        "gameIcon",
                        gameIcon
                    )
                }
                baseJumpInfo.put(
                    "gameScreen",
                    gameScreen
                )
                baseJumpInfo.put("jumpName", name)

            }
        }

        // The caller reads this back with optString("params").
        it.put("params", baseJumpInfo.toString())
        return it
    }


    /**
     * Fires the saved handler once with no arguments, then clears it, so repeated calls do
     * nothing.
     */
    fun callAuthCallBack() {
        if (!TextUtils.isEmpty(realnamecall)) {
            webView.callHandler<Any>(realnamecall, null, null)
            realnamecall = ""
        }
    }

    //获取用户信息
    @JavascriptInterface
    fun getUser(res: Any?): Any {
        // A null listener yields "", which is still passed on; the helper's result must be valid
        // JSON, or the JSONObject constructor throws.
        val ret = shareInfoInterface?.getUser() ?: ""
        Log.d(TAG, "getUser user:$ret ")
        return JSONObject(UserInfoHelper.getAndSaveUerInfo(activity, ret))
    }

    //获取设备信息
    @JavascriptInterface
    fun getDevice(res: Any?): Any {
        val retDevice = shareInfoInterface?.getDevice() ?: ""
        Log.d(TAG, " getDevice device:$retDevice ")
        val ret = UserInfoHelper.getAndSaveDevices(activity, retDevice)
        return JSONObject(ret)
    }

    @JavascriptInterface
    fun hasShortCut(res: Any?): Boolean {
        // True when a non-empty shortcut id is found; getShortCutId also pushes the existence
        // status to the page asynchronously.
        return !TextUtils.isEmpty(getShortCutId(res))
    }

    /**
     * Blocks the calling thread on the suspending helper to get the id. It then launches a
     * coroutine that checks whether that shortcut exists and sends {"status":bool} to the page.
     * The id is returned without waiting for that check.
     */
    private fun getShortCutId(res: Any?): String {
        val shortcutId = mJumpBean?.run {
            runBlocking {
                ShortCutHelper.getShortcutId(
                    activity, jumpUrl, gameId, gameName, gameIcon, token, gameScreen
                )
            }
        } ?: ""
        activity.lifecycleScope.launch {
            mJumpBean?.apply {
                val obj = arrayOfNulls<JSONObject>(1)
                val status = JSONObject()
                try {
                    if (!TextUtils.isEmpty(shortcutId) && ShortcutCore.INSTANCE
                            .fetchExitShortcut(activity, shortcutId)
                    ) {
                        status.put("status", true)
                    } else {
                        status.put("status", false)
                    }
                    obj[0] = status
                    WebLogUtils.e(TAG, "getShortCutId")
                    transJson(res)?.let {
                        // The page may name its own handler; an empty name falls back to the
                        // default, and the choice stays for shortCutCreateSuccessCallback.
                        shortCutCallMethod = it.optString("callHandler").ifEmpty { "1Yuan.shortPinCutStatus" }
                    }
                    webView.callHandler<Any>(shortCutCallMethod, obj, null)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }

            }
        }
        return shortcutId
    }

    /**
     * Reports status true to the last recorded handler, restoring the default name if it has been
     * emptied.
     */
    fun shortCutCreateSuccessCallback() {
        if (TextUtils.isEmpty(shortCutCallMethod)) {
            shortCutCallMethod = "1Yuan.shortPinCutStatus"
        }
        val obj = arrayOfNulls<JSONObject>(1)
        val status = JSONObject()
        status.put("status", true)
        obj[0] = status
        webView.callHandler<Any>(shortCutCallMethod, obj, null)
    }


    @JavascriptInterface
    fun shortPinCut(res: Any?) {
        // A missing or unparsable argument passes giftStatus 0 to the callback.
        var giftStatus = 0
        transJson(res)?.let {
            Log.e("---h5JsApi---", it.toString())
            giftStatus = it.optInt("giftStatus")
        }
        actionCallBack?.shortCut(giftStatus)
    }


    @JavascriptInterface
    fun h5GamePay(res: Any?) {
        transJson(res)?.let {
            var url = it.optString("url")
            // Only payType 2 is handled: it needs PackUtils to confirm WeChat is installed,
            // otherwise it shows a toast and returns; other types are ignored.
            when (it.optInt("payType")) {
                2 -> {
                    if (!PackUtils.isWeixinAvilible(activity)) {
                        // JavascriptInterface methods run off the main thread, so the toast is
                        // posted to the UI thread.
                        activity.runOnUiThread {
                            Toast.makeText(
                                activity,
                                "未安装微信！",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        return
                    }
                    WebPayActivity.jump(activity, url)
                }
            }
        }
    }

    /**
     * Lets the host react when the page asks to pin a shortcut, passing the page's gift status.
     */
    interface ActionCallBack {
        fun shortCut(giftStatus: Int)
    }

    @JavascriptInterface
    fun openWebView(res: Any?) {
        transJson(res)?.let {
            var url = it.optString("url")
            var downloadTrackJson = it.optJSONObject("download_track")
        }
    }

    @JavascriptInterface
    fun closeWebView(res: Any?) {
        activity.finish()
    }

    @JavascriptInterface
    fun killGameProcess(res: Any?) {
        killGameProcess()
    }

    /**
     * Finishes the activity unless it is already finishing, then kills the current process.
     */
    @JavascriptInterface
    fun killGameProcess() {
        if (!activity.isFinishing) activity.finish()
        Process.killProcess(Process.myPid())
    }


    /**
     * Returns null for a null argument. Otherwise it parses toString() as a JSON object; a parse
     * failure is printed and null is returned, so callers' let blocks are skipped.
     */
    fun transJson(result: Any?): JSONObject? {
        var js: JSONObject? = null
        if (result == null) {
            return js
        }
        val res = result.toString()

        try {
            js = JSONObject(res)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return js
    }


    companion object {

        /**
         * Creates the bridge object and registers it so the page calls its methods with the
         * "1Yuan." prefix; the returned instance is what the host uses for setJumpAppBean and the
         * callbacks.
         */
        fun addJavascriptObject(
            webView: DWebView, activity: AppCompatActivity,
            shareInfoInterface: ShareInfoInterface?
        ): JsApi {
            val jsApi = JsApi(activity, webView, shareInfoInterface)
            webView.addJavascriptObject(jsApi, "1Yuan")
            return jsApi
        }
    }
}
