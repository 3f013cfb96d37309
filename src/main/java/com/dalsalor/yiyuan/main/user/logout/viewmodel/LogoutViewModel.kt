package com.dalsalor.yiyuan.main.user.logout.viewmodel

import androidx.databinding.ObservableField
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.dalsalor.yiyuan.utils.RxUtils
import com.norteria.yiyuan.R
import common.core.base.visibility.ApiResponse
import tsch.stech.qtech.util.LoginHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class LogoutViewModel : BaseViewModel() {
    
    /** The send-code button: "获取验证码", then the countdown. */
    val messageText = ObservableField<String>("获取验证码")
    /**
     * Read once when the view model is created.
     */
    val messageVisible = ObservableField(LoginHelper.isPhoneBound())
    val subtitleText = ObservableField("")
    val submitEnabled = ObservableField(true)
    val successText = ObservableField("注销成功")
    val inputValue = ObservableField("")
    val secondaryValue = ObservableField("")
    private var logoutCall: CancellableContinuation<BaseDataModel<LogoutResultBean>?>? = null
    private var smsCall: CancellableContinuation<ApiResponse?>? = null

    fun updateTipText() {
        if (LoginHelper.isPhoneBound()) {
            val context = BTApp.getContext()
            subtitleText.set(context.getString(R.string.string_sms_hint) + LoginHelper.getUserData().showPhoneState())
        } else {
            subtitleText.set(BTApp.getContext().getString(R.string.string_current_user) + LoginHelper.getUsername())
        }
    }

    // Resumes with null when the request fails
    suspend fun accountLogout(code: String): BaseDataModel<LogoutResultBean>? = suspendCancellableCoroutine {
        val map = hashMapOf<String, Any>()
        map["type"] = if (LoginHelper.isPhoneBound()) 2 else 1
        // A bound phone means the input is an SMS code (type 2); otherwise it is the account
        // password (type 1). The binding state is read now, not from messageVisible.
        if (LoginHelper.isPhoneBound()) map["code"] = code else map["password"] = code
        val userKey = "user/accountlogoff"
        // Only one logout request per key stays subscribed: any earlier subscription under this
        // key is disposed before the new one is stored, and its call is cancelled.
        logoutCall?.cancel()
        logoutCall = it
        RxUtils.disposeSafely(subscriptionMap[userKey])
        // The result is delivered on the main thread.
        subscriptionMap[userKey] = BTApp.getInstances().httpServer.accountLogout(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { result -> it.resume(result) },
                Consumer { error -> it.resume(null) }
            )
    }

    // Resumes with null when the request fails
    suspend fun requestSmsCode(): ApiResponse? = suspendCancellableCoroutine {
        val map = mapOf(
            "type" to 9,
            "mobile" to LoginHelper.getMobile()
        )
        val userKey = "sms/applogin/getcode"
        // Repeated taps replace the earlier code request rather than running it alongside; the
        // earlier call is cancelled.
        smsCall?.cancel()
        smsCall = it
        RxUtils.disposeSafely(subscriptionMap[userKey])
        subscriptionMap[userKey] = BTApp.getInstances().httpServer.sendSmsCode(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { result -> it.resume(result) },
                Consumer { error -> it.resume(null) }
            )
    }
}
