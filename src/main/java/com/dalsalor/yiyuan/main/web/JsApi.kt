package com.dalsalor.yiyuan.main.web

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.RoomTipsParams
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.bean.userinfo.VerifyMachineBean
import com.dalsalor.yiyuan.bean.web.WebRightButtonEvent
import com.dalsalor.yiyuan.dialog.share.CommonShareDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.callback.FullScreenCallBack
import com.dalsalor.yiyuan.main.web.callback.WebOnScroll
import com.dalsalor.yiyuan.main.web.viewmodel.WebViewVM
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.ShareUtil
import core.common.lib.tools.support.CustomerServiceHelper
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.LoginHelper
import wendu.dsbridge.DWebView

/**
 * The app's JS bridge for its own web pages (namespace [NAMESPACE]): the page closes the screen,
 * sets the title style, reports its upload limits, pops the new-user gift, blocks the back key,
 * reports its scroll for the full-screen style, asks for the user, a login or customer service,
 * shares (the share dialog, its result back to the page), sets the title bar's right button, opens
 * an installed app, and hands on the machine check's result. Native calls the page back through [onCall].
 */
class JsApi(
    var activity: Activity,
    var webView: DWebView,
    var trackData: TrackData?
) {

    fun interface CloseWeb {
        fun close()
    }

    fun interface TitleStyleListen {
        fun onStyle(style: String)
    }

    interface UploadImgListen {
        fun setMaxLoadImgSize(size: Int)

        fun uploadImgSuccessSize(success: Int)
    }

    fun interface NewGiftPopListen {
        fun onPop(status: Boolean)
    }

    private var closeWeb: CloseWeb? = null
    private var titleStyleListen: TitleStyleListen? = null
    private var uploadImgListen: UploadImgListen? = null
    private var newGiftPopListen: NewGiftPopListen? = null
    private var fullScreenCallBack: FullScreenCallBack? = null
    private var webOnScroll: WebOnScroll? = null

    /** The page asked to handle the back key itself once. */
    private var prevent = false

    /** The page fills its screen; a dialog's page does not. */
    var fullWebView = true

    /** The page shows an image over itself; back closes that first. */
    var isOpenImgMask = false

    /** The handler the page named for the full-screen close icon. */
    private var fullScreenCall = ""

    /** The handler the page named for its share's result. */
    private var shareCall = ""

    fun setCloseWeb(listener: CloseWeb?) {
        closeWeb = listener
    }

    fun setTitleStyleListen(listener: TitleStyleListen?) {
        titleStyleListen = listener
    }

    fun setUploadImgListen(listener: UploadImgListen?) {
        uploadImgListen = listener
    }

    fun setNewGiftPopListen(listener: NewGiftPopListen?) {
        newGiftPopListen = listener
    }

    fun setWebTotalScrollYCallBack(callBack: FullScreenCallBack?) {
        fullScreenCallBack = callBack
    }

    /** The screen told how far the page has scrolled (webScrollY); returns this for chaining. */
    fun setWebOnScroll(listener: WebOnScroll?): JsApi = apply { webOnScroll = listener }

    fun isPrevent(): Boolean = prevent

    fun setIsPrevent(value: Boolean) {
        prevent = value
    }

    /** Calls the page's JS handler by name, without arguments. */
    fun onCall(call: String) {
        webView.callHandler<Any>(call, null, null)
    }

    /** Tells the page its full-screen close icon was tapped. */
    fun fullScreenStyleCallBack() {
        if (fullScreenCall.isNotEmpty()) onCall(fullScreenCall)
    }

    /** Reports how long a community page was read (community/appstat/time). */
    fun reportCommunityStatTime(stayTime: Long, leave: Boolean) {
        val body = JSONObject()
        body.put("time", stayTime)
        body.put("leave", if (leave) 1 else 0)
        BTApp.getInstances().httpServer.reportCommunityStatTime(body.toString())
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    /** Passes a chat room's tips to the page's handler. */
    fun showRoomTips(params: RoomTipsParams, data: Array<JSONObject>?) {
        webView.callHandler<Any>(ROOM_TIPS, data?.map { it as Any }?.toTypedArray(), null)
    }

    /** Stops answering the page and drops the screen's listeners. */
    fun unregister() {
        webView.removeJavascriptObject(NAMESPACE)
        EventBus.getDefault().unregister(this)
        closeWeb = null
        titleStyleListen = null
        uploadImgListen = null
        newGiftPopListen = null
        fullScreenCallBack = null
        webOnScroll = null
    }

    @JavascriptInterface
    fun closeWebView(res: Any?) {
        activity.runOnUiThread { closeWeb?.close() ?: activity.finish() }
    }

    @JavascriptInterface
    fun setTitleStyle(res: Any?) {
        val style = transJson(res)?.optString("style") ?: res?.toString() ?: return
        activity.runOnUiThread { titleStyleListen?.onStyle(style) }
    }

    @JavascriptInterface
    fun setMaxUploadImg(res: Any?) {
        val size = transJson(res)?.optInt("size") ?: return
        uploadImgListen?.setMaxLoadImgSize(size)
    }

    @JavascriptInterface
    fun uploadImgSuccess(res: Any?) {
        val success = transJson(res)?.optInt("success") ?: return
        uploadImgListen?.uploadImgSuccessSize(success)
    }

    @JavascriptInterface
    fun newGiftPop(res: Any?) {
        val status = transJson(res)?.optBoolean("status") ?: false
        activity.runOnUiThread { newGiftPopListen?.onPop(status) }
    }

    @JavascriptInterface
    fun preventBack(res: Any?) {
        prevent = transJson(res)?.optBoolean("prevent", true) ?: true
    }

    @JavascriptInterface
    fun openImgMask(res: Any?) {
        isOpenImgMask = transJson(res)?.optBoolean("open", true) ?: true
    }

    @JavascriptInterface
    fun webScrollY(res: Any?) {
        val y = transJson(res)?.optInt("scrollY") ?: return
        activity.runOnUiThread {
            fullScreenCallBack?.scrollY(y)
            webOnScroll?.onScroll(y)
        }
    }

    @JavascriptInterface
    fun setFullScreenStyle(res: Any?) {
        val json = transJson(res) ?: return
        fullScreenCall = json.optString("callHandler")
        activity.runOnUiThread { fullScreenCallBack?.setStyle(json.optString("bgColor"), json.optString("icon")) }
    }

    /** The logged-in user's id, token and phone; empty values when logged out. */
    @JavascriptInterface
    fun getUser(res: Any?): Any {
        val user = JSONObject()
        user.put("isLogin", LoginHelper.checkLoginValid())
        user.put("userId", LoginHelper.getUserId() ?: "")
        user.put("token", LoginHelper.getToken() ?: "")
        user.put("mobile", LoginHelper.getMobile() ?: "")
        return user
    }

    /** Opens the login screen when not logged in; answers whether the user is logged in. */
    @JavascriptInterface
    fun login(res: Any?): Boolean = LoginHelper.requireLogin(activity)

    @JavascriptInterface
    fun openKefu(res: Any?) {
        activity.runOnUiThread { CustomerServiceHelper.open(activity, res?.toString()) }
    }

    /**
     * Shares what the page gives in [ShareBean]'s names (id, fromType, url, gameId, communityId…):
     * with its share info (appShare/get) the share dialog opens; whether the share went through
     * reaches the page's handler named in `callHandler`.
     */
    @JavascriptInterface
    fun share(res: Any?) {
        val json = transJson(res) ?: return
        val host = activity as? AppCompatActivity ?: return
        val bean = GsonUtils.fromJson(json.toString(), ShareBean::class.java) ?: return
        shareCall = json.optString("callHandler")
        EventBus.getDefault().register(this)
        host.runOnUiThread {
            val info = MutableLiveData<ShareInfoResult>()
            info.observe(host) { result ->
                if (result == null) {
                    onShareResult(false)
                } else {
                    bean.shareGroupListInfo = result
                    ShareUtil.getLazyInstance().checkManagerAndShowDialog(host, bean, object : CommonShareDialog.ShareCallback {})
                }
            }
            ViewModelProvider(host)[WebViewVM::class.java].getShareGroupInfo(bean.id, bean.fromType, info)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "h5_weixin_share_result")
    private fun onShareResult(success: Boolean) {
        if (shareCall.isNotEmpty()) webView.callHandler<Any>(shareCall, arrayOf(success), null)
    }

    /**
     * Sets the title bar's right button ([WebRightButtonEvent]'s names: a share icon, the support
     * menu, a text or image button); its tap calls the page's handler named in `calll`.
     */
    @JavascriptInterface
    fun setRightButton(res: Any?) {
        val event = GsonUtils.fromJson(transJson(res)?.toString(), WebRightButtonEvent::class.java) ?: return
        EventBus.getDefault().post(event, "web_right_button")
    }

    /** Opens the installed app of `packageName` (or of the plain name given); answers whether it opened. */
    @JavascriptInterface
    fun openApkByPackageName(res: Any?): Boolean =
        AppUtils.openApp(transJson(res)?.optString("packageName") ?: res?.toString())

    /** The captcha page's result (`ret`, 0 when passed) goes to the machine-check dialog. */
    @JavascriptInterface
    fun verifyMachineResult(res: Any?) {
        val ret = transJson(res)?.optInt("ret", -1) ?: -1
        EventBus.getDefault().post(VerifyMachineBean(ret), "verifymachine_result")
    }

    fun transJson(result: Any?): JSONObject? {
        if (result == null) return null
        if (result is JSONObject) return result
        return try {
            JSONObject(result.toString())
        } catch (e: JSONException) {
            null
        }
    }

    companion object {
        /** The namespace the app's pages call through: `_dsbridge.call("1Yuan.<method>", ...)`. */
        const val NAMESPACE = "1Yuan"
        const val ROOM_TIPS = "1Yuan.showRoomTips"

        @JvmStatic
        fun addJavascriptObject(webView: DWebView, activity: Activity, trackData: TrackData?): JsApi {
            val jsApi = JsApi(activity, webView, trackData)
            webView.addJavascriptObject(jsApi, NAMESPACE)
            return jsApi
        }
    }
}
