/*
 * Handles the messages, payment messages and control clicks that a cloud game player delivers
 * through the StreamProfile callbacks. onMessage parses each message and first forwards a
 * recognised error status as a ClassifyEvent. It then branches on the action: failure codes may
 * exit the cloud device or close the player, launch success starts a timer, and screenshot updates
 * are stored per index. onViewClick stores the latest Context, which the failure and
 * custom-message paths read before they close the stream or show a dialog. Payment messages open
 * an external payment app or an in-app WeChat page.
 */
package com.dalsalor.yiyuan.utils.cloud

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.cloud.CloudErrorBean
import com.dalsalor.yiyuan.bean.cloud.CloudErrorCodesBean
import com.dalsalor.yiyuan.dialog.CloseCloudGameDialog
import com.dalsalor.yiyuan.dialog.CloudGameBackAppDialog
import com.dalsalor.yiyuan.main.web.pay.PayWeChatActivity
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity
import com.norteria.webgame.util.PackUtils
import com.norteria.yiyuan.R
import app.cloud.game.config.ActivityStackManager
import app.goto_.game.config.StreamProfile
import tsch.stech.qtech.case_.cloud.CloudErrorCodes
import tsch.stech.qtech.case_.cloud.CloudGameManager
import app.ui.common.callback.cloud.CloudExitCallback
import app.base.core.callback.ScreenshotListener
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.PrefStore
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import org.json.JSONObject

class CloudMessageListener(var userPhoneId: String,
                           var deviceId: String,
                           var index: Int,
                           var cloudErrorCodesList: ArrayList<CloudErrorCodesBean>,
                           var screenshotListener: ScreenshotListener?) : StreamProfile {

    /**
     * Set to elapsedRealtime on onLaunchSuccess so later clicks can report how long the session
     * has run; reset to 0 after a confirmed minimise.
     */
    private var startTime: Long = 0

    /**
     * Both dialogs are built on first use and then reused, so repeated triggers show one instance
     * instead of stacking new ones.
     */
    private var closeDialog: CloseCloudGameDialog? = null
    private var backToAppDialog: CloudGameBackAppDialog? = null
    private val tag = "---CloudMessageListener---"

    /**
     * Key inside the nested pay message whose value is passed to handlePay.
     */
    private val urlKey = "url"

    /**
     * Only statuses listed in CloudErrorCodes.validCodes are posted, and each event carries index
     * so observers can tell which cloud instance failed.
     */
    private fun postCloudErrorEvent(json: JSONObject) {
        try {
            val status = json.optString("status")
            if (!CloudErrorCodes.validCodes.contains(status)) return
            val message = json.optString("message")
            ClassifyEvent.instance.cloudErrorEvent.postValue(CloudErrorBean(index, status, message))
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports the elapsed session time, clicks and reveals the floating control panel found
     * through the button's root view, then shows the back-to-app dialog. Confirming reports the
     * time again and resets startTime; cancelling reports a cancel.
     */
    private fun showBackToAppDialog(context: Context, btnHoldStreaming: View?) {
        val duration = ActivityStack.formatDuration(SystemClock.elapsedRealtime() - startTime)
        if (StringUtils2.isNotEmpty(duration)) {
            EventReporter.reportCloudMinimalClick(duration)
        }
        if (btnHoldStreaming != null) {
            btnHoldStreaming.rootView.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).callOnClick()
            btnHoldStreaming.rootView.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).visibility = View.VISIBLE
        }
        if (backToAppDialog == null) {
            backToAppDialog = CloudGameBackAppDialog(context, callBack = {
                if (it) {
                    val durationMin = ActivityStack.formatDuration(SystemClock.elapsedRealtime() - startTime)
                    if (StringUtils2.isNotEmpty(durationMin)) {
                        EventReporter.reportCloudIdleBallMinDefineClick(durationMin)
                        startTime = 0
                    }
                } else {
                    EventReporter.reportCloudIdleBallMinCancelClick()
                }
            })
        }
        // Leaves a dialog that is already visible untouched, so a second click does not call show
        // again.
        if (backToAppDialog!!.isShowing) return

        backToAppDialog?.show()
    }

    private fun closeCloudPlayer() {
        // Finishes the CloudPlayerActivity instance that ActivityStackManager holds.
        ActivityStackManager.instance.getActivity(CloudPlayerActivity::class.java).finish()
    }

    /**
     * Returns true only for the actions it claims. An empty json, an unknown action,
     * onUserPermission, onTerminal, onCloud2AppMessage, a screenshot message with no data, or a
     * parse error all reach a return of false.
     */
    override fun onMessage(type: Int, json: String?): Boolean {
        if (StringUtils2.isEmpty(json)) return false

        AppLogUtil.log(tag, "云游返回的参数 = $json")
        try {
            val jsonObject = JSONObject(json!!)
            val action = jsonObject.optString("action")
            //上报cloudErrorEvent
            postCloudErrorEvent(jsonObject)
            when(action) {
                "onUserPermission" -> {
                    return false
                }
                "onUploadLocalApps" -> {
                    AppLogUtil.log(tag, "上传本地应用")
                    return true
                }
                "onChangePhone" -> {
                    AppLogUtil.log(tag, "切换云机")
                    return true
                }
                "onTerminal" -> { }
                "onFailureConnect" -> {
                    val code = jsonObject.optString("status")
                    AppLogUtil.log(tag, "当前应用不存在,code = $code")
                    // Codes are grouped by bean type: type 0 lists exit the cloud device, and type
                    // 1 lists close the player page. For example, with a type 0 bean holding "A"
                    // and a type 1 bean holding "B", status "A" exits the device and "B" closes
                    // the stream. A code present in both groups takes the exit branch.
                    if (cloudErrorCodesList.isNotEmpty()) {
                        val anyCode = mutableListOf<String>()
                        val closeCloudPage = mutableListOf<String>()
                        cloudErrorCodesList.forEach {
                            if (it.type == 1) closeCloudPage.addAll(it.errorCodeList)
                            if (it.type == 0) anyCode.addAll(it.errorCodeList)
                        }
                        //退出云机
                        if (code.isNotEmpty() && anyCode.isNotEmpty() && anyCode.contains(code)) {
                            // Exits the device given to the constructor; the callback ignores both
                            // success and error.
                            CloudGameManager.getInstance().exitDevice(deviceId, object : CloudExitCallback {
                                override fun exitSuccess() { }

                                override fun onExitError(message: String) {
                                }

                            })
                            //退出云机页面
                        } else if (code.isNotEmpty() && closeCloudPage.isNotEmpty() && closeCloudPage.contains(code)) {
                            // Does nothing until onViewClick has stored a context.
                            context?.let {
                                CloudGameManager.getInstance().closeStream(it)
                                closeCloudPlayer()
                            }
                        }
                    }
                    // Claims the message even when no code matched or no code lists were
                    // configured.
                    return true
                }
                "onLaunchSuccess" -> {
                    EventReporter.reportCloudIdleBallView()
                    // Start point for the durations reported by showBackToAppDialog and its dialog
                    // callback.
                    startTime = SystemClock.elapsedRealtime()
                    AppLogUtil.log(tag, "启动云机成功")
                    return true
                }
                "onScreenshotUpdate" -> {
                    val data = jsonObject.optJSONObject("data")
                    data?.let {
                        // Shadows the constructor deviceId. Only screenshots whose deviceId equals
                        // userPhoneId are forwarded, but the message is still claimed when it
                        // names another device.
                        val deviceId = it.optString("deviceId")
                        val localPath = it.optString("path")
                        AppLogUtil.log(tag, "ACTION_SCREENSHOT_UPDATE ---> $localPath")
                        if (deviceId == userPhoneId) {
                            screenshotListener?.onStringPair(index, deviceId, localPath)
                            // Stores the path under the index as a string key, so index 2 writes
                            // key "2".
                            PrefStore.putStringWithContext(BTApp.getContext(), index.toString(), localPath)
                        }
                        return true
                    }
                }
                "onCloud2AppMessage" -> {
                    // No return here, so the message falls through to return false after handling.
                    handleCustomMessage(jsonObject)
                }
                else -> {
                    return false
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Adapts CloudExitCallback to a plain lambda: on success it runs successCallback, and on error
     * it shows the error message as a toast.
     */
    class ExitCallback(private val successCallback: () -> Unit, private val listener: CloudMessageListener, private val exitMessage: String):
        CloudExitCallback {
        override fun exitSuccess() {
            successCallback.invoke()
            AppLogUtil.log(listener.tag, "退出云机成功, message = $exitMessage")
        }

        override fun onExitError(message: String) {
            ToastUtil.show(message)
            AppLogUtil.log(listener.tag, "退出云机成功, message = $message")
        }

    }

    /**
     * The message field is itself a JSON string and is parsed a second time. Only status 100023 is
     * acted on. With a stored context, the user must confirm in a dialog before the device exits;
     * without one, the device exits at once and a toast is shown on success.
     */
    private fun handleCustomMessage(jsonObject: JSONObject) {
        val message = jsonObject.optString("message")
        try {
            val messageObject = JSONObject(message)
            val status = messageObject.optInt("status")
            val cloudDeviceId = messageObject.optString("cloudDeviceId")
            when(status) {
                //状态码100023：确认后退出云机
                100023 -> {
                    if (context != null) {
                        if (closeDialog == null) {
                            closeDialog = CloseCloudGameDialog(context!!) { bet ->
                                if (bet) {
                                    exitCloud(cloudDeviceId, message){
                                        //关闭视流
                                        CloudGameManager.getInstance().closeStream(context!!)
                                        closeDialog?.dismiss()
                                        closeCloudPlayer()
                                    }
                                }
                            }
                        }

                        if (closeDialog!!.isShowing) return
                        closeDialog?.show()
                    } else {
                        exitCloud(cloudDeviceId, message){
                            ToastUtil.show("登陆失败,请重新进入游戏~")
                        }
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exits the given device and routes the result through ExitCallback so success runs
     * successCallback.
     */
    private fun exitCloud(deviceId: String, message: String, successCallback: () -> Unit) {
        CloudGameManager.getInstance().exitDevice(deviceId, ExitCallback(successCallback, this, message))
    }

    private fun handlePay(context: Context, payString: String) {
        try {
            val jsonObject = JSONObject(payString)
            val payType = jsonObject.optInt("payType")
            val param = jsonObject.optString("param")
            when(payType) {
                //支付宝支付
                1 -> {
                    if (PackUtils.isZFBAvilible(context)) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(param)
                        // NEW_TASK is needed because onPayMessage passes the application context
                        // rather than an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } else {
                        ToastUtil.show("请先安装支付宝应用")
                    }
                }
                //微信支付
                2 -> {
                    if (PackUtils.isWeixinAvilible(context)) {
                        if (StringUtils2.isNotEmpty(param)) {
                            if (param.startsWith("weixin://")) {
                                val intent = Intent()
                                intent.action = Intent.ACTION_VIEW
                                intent.data = Uri.parse(param)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                                return
                            }
                        }
                        PayWeChatActivity.jump(context, param, "", true)
                    } else {
                        ToastUtil.show("请先安装微信应用")
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pay data is nested: the message field is a JSON string whose url field holds the payload
     * that handlePay parses. The supplied context is ignored in favour of the application context.
     * The method returns false only when the outer parsing fails, and returns true for a null
     * json.
     */
    override fun onPayMessage(context: Context?, json: String?): Boolean {
        if (json != null) {
            try {
                val message = JSONObject(json).optString("message")
                val messageObj = JSONObject(message)
                val payString = messageObj.optString(urlKey)
                handlePay(BTApp.getContext(), payString)
            }catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    /**
     * Overwritten on every onViewClick and read by the failure and custom-message handlers; it
     * stays null until the first click.
     */
    private var context: Context? = null
    override fun onViewClick(context: Context?, view: View?): Boolean {
        this.context = context
        // Clicks on the space view are consumed with no action.
        if (view?.id == R.id.cloud_player_space_view) return true
        if (view?.id == R.id.sq_cloudplay_ctrl_panel_btn_holdstreaming && context != null) {
            showBackToAppDialog(context, view)
            return true
        }

        return false
    }
}
