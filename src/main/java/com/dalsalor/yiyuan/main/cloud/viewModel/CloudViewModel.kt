/*
 * Backs the cloud hook screens by wrapping the app's HTTP calls for devices, device renaming, free
 * time, start and exit of a cloud game, error feedback and the game list. Each request method
 * builds a parameter map, cancels any earlier request kept in the inherited subscriptionMap under
 * that method's fixed key, subscribes to the new call and stores its Disposable under the same
 * key. The callbacks clear the key when a response arrives. Results reach the UI either through
 * the LiveData fields, read via their getters, or through the listener passed in. Most failures
 * are turned into a BaseDataModel with code 1 and the error message.
 */
package com.dalsalor.yiyuan.main.cloud.viewModel

import androidx.lifecycle.MutableLiveData
import app.ui.common.callback.cloud.CloudExitCallback
import app.ui.common.callback.cloud.CloudStartCallback
import tsch.stech.qtech.util.LoginHelper
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.game.FreeTimeBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
/**
 * Parameterised on CloudStartBean through BaseVM, which also supplies subscriptionMap and the
 * setGetParams/setPostParams helpers used by every request here.
 */
class CloudViewModel : BaseVM<CloudStartBean>() {
    /**
     * Holds the latest refreshDevice result, whether a server reply or a synthesized error model.
     */
    private val deviceData: MutableLiveData<BaseDataModel<DeviceBean>> = MutableLiveData()
    private val cloudDevices: MutableLiveData<BaseDataModel<CloudDevicesBean>> = MutableLiveData()

    fun refreshDevice(deviceId: Int) {
        val paramMap = HashMap<String, Any>()
        paramMap["deviceId"] = deviceId
        // Only one refresh runs at a time: disposing the earlier subscription stops its callbacks,
        // so a slower earlier reply cannot post after a newer one.
        val disposable = subscriptionMap["suQiOnHook/refreshuserdevice"]
        if (disposable != null) {
            disposable.dispose()
        }
        val subscribe = BTApp.getInstances().httpServer.refreshUserDevice(setGetParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseDataModel ->
                    subscriptionMap["suQiOnHook/refreshuserdevice"] = null
                    // The server reply is posted unchanged, so observers must check its own code
                    // for server-side failure.
                    deviceData.postValue(baseDataModel)
                },
                { throwable ->
                    subscriptionMap["suQiOnHook/refreshuserdevice"] = null
                    // Errors are reshaped into the same model type, so observers handle success
                    // and failure on one LiveData.
                    val errorModel = BaseDataModel<DeviceBean>()
                    errorModel.code = 1
                    // message is nullable and toString() on null yields the text "null", so a
                    // throwable without a message shows "null".
                    errorModel.message = throwable.message.toString()
                    // Filling data with an empty bean keeps data non-null for observers on the
                    // error path.
                    errorModel.data = DeviceBean()
                    deviceData.postValue(errorModel)
                }
            )
        // Saved after subscribing so the next call with this key can cancel this request.
        subscriptionMap["suQiOnHook/refreshuserdevice"] =subscribe
    }

    fun loadCloudDevices() {
        val paramMap = HashMap<String, Any>()
        val disposable = subscriptionMap["suQiOnHook/getuserdevicelist"]
        if (disposable != null) {
            disposable.dispose()
        }
        val subscribe = BTApp.getInstances().httpServer.getUserDeviceList(setGetParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseDataModel ->
                    subscriptionMap["suQiOnHook/getuserdevicelist"] = null
                    // Posts through the getter, which returns the same cloudDevices field.
                    getCloudDevices().postValue(baseDataModel)
                },
                { throwable ->
                    subscriptionMap["suQiOnHook/getuserdevicelist"] = null
                    val errorModel = BaseDataModel<CloudDevicesBean>()
                    errorModel.code = 1
                    errorModel.message = throwable.message.toString()
                    errorModel.data = CloudDevicesBean()
                    // On failure observers get code 1 with an empty CloudDevicesBean instead of no
                    // update.
                    getCloudDevices().postValue(errorModel)
                }
            )
        subscriptionMap["suQiOnHook/getuserdevicelist"] = subscribe
    }

    fun getDeviceData(): MutableLiveData<BaseDataModel<DeviceBean>> {
        return deviceData
    }

    fun getCloudDevices(): MutableLiveData<BaseDataModel<CloudDevicesBean>> {
        return cloudDevices
    }

    /**
     * Pairs the device id with the result so an observer can tell which device the rename
     * targeted.
     */
    private val editResult: MutableLiveData<Pair<Int, BaseDataModel<String>>> = MutableLiveData()

    fun getEditResult(): MutableLiveData<Pair<Int, BaseDataModel<String>>> {
        return editResult
    }

    /**
     * 编辑云设备名称
     */
    fun editDeviceName(deviceId: Int, deviceName: String) {
        val paramMap = HashMap<String, Any>()
        paramMap["deviceId"] = deviceId
        paramMap["deviceName"] = deviceName

        val disposable = subscriptionMap["suQiOnHook/edituserdevice"]
        if (disposable != null) {
            disposable.dispose()
        }

        val subscribe = BTApp.getInstances().httpServer.editUserDevice(setPostParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseDataModel ->
                    subscriptionMap["suQiOnHook/edituserdevice"] = null
                    // On success the message is overwritten with the new name, so an observer can
                    // apply deviceName straight from the result; on failure the server message is
                    // kept.
                    if (baseDataModel.isSuccess) {
                        baseDataModel.message = deviceName
                    }
                    getEditResult().postValue(Pair(deviceId, baseDataModel))
                },
                { throwable ->
                    subscriptionMap["suQiOnHook/edituserdevice"] = null
                    val errorModel = BaseDataModel<String>()
                    errorModel.code = 1
                    errorModel.message = throwable.message.toString()
                    // No data is set on this error model, unlike the other error paths.
                    getEditResult().postValue(Pair(deviceId, errorModel))
                }
            )
        subscriptionMap["suQiOnHook/edituserdevice"] = subscribe
    }

    /**
     * Holds the free hook time result from loadFreeTime.
     */
    private val freeTime: MutableLiveData<BaseDataModel<FreeTimeBean>> = MutableLiveData()

    fun getFreeTime(): MutableLiveData<BaseDataModel<FreeTimeBean>> {
        return freeTime
    }

    /**
     * 加载挂机免费时长
     */
    fun loadFreeTime() {
        val paramMap = HashMap<String, Any>()

        val disposable = subscriptionMap["suQiOnHook/suQiOnHookFreePop"]
        if (disposable != null) {
            disposable.dispose()
        }
        val subscribe = BTApp.getInstances().httpServer.getOnHookFreePop(setGetParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseDataModel ->
                    subscriptionMap["suQiOnHook/suQiOnHookFreePop"] = null
                    // As with the other loaders, server-side failures pass through unchanged in
                    // the posted model.
                    getFreeTime().postValue(baseDataModel)
                },
                { throwable ->
                    subscriptionMap["suQiOnHook/suQiOnHookFreePop"] = null
                    val errorModel = BaseDataModel<FreeTimeBean>()
                    errorModel.code = 1
                    errorModel.message = throwable.message.toString()
                    errorModel.data = FreeTimeBean()
                    getFreeTime().postValue(errorModel)
                }
            )
        subscriptionMap["suQiOnHook/suQiOnHookFreePop"] = subscribe
    }

    fun startCloudGame(gameId: Int, deviceId: String, playType: Int, userType: Int, listener: CloudStartCallback) {
        val paramMap = HashMap<String, Any>()
        paramMap["gameId"] = gameId
        paramMap["playType"] = playType
        paramMap["userType"] = userType
        // The channel is read at call time, so it reflects the current login state.
        paramMap["spreadChannel"] = LoginHelper.getChannel()
        paramMap["deviceId"] = deviceId

        val disposable = subscriptionMap["suQiOnHook/startInfo"]
        if (disposable != null) {
            disposable.dispose()
        }
        val subscribe = BTApp.getInstances().httpServer.getStartInfo(setPostParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseDataModel ->
                    subscriptionMap["suQiOnHook/startInfo"] = null
                    // A success hands data to onCloudStart; otherwise onFail gets the server
                    // message. Transport errors also go to onFail, so onFail receives text from
                    // either source.
                    if (baseDataModel.isSuccess) {
                        listener.onCloudStart(baseDataModel.data)
                    } else listener.onFail(baseDataModel.message)
                },
                { throwable ->
                    subscriptionMap["suQiOnHook/startInfo"] = null
                    listener.onFail(throwable.message.toString())
                }
            )
        subscriptionMap["suQiOnHook/startInfo"] = subscribe
    }

    /**
     * 退出游戏
     */
    fun exitCloudGame(deviceId: String, listener: CloudExitCallback) {
        val paramMap = HashMap<String, Any>()
        paramMap["deviceId"] = deviceId
        val disposable = subscriptionMap["suQiOnHook/endInfo"]
        if (disposable != null) {
            disposable.dispose()
        }
        val subscribe = BTApp.getInstances().httpServer.getEndInfo(setPostParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseDataModel ->
                    subscriptionMap["suQiOnHook/endInfo"] = null
                    if (baseDataModel.isSuccess) {
                        listener.exitSuccess()
                    } else listener.onExitError(baseDataModel.message)
                },
                { throwable ->
                    subscriptionMap["suQiOnHook/endInfo"] = null
                    listener.onExitError(throwable.message.toString())
                }
            )
        subscriptionMap["suQiOnHook/endInfo"] = subscribe
    }

    /**
     * 上报错误码反馈，结果不做处理
     */
    fun submitFeedback(gameId: Int,code: String, codeMessage: String) {
        val paramMap = HashMap<String, Any>()
        paramMap["gameId"] = gameId
        paramMap["code"] = code
        paramMap["codeMessage"] = codeMessage
        val subscription = subscriptionMap["suQiOnHook/codeFeedbackSuQi"]
        // Disposes any previous feedback request kept under this key before a new one is sent.
        RxUtils.disposeSafely(subscription)
        val request = BTApp.getInstances().httpServer.codeFeedback(setPostParams(paramMap))
        // The reply body is ignored; success only clears the key.
        val onSuccess: (BaseDataModel<String>) -> Unit = { baseModel ->
            subscriptionMap["suQiOnHook/codeFeedbackSuQi"] = null
        }
        // Errors are ignored and the key is not cleared here, so it keeps the finished
        // subscription until the next call replaces it.
        val onError: (Throwable) -> Unit = {
        }
        // There is no observeOn here, so both callbacks run on whatever thread the request emits
        // on.
        val subscribeSub = request.subscribe({ o -> onSuccess(o) }, { o -> onError(o) })
        subscriptionMap["suQiOnHook/codeFeedbackSuQi"] = subscribeSub
    }

    /**
     * Holds the cloud hook game list as a list model.
     */
    private val gameList: MutableLiveData<BaseDataListModel<CloudGameResult>> = MutableLiveData()

    fun getGameList(): MutableLiveData<BaseDataListModel<CloudGameResult>> {
        return gameList
    }

    /**
     * 加载游戏列表
     */
    fun loadGameList() {
        val paramMap = HashMap<String, Any>()
        val subscription = subscriptionMap["suQiOnHook/getgamelist"]
        RxUtils.disposeSafely(subscription)
        val request = BTApp.getInstances().httpServer.getCloudHookGameList(setGetParams(paramMap))
        val onSuccess: (BaseDataListModel<CloudGameResult>) -> Unit = { baseModel ->
            subscriptionMap["suQiOnHook/getgamelist"] = null
            getGameList().postValue(baseModel)
        }
        // Failures are dropped: gameList is not updated, so observers keep their previous value or
        // none.
        val onError: (Throwable) -> Unit = {
        }
        val subscribeSub = request.subscribe({ o -> onSuccess(o) }, { o -> onError(o) })
        // Replaces the cleared or cancelled entry so a later loadGameList can cancel this request.
        subscriptionMap["suQiOnHook/getgamelist"] = subscribeSub
    }
}
