/*
 * Runs a set of start-up network requests and publishes their results to observers through
 * LiveData. init starts the user-init and function-switch requests at the same time. It waits
 * until the switch data has been stored in InitDataManager, then passes the user result to
 * setData. The coroutine calls catch failures with runCatching and turn them into null. The
 * welfare-icon and emoji Rx calls keep their in-flight subscription in subscriptionMap under an
 * endpoint key, so a repeat call can drop the earlier one. Record info is read from PrefStore
 * first and is fetched and cached only when nothing was restored.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean
import com.dalsalor.yiyuan.bean.init.DiscountGameConfig
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.bean.init.RecordInfoData
import com.dalsalor.yiyuan.bean.init.WelfareIconBean
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.RxUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.core.common.manager.DiscountGameManager
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.case_.crash.CrashReporter
import tsch.stech.qtech.util.DisplayUtil
import tsch.stech.qtech.util.PrefStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InitViewModel : BaseVM<InitModel?>() {
    val onLineEmojiData = MutableLiveData<BaseDataModel<OnLineEmojiBean>>()
    val welfareIconData = MutableLiveData<WelfareIconBean>()

    private val _recordInfo = MutableLiveData<RecordInfoData?>()
    val recordInfoLiveData: LiveData<RecordInfoData?> = _recordInfo

    fun init(isMain: Boolean) {
        viewModelScope.launch {
            val userInitDeferred = async { initUser(isMain) }
            val functionInitDeferred = async { initFunctionSwitch() }
            // Both requests are already running in parallel. Awaiting the switch first means
            // setData runs only after InitDataManager has the switch data, or after that request
            // has failed.
            functionInitDeferred.await() // wait FunctionSwitch
            setData(userInitDeferred.await())
        }
    }

    /**
     * Any thrown failure becomes null, so setData can receive null. ismain is sent as 1 or 0.
     */
    suspend fun initUser(isMain: Boolean): InitModel? {
        val initUserParams = LinkedHashMap<String, Any>()
        initUserParams["screentools"] = DisplayUtil.getWidthHeight(BTApp.getContext())
        initUserParams["ismain"] = if (isMain) 1 else 0
        return runCatching {
            BTApp.getInstances().httpServerKt
                .initUser(BasePresenter.buildRequestBody(initUserParams))
        }.getOrNull()
    }


    suspend fun initFunctionSwitch() {
        val initSettingParams = mapOf<String, Any>(
            "code" to "searchShieldCheckKeyWord"
        )
        val result = runCatching {
            BTApp.getInstances().httpServerKt
                .getSettingByCode(BasePresenter.buildParams(initSettingParams))
        }.getOrNull()

        val data = result?.data
        // Only a non-failed response that carries data replaces the stored switch; otherwise the
        // earlier value stays in place.
        if (result !== null && !result.isFail && data !== null) {
            InitDataManager.setFunctionSwitch(data)
        }
    }

    /** Loads the welfare-centre tab icon (welfare/geticon) into [welfareIconData]. */
    fun loadData() {
        val key = "welfare/geticon"
        // Drops any earlier icon request kept under the same key before storing the new one, so
        // only the latest request posts an icon.
        RxUtils.disposeSafely(subscriptionMap[key])
        subscriptionMap[key] = BTApp.getInstances().httpServer.getWelfareIcon(setPostParams(HashMap<String, Any>()))
            .compose(RxUtils.dataModelTransformer<WelfareIconBean>())
            .subscribeOn(Schedulers.io())
            .subscribe({ WelfareIconOnSuccess(this)(it) }, { WelfareIconOnError(this)(it) })
    }

    @SuppressLint("CheckResult")
    fun getUserDiscountGameShow() {
        val params = HashMap<String, Any>()

        BTApp.getInstances().httpServer.getUserDiscountGame(
            setGetParams(params)
        ).subscribe(
            { result ->
                DiscountGameManager.saveConfig(result.isSuccess, result.data)
            },
            {
                // Any error still saves a config, marked not successful and using a default
                // DiscountGameConfig, so the manager always gets a value.
                DiscountGameManager.saveConfig(false, DiscountGameConfig())
            }
        )
    }

    fun downloadEmoji() {
        val params = HashMap<String, Any>()
        // 取消上一次请求
        val lastSubscription = subscriptionMap["yunXinImApp/emojiCommonPackDownload"]
        if (lastSubscription != null && !lastSubscription.isDisposed) {
            lastSubscription.dispose()
        }

        val subscription = BTApp.getInstances().httpServer
            .downloadEmojiPack(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { onLineEmoji: BaseDataModel<OnLineEmojiBean>? ->
                    subscriptionMap["yunXinImApp/emojiCommonPackDownload"] = null
                    // The map entry was cleared just above, so the next call has nothing left to
                    // dispose for this finished request.
                    Log.d(EmojiTagManager.TAG, " data:" + onLineEmoji?.data?.toString())
                    onLineEmojiData.postValue(onLineEmoji)
                },
                { t: Throwable ->
                    val err = BaseDataModel<OnLineEmojiBean>()
                    // A failure is posted as a model with code 1 and a fixed message, so observers
                    // receive a value on both the success and error paths.
                    err.code = 1
                    err.message = "表情库下载出现异常~"
                    onLineEmojiData.postValue(err)
                    AppLogUtil.logError("downloadEmoji error", t.message)
                    CrashReporter.reportException(t)
                })

        // Kept so that the next downloadEmoji call can cancel this request while it is still
        // running.
        subscriptionMap["yunXinImApp/emojiCommonPackDownload"] = subscription

    }

    fun getRecordInfo() {
        viewModelScope.launch {
            val infoStr = PrefStore.getStringOrDefault("key_record_info", "")
            val cachedRecord: RecordInfoData? = GsonUtils.fromJson(infoStr, RecordInfoData::class.java)

            // A cached record ends the call here, so the network is asked only when nothing was
            // restored from PrefStore.
            if (cachedRecord != null) {
                _recordInfo.postValue(cachedRecord)
                return@launch
            }

            val initSettingParams = mapOf<String, Any>(
                "code" to "appRegistrationNumberMatchConfig"
            )

            val result: BaseDataModel<RecordInfoData>? = runCatching {
                BTApp.getInstances().httpServerKt.getRecordInfo(BasePresenter.buildParams(initSettingParams))
            }.getOrNull()

            val data = result?.data
            // Only successful data is cached and posted. On failure the LiveData is left
            // unchanged, and the next call tries the request again.
            if (result !== null && !result.isFail && data != null) {
                PrefStore.putString("key_record_info", GsonUtils.toJson(data))
                _recordInfo.postValue(data)
            }
        }
    }
}
