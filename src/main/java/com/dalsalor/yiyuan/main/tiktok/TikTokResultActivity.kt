/*
 * Receives an open-platform authorization result delivered by intent, turns it into an EventBus
 * post tagged TIKTOK_RESULT_EVENT, and then closes. onCreate inflates the layout and passes the
 * launch intent to the SDK API, with this activity as the handler for onResp and onErrorIntent. A
 * successful authorization posts the auth code. Each failure path goes through finishWithError,
 * which posts an empty string.
 */
package com.dalsalor.yiyuan.main.tiktok

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.databinding.ActTiktokResultBinding
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import org.simple.eventbus.EventBus
import tsch.stech.qtech.util.AppLogUtil
import lib.openplatform.sdk.api.core.common.handler.ApiEventHandler
import lib.openplatform.sdk.api.core.common.model.BaseReq
import lib.openplatform.sdk.api.core.common.model.BaseResp
import lib.openplatform.sdk.api.factory.ApiFactory

class TikTokResultActivity : AppCompatActivity(), ApiEventHandler {

    val tag: String = "----TikTokResultActivity----"

    companion object {

        /**
         * The sender and the subscribers must use this exact tag for a post to be delivered.
         */
        const val TIKTOK_RESULT_EVENT = "tiktok_result_callback"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActTiktokResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleIntent()

    }

    override fun onErrorIntent(errorIntent: Intent?) {
        finishWithError("授权失败,intent出现错误 = $intent")

    }

    fun handleIntent() {
        val sdkApi = ApiFactory.create(this)
        sdkApi.handleIntent(intent,this)
    }

    /**
     * Requests are ignored, and this path neither posts nor finishes.
     */
    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(baseResp: BaseResp?) {
        if (baseResp == null) {
            finishWithError("baseResp为null")
            return
        }
        // Only type 2 counts as an authorization result. Any other type is reported as a failure
        // with the SDK's error code and message.
        if (baseResp.type != 2) {
            finishWithError("授权失败,code=${baseResp.errorCode}, code=${baseResp.errorMsg}")
            return
        }
        // This cast depends on the type check above.
        val resp = baseResp as Authorization.Response
        if (resp.isSuccess) {
            EventBus.getDefault().post(resp.authCode,TIKTOK_RESULT_EVENT)
            AppLogUtil.logDebug(tag, "授权登陆成功")
            finish()
        } else {
            finishWithError("授权失败,permission=${resp.grantedPermissions}, code=${resp.errorCode}")
        }
    }

    fun finishWithError(msg: String) {
        // Posting before finish means listeners still learn of the failure. An empty value marks
        // that no auth code was obtained.
        EventBus.getDefault().post("", TIKTOK_RESULT_EVENT)
        AppLogUtil.logDebug(tag, msg)
        finish()
    }


}
