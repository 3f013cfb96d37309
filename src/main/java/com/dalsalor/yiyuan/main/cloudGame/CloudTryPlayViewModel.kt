/*
 * Wraps the network calls of a cloud game trial session and hands their results to observers,
 * either through LiveData fields or through callbacks. Each RxJava request runs on the io
 * scheduler and is observed on the main thread. Its Disposable is stored in the inherited
 * subscriptionMap under a fixed key. A new call first disposes any live request under that key, so
 * only the latest request per key can deliver. startTryPlay fills tryPlayStartData, which
 * reportDownloadClick later reads for the device uuid. sdkLogin writes its built config back into
 * the TryPlayStartData it is given.
 */
package com.dalsalor.yiyuan.main.cloudGame

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.enums.SQCloudUserType
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.checkResult
import errorlog.RxErrorLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import toast.ToastUtils
import com.dalsalor.yiyuan.main.cloudGame.CloudGameLogger as LogUtil

class CloudTryPlayViewModel : BaseViewModel() {
    /**
     * Set by requestHeartBeatInterval; the value may be posted as null, because the result data is
     * not checked.
     */
    val heartBeatInterval: MutableLiveData<Int> by lazy { MutableLiveData() }
    private val checkLogin: MutableLiveData<Any> by lazy { MutableLiveData() }
    /**
     * First is the user type the start was requested with. Second is the server reply, or null
     * when the request itself failed, so observers can tell a transport failure apart from a
     * reply.
     */
    val tryPlayStartData: MutableLiveData<Pair<SQCloudUserType, BaseDataModel<TryPlayStartData>?>> by lazy { MutableLiveData() }
    /**
     * Updated only when the setting request succeeds with non-null data; a failure leaves the
     * previous value in place.
     */
    val queueUpInterval: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    fun startTryPlay(gameId: Int, userType: SQCloudUserType) {
        val params = hashMapOf<String, Any>(
            "gameId" to gameId,
            "userType" to userType.type,
            "cloudType" to CloudConfigHelper.cloudType
        )
        // Cancels a still running start request, so a late reply from an older call cannot
        // overwrite tryPlayStartData.
        subscriptionMap["suQiTryPlay/startInfo"]?.run { if (!isDisposed) dispose() }
        subscriptionMap["suQiTryPlay/startInfo"] = BTApp.getInstances().httpServer.startTryPlayInfo(BasePresenter.setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    logMessage("startTryPlay result=${result}")
                    // Posted even when the reply reports failure; checking the result is left to
                    // the observer.
                    tryPlayStartData.postValue(Pair(userType, result))
                },
                { throwable ->
                    logMessage("startTryPlay failure=${throwable.message}")
                    // The entry is cleared on error, while the success path leaves its entry in
                    // place until the next call disposes it.
                    subscriptionMap["suQiTryPlay/startInfo"] = null
                    TaskUtils.post {
                        ToastUtils.showError("发生错误$throwable")
                        // A null second value marks the failed request and keeps the same
                        // userType, so observers still know which start failed.
                        tryPlayStartData.postValue(Pair(userType, null))
                    }
                    RxErrorLogger.logError(throwable)
                }
            )
    }

    /**
     * callBack runs only after a successful reply; on error it is never called, so callers cannot
     * rely on it for follow-up work.
     */
    fun stopTryPlay(gameId: Int, deviceUuid: String, speErrorCode: Int, callBack: () -> Unit = {}) {
        val params = hashMapOf<String, Any>(
            "gameId" to gameId,
            "deviceUuid" to deviceUuid,
            "speErrorCode" to speErrorCode,
        )
        subscriptionMap["suQiTryPlay/endInfo"]?.run { if (!isDisposed) dispose() }
        subscriptionMap["suQiTryPlay/endInfo"] = BTApp.getInstances().httpServer.endTryPlayInfo(BasePresenter.setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    logMessage("stopTryPlay success")
                    callBack.invoke()
                },
                { throwable ->
                    logMessage("stopTryPlay failure=${throwable.message}")
                    subscriptionMap["suQiTryPlay/endInfo"] = null
                    RxErrorLogger.logError(throwable)
                }
            )
    }

    fun unQueueTryPlayGame() {
        // The map is empty; anything else sent in the request comes from
        // BasePresenter.setPostParams.
        val params = hashMapOf<String, Any>()
        subscriptionMap["suQiTryPlay/suQiTryPlayEndLineUp"]?.run { if (!isDisposed) dispose() }
        subscriptionMap["suQiTryPlay/suQiTryPlayEndLineUp"] =
            BTApp.getInstances().httpServer.endLineUp(BasePresenter.setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        logMessage("unQueueTryPlayGame success")
                    },
                    { throwable ->
                        logMessage("unQueueTryPlayGame failure=${throwable.message}")
                        subscriptionMap["suQiTryPlay/suQiTryPlayEndLineUp"] = null
                        RxErrorLogger.logError(throwable)
                    }
                )
    }

    fun requestHeartBeatInterval() {
        // Uses the same map key as requestQueueUpInterval, so starting either request disposes a
        // pending request of the other, and that value is then never posted.
        subscriptionMap["/appapi/setting/getByCode"]?.run { if (!isDisposed) dispose() }
        subscriptionMap["/appapi/setting/getByCode"] =
            BTApp.getInstances().httpServer.getIntByCode(BasePresenter.setGetParams(hashMapOf<String, Any>("code" to "ClentSuQiTryPlayHeartBeatTime")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        logMessage("getHeartBeatInterval result=${result}")
                        heartBeatInterval.postValue(result.data)
                    },
                    { throwable ->
                        logMessage("getHeartBeatInterval failure=${throwable.message}")
                        subscriptionMap["/appapi/setting/getByCode"] = null
                        RxErrorLogger.logError(throwable)
                    }
                )

    }


    fun requestQueueUpInterval() {
        subscriptionMap["/appapi/setting/getByCode"]?.run { if (!isDisposed) dispose() }
        subscriptionMap["/appapi/setting/getByCode"] =
            BTApp.getInstances().httpServer.getIntByCode(BasePresenter.setGetParams(hashMapOf<String, Any>("code" to "SuQiTryPlayQueueLineUpTime")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        if (result.isSuccess && result.data != null) {
                            // Guarded by isSuccess and a non-null check, unlike the heartbeat
                            // request, which posts whatever data arrives.
                            queueUpInterval.postValue(result.data)
                        }
                    },
                    { throwable ->
                        subscriptionMap["/appapi/setting/getByCode"] = null
                        RxErrorLogger.logError(throwable)
                    }
                )
    }

    fun reportDownloadClick(isDialogClick: Boolean) {
        viewModelScope.launch {
            // Returns without reporting when no start reply is held yet, when the start failed
            // (null second), or when the reply has no device uuid.
            val deviceUuid = tryPlayStartData.value?.second?.data?.deviceUuid ?: return@launch
            val httpServerKt = BTApp.getInstances().httpServerKt
            // runCatching keeps a thrown network error from escaping the coroutine; the outcome is
            // handed to checkResult.
            runCatching {
                // clickType is 1 for a click made from the dialog and 0 otherwise; the device uuid
                // from the start reply is sent as startUuid.
                val params = hashMapOf<String, Any>(
                    "clickType" to (if (isDialogClick) 1 else 0),
                    "startUuid" to deviceUuid
                )
                httpServerKt.reportDownloadClick(BasePresenter.setPostParams(params))
            }.checkResult()
        }
    }

    /**
     * loginResult receives (true, config) only when the reply code is 0. Any other code, a null
     * reply or an error gives (false, null).
     */
    fun sdkLogin(
        loginData: LoginData,
        gameId: Int,
        startData: TryPlayStartData,
        loginResult: (resultSuccess: Boolean, jsonConfig: String?) -> Unit
    ) {
        val yyToken = loginData.yyToken
        val params = hashMapOf<String, Any>(
            "gameid" to gameId,
            "appToken" to loginData.token,
            "yyToken" to yyToken,
            "cloudSource" to 1
        )
        subscriptionMap["user/getsdklogintoken"]?.run { if (!isDisposed) dispose() }
        subscriptionMap["user/getsdklogintoken"] =
            BTApp.getInstances().httpServer.getSdkLoginToken(BasePresenter.getHeaders(), BasePresenter.setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        logMessage("sdkLogin code: ${result?.code}")
                        // result is nullable here, so a null reply takes the failure branch.
                        if (result?.code == 0) {
                            val jsonConfig = CloudConfigHelper.buildJsonConfig(
                                result.data?.token,
                                yyToken,
                                startData.userDeviceId,
                                startData.suQiDeviceId
                            )
                            // The config is stored on startData as well as passed to the callback,
                            // so later users of the same object see it.
                            startData.jsonConfig = jsonConfig
                            loginResult.invoke(true, jsonConfig)
                        } else {
                            loginResult.invoke(false, null)
                        }
                    },
                    {
                        // Unlike the other requests, the map entry is not cleared on error; it
                        // stays until the next sdkLogin call disposes and replaces it.
                        logMessage("sdkLogin failure=${it?.message}")
                        it?.printStackTrace()
                        loginResult.invoke(false, null)
                    }
                )
    }


    /**
     * Tags each message with the class name before handing it to CloudGameLogger.
     */
    private fun logMessage(msg: String) {
        LogUtil.log("[CloudTryPlayViewModel] $msg")
    }
}
