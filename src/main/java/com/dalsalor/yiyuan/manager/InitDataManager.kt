/*
 * Keeps app-wide startup state in one singleton: the init model, the feature switches, a
 * home-style flag exposed as LiveData, and the cached privacy-consent choice. getHomeStyleConfig
 * launches on GlobalScope and suspends on getSwitchConfig for switch type 4. When that status is 1
 * it posts true, then fires the hook-tip request, whose successful data goes to HookTipManager.
 * Consent is read from preferences once, on first use, and setLawSelected writes both the cache
 * and preferences.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.init.FunctionSwitchBean
import com.dalsalor.yiyuan.bean.init.InitModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.common.core.helper.cloud.HookTipManager
import tsch.stech.qtech.util.PrefStore
import tsch.stech.sq.analytics.AppState

object InitDataManager {
    /** The callers' form InitDataManager.instance. */
    @JvmField
    val instance = this

    /** The QQ open platform app id (TencentQqManager): a placeholder, as the WeChat one is. */
    val qqAppId: String = "YOUR_QQ_APP_ID"


    private val homeStyleLiveData = MutableLiveData(false)
    private var initModel: InitModel? = null
    private var functionSwitch = FunctionSwitchBean()
    /**
     * -1 means not yet loaded from preferences; 0 and 1 are fixed answers, and 2 defers to the
     * stored agreed flag.
     */
    private var lawSelected = -1

    /**
     * 按类型获取开关状态，失败或未找到时返回 null
     */
    @SuppressLint("CheckResult")
    suspend fun getSwitchConfig(type: Int): Int? = suspendCancellableCoroutine { cont ->
        val map = HashMap<String, Any>()
        map["code"] = "switchConfig"
        BTApp.getInstances().getHttpServer()
            .getChoiceConfig(BasePresenter.buildParams(map))
            .subscribe({ model ->
                if (model.code == 0) {
                    // Resumes with the status of the first entry whose type matches;
                    // return@subscribe skips the fallback resume below, since resuming the
                    // continuation twice would throw.
                    model.data.forEach {
                        if (it.type == type) {
                            cont.resume(it.status)
                            return@subscribe
                        }
                    }
                }
                // A non-zero code or no matching type both give null, and so does a request error
                // at the next handler.
                cont.resume(null)
            }, {
                cont.resume(null)
            })
    }

    /**
     * 获取首页样式开关，然后获取挂机提示配置
     */
    fun getHomeStyleConfig() {
        GlobalScope.launch {
            val style = getSwitchConfig(4)
            // Only status 1 changes the flag; null or any other value leaves the LiveData at its
            // starting false.
            if (style == 1) {
                homeStyleLiveData.postValue(true)
            }
            // Runs after the switch lookup finishes, whatever its result.
            getHookTipConfig()
        }
    }

    /**
     * 获取功能开关展示
     */
    fun getFunctionSwitch() = functionSwitch

    fun getHomeStyleLiveData() = homeStyleLiveData

    fun setInitModel(initBean: InitModel) {
        this.initModel = initBean
    }

    fun getInitModel() = initModel

    /**
     * Gives 0 until setInitModel has been called.
     */
    fun getGameId() = initModel?.gameId ?: 0

    /**
     * 功能开关
     */
    fun setFunctionSwitch(functionSwitch: FunctionSwitchBean) {
        this.functionSwitch = functionSwitch
    }

    /**
     * 获取挂机提示配置
     */
    @SuppressLint("CheckResult")
    fun getHookTipConfig() {
        val map = HashMap<String, Any>()
        map["code"] = "suQiOnHookTimeVo"
        BTApp.getInstances().getHttpServer()
            .getHookTipConfig(BasePresenter.buildParams(map))
            .subscribe({
                if (it.isSuccess) {
                    HookTipManager.getInstance().setHookTip(it.data)
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 是否同意隐私政策
     */
    fun isLawSelected(): Boolean {
        if (lawSelected == -1) {
            // A missing key reads as 0, so an absent preference counts as not agreed.
            lawSelected = PrefStore.getIntWithContext(BTApp.getContext(), "lawSelected", 0)
        }
        return when (lawSelected) {
            0 -> false
            1 -> true
            // For example, a stored 2 with KEY_LAW_AGREED true returns true.
            2 -> PrefStore.getBooleanWithContextDefault(BTApp.getContext(), AppState.KEY_LAW_AGREED, false)
            else -> false
        }
    }

    /**
     * 保存协议选择状态
     */
    fun setLawSelected(selected: Int) {
        // The cache is updated first, so later isLawSelected calls use the new value without
        // reading preferences.
        lawSelected = selected
        PrefStore.putIntWithContext(BTApp.getContext(), "lawSelected", lawSelected)
    }

}
