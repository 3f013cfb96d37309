/*
 * Receives WeChat SDK callbacks. The intent given to onCreate or onNewIntent is passed to the SDK,
 * which calls back onReq for messages sent from WeChat and onResp for results such as payment. A
 * message's extInfo string may be stored in preferences, and if it is JSON naming an H5 url, the
 * splash screen opens with a deep link to that page. Payment results are posted on the event bus
 * under the "wx_pay_state" tag. Every callback ends by finishing the activity.
 */
package com.norteria.yiyuan.wxapi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus
import common.event.pay.model.PayStateEvent
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.PrefStore
import tsch.stech.sq.analytics.AppState

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Set in onCreate. onNewIntent dereferences it with !!, so it depends on onCreate having run
     * first.
     */
    var api:IWXAPI?=null

    /**
     * JSON key holding the H5 path. Its presence in extInfo as a plain substring selects the
     * deep-link branch.
     */
    val openH5Key = "weixinJumpToH5"
    val wxChannelKey = "wxChannelKey"

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false)
        // handleIntent calls back onReq or onResp on this activity.
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogUtil.logDebug("WXEntryActivity" , "onNewIntent")
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        // Only show-message requests from WeChat are handled; other request types go straight to
        // finish.
        if (baseReq.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            try {
                val wxMediaMessage = (baseReq as ShowMessageFromWX.Req).message
                // If the media object isn't a WXAppExtendObject, the cast throws and the catch
                // below skips launching the splash screen.
                val extInfo = (wxMediaMessage.mediaObject as WXAppExtendObject).extInfo

                if (TextUtils.isEmpty(extInfo)) {
                    PrefStore.putStringWithContext(BTApp.getContext(), AppState.WX_EXT_INFO, extInfo)
                } else {
                    // If the text contains the key but isn't valid JSON, parsing throws
                    // JSONException into the catch, and nothing is launched.
                    if (extInfo.contains(openH5Key)) {
                        val wxChannel = parseWxChannel(extInfo)
                        val url = parseOpenH5Url(extInfo)
                        // In this branch, extInfo is stored only when it names a non-empty
                        // channel. Otherwise the stored value is left as it was.
                        if (!TextUtils.isEmpty(wxChannel)) {
                            PrefStore.putStringWithContext(BTApp.getContext(), AppState.WX_EXT_INFO, extInfo)
                        }
                        if (TextUtils.isEmpty(url)){

                        }else{
                            val intent = Intent(this, SplashActivity::class.java)
                            intent.data = Uri.parse("yiyuan://norteria/web?path=$url")
                            startActivity(intent)
                            finish()
                            // Returning skips the plain splash launch below, and finish has
                            // already been called.
                            return
                        }
                    }else{
                        PrefStore.putStringWithContext(BTApp.getContext(), AppState.WX_EXT_INFO, extInfo)
                    }
                }

                // Reached by every handled message that didn't open an H5 page, including an H5
                // message with an empty url.
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs for every request type and again after the plain splash launch. Only the early
        // return above skips it.
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        val type = baseResp.type
        val errCode = baseResp.errCode
        AppLogUtil.logDebug("WXEntryActivity" , "onResp_${type}_${errCode}")
        when (type) {
            ConstantsAPI.COMMAND_PAY_BY_WX ->
                if (baseResp.errCode == 0) {
                    EventBus.getDefault().post(PayStateEvent(true),  "wx_pay_state")
                } else {
                    EventBus.getDefault().post(PayStateEvent(false), "wx_pay_state")
                }
            else -> {
            }
        }
        finish()
    }


    // source 格式：{"wxChannelKey":"channel","weixinJumpToH5":"url"}
    @Throws(JSONException::class)
    fun parseOpenH5Url(source: String): String {
        // A source without the key returns "" without being parsed. For example,
        // {"wxChannelKey":"c1","weixinJumpToH5":"game/1"} gives "game/1", and optString also gives
        // "" when the key is only a substring of some value.
        return if (source.contains(openH5Key)) {
            val json = JSONObject(source)
            json.optString(openH5Key)
        } else {
            ""
        }
    }


    @Throws(JSONException::class)
    fun parseWxChannel(source: String): String {
        // Same rule as parseOpenH5Url: the example there gives "c1".
        return if (source.contains(wxChannelKey)) {
            val json = JSONObject(source)
            json.optString(wxChannelKey)
        } else {
            ""
        }
    }

}
