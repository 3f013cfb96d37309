/*
 * Turns RxJava requests on httpServer2 into suspend functions that resume with a BaseDataModel.
 * Each method builds a parameter map, passes it through BasePresenter.buildParams and subscribes.
 * The coroutine resumes with the server model on success, or with a failed model made from the
 * error message, and the error is sent to CrashReporter. Cancelling the coroutine disposes the
 * subscription. getAppTokenBySdk chains two requests and stores the login data through LoginHelper
 * between them.
 */
package com.dalsalor.yiyuan.http.repository

import android.annotation.SuppressLint
import tsch.stech.qtech.if_.http.HttpServerHolder
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.case_.crash.CrashReporter
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import io.reactivex.Observable
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("CheckResult")
class UserRepository : HttpServerHolder() {
    suspend fun getUserinfoBySdk(gameId: String, sdkUserId: String, sdkToken: String) =
        suspendCancellableCoroutine<BaseDataModel<UserData>> { cont ->
            val map = HashMap<String, Any>()
            map["gameid"] = gameId
            map["sdkUserid"] = sdkUserId
            map["sdkToken"] = sdkToken
            // The subscription is kept so the cancellation handler below can dispose it.
            val disposable = httpServer2.getUserInfo(BasePresenter.buildParams(map))
                .subscribe(
                    { cont.resume(it) },
                    { t ->
                        cont.resume(BaseDataModel.onFail(t.message))
                        CrashReporter.reportError(t)
                    }
                )
            // Disposing on cancellation drops the pending result, so nothing tries to resume a
            // coroutine that is already cancelled.
            cont.invokeOnCancellation { disposable.dispose() }
        }

    suspend fun getAppTokenBySdk(gameId: String, sdkUserId: String, sdkToken: String) = suspendCancellableCoroutine<BaseDataModel<UserData>> { cont ->
        val map = HashMap<String, Any>()
        map["gameid"] = gameId
        map["sdkUserid"] = sdkUserId
        map["sdkToken"] = sdkToken
        val disposable = httpServer2.getAppTokenBySdk(BasePresenter.buildParams(map))
            .flatMap { loginData: BaseDataModel<LoginData> ->
                if (loginData.isFail) {
                    // A failed first response ends the chain here with its message and code, so no
                    // login data is stored and the second request is never sent.
                    return@flatMap Observable.just(BaseDataModel.onFail(loginData.message, loginData.code))
                }
                // Store the login result before requesting the user data
                LoginHelper.onLoginData(ActivityStack.getContext(), loginData.data)
                // This request is sent with an empty parameter map, and its model is what the
                // coroutine resumes with.
                httpServer2.getAppToken(BasePresenter.buildParams(HashMap<String, Any>()))
            }
            .subscribe(
                { cont.resume(it) },
                { t ->
                    cont.resume(BaseDataModel.onFail(t.message))
                    CrashReporter.reportError(t)
                }
            )
        cont.invokeOnCancellation { disposable.dispose() }
    }
}
