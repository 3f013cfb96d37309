/*
 * Fetches game details and cloud-play configuration over HTTP for a cloud test screen and
 * publishes the results through flows that the screen collects. Each public loader launches a
 * coroutine in viewModelScope and fetches the game info first. Some loaders then fetch a second
 * config, and a loader emits only after all of its requests succeed. Every private fetcher wraps
 * its call in runCatching and accepts data only on a success signal; otherwise it shows a toast
 * with the server message or a fallback text and returns null, which ends the caller's coroutine.
 * copyPassThroughParams chains three requests and copies the result only after the final push
 * succeeds.
 */
package com.dalsalor.yiyuan.main.cloud.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameTokenBean
import com.dalsalor.yiyuan.bean.cloud.suqi.CloudTestConfigBean
import com.dalsalor.yiyuan.bean.cloud.volcengine.VEStartConfigBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.enums.SQCloudUserType
import com.dalsalor.yiyuan.main.cloudGame.CloudConfigHelper
import com.dalsalor.yiyuan.main.cloudGame.volcengine.enums.VEEnvironment
import com.dalsalor.yiyuan.main.cloudGame.volcengine.enums.VEUserType
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.extension.resultOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import common.PackageChecker
import toast.ToastUtils

class CloudTestViewModel: ViewModel() {

    /**
     * A shared flow created with default settings keeps no replay, so an emission made while no
     * collector is active is dropped, and a late collector never sees it.
     */
    private val mutableVeConfigFlow = MutableSharedFlow<Pair<GameInfoResult.DataBean, VEStartConfigBean>>()
    val veConfigFlow: SharedFlow<Pair<GameInfoResult.DataBean, VEStartConfigBean>> = mutableVeConfigFlow

    /**
     * Unlike the shared flows, this one keeps the latest device list starting from null, and a new
     * collector receives the current value at once.
     */
    private val mutableDevicesFlow = MutableStateFlow<CloudDevicesBean?>(null)
    val devicesFlow: StateFlow<CloudDevicesBean?> = mutableDevicesFlow

    private val mutableTestConfigGameFlow =
        MutableSharedFlow<Pair<CloudTestConfigBean, GameInfoResult.DataBean>>()
    val testConfigGameFlow: SharedFlow<Pair<CloudTestConfigBean, GameInfoResult.DataBean>> = mutableTestConfigGameFlow

    private val mutableTestConfigDevicesFlow =
        MutableSharedFlow<Pair<CloudTestConfigBean, CloudDevicesBean>>()
    val testConfigDevicesFlow: SharedFlow<Pair<CloudTestConfigBean, CloudDevicesBean>> = mutableTestConfigDevicesFlow

    private val mutableH5GameFlow =
        MutableSharedFlow<GameInfoResult.DataBean>()
    val h5GameFlow: SharedFlow<GameInfoResult.DataBean> = mutableH5GameFlow

    private val mutableMiniGameFlow =
        MutableSharedFlow<GameInfoResult.DataBean>()
    val miniGameFlow: SharedFlow<GameInfoResult.DataBean> = mutableMiniGameFlow

    fun loadVeCloudConfig(gameId: String, environment: VEEnvironment) {
        viewModelScope.launch {
            // The game is fetched before the config, so if the game lookup fails the config
            // request is never sent.
            val game = getGameData(gameId) ?: return@launch
            val config = getCloudTrialConfig(gameId, environment) ?: return@launch
            // to builds a Pair with the game as first and the config as second, matching the
            // flow's declared order.
            mutableVeConfigFlow.emit(game.to(config))
        }
    }

    fun loadH5GameConfig(gameId: String) {
        viewModelScope.launch {
            val game = getGameData(gameId) ?: return@launch
            mutableH5GameFlow.emit(game)
        }
    }

    fun loadMiniGameConfig(gameId: String) {
        viewModelScope.launch {
            val game = getGameData(gameId) ?: return@launch
            mutableMiniGameFlow.emit(game)
        }
    }

    fun loadSqCloudConfig(
        gameId: String,
        deviceType: Int,
        userType: SQCloudUserType
    ) {
        viewModelScope.launch {
            val game = getGameData(gameId) ?: return@launch
            val devices = getSqCloudDevices(gameId) ?: return@launch
            // The id comes from the server's game data rather than the gameId argument.
            val testConfig = CloudTestConfigBean(game.gameId, deviceType, userType)
            // The paired emission suspends until its collectors receive it, so the device state
            // flow updates only afterwards.
            mutableTestConfigDevicesFlow.emit(testConfig.to(devices))
            mutableDevicesFlow.emit(devices)
        }
    }

    fun loadSqCloudTrialConfig(gameId: String, userType: SQCloudUserType) {
        viewModelScope.launch {
            val game = getGameData(gameId) ?: return@launch
            // This trial path always uses a device type of 0.
            val testConfig = CloudTestConfigBean(game.gameId, 0, userType)
            mutableTestConfigGameFlow.emit(testConfig.to(game))
        }
    }

    /**
     * Builds the SQ cloud pass-through params, pushes them to DingTalk and copies them to the clipboard.
     */
    fun copyPassThroughParams(gameId: String) {
        // The login check runs on the calling thread before any coroutine starts, so no request is
        // sent when nobody is logged in.
        val loginData = AppUtils.getLoginData() ?: run {
            ToastUtils.showToast("请先登录账号")
            return
        }
        viewModelScope.launch {
            // The trial config is always requested as the QA user type, and it supplies the device
            // ids used below.
            val tryPlay = getSqCloudTrialConfig(gameId, SQCloudUserType.QA) ?: return@launch
            val startParams = getSqCloudTrialLoginParams(gameId, loginData) ?: return@launch
            val passThroughParams = CloudConfigHelper.buildPassThroughParams(
                cloudToken = startParams.token,
                yyToken = loginData.yyToken,
                suqiUserId = tryPlay.userDeviceId,
                suqiDeviceId = tryPlay.suQiDeviceId
            )
            // The two requests above run one after another, and the push starts only when both
            // have returned data.
            val sendResult = sendPassThroughParamsToDingTalk(gameId, passThroughParams)
            // The sender returns true or null. On null it has already shown its own failure toast,
            // so this branch handles only success.
            if (sendResult != null) {
                PackageChecker.copyToClipboard(BTApp.getContext(), passThroughParams)
                ToastUtils.showToast("透传参数已复制到剪切板并推送到钉钉")
            }
        }
    }

    private suspend fun getCloudTrialConfig(
        gameId: String,
        environment: VEEnvironment
    ): VEStartConfigBean? {
        // runCatching turns any exception thrown by the call into a failure, and getOrNull maps
        // that failure to null, so the fallback toast shows.
        val result = BTApp.getInstances().httpServerKt.runCatching {
            getVECloudConfig(
                BasePresenter.setPostParams(
                    linkedMapOf<String, Any>().apply {
                        put("gameId", gameId)
                        put("userType", VEUserType.QA.type)
                        put("envType", environment.type)
                    }
                )
            )
        }.getOrNull()
        val data = result?.data
        // Success needs both a non-null data field and code 0. A code-0 response with null data
        // still counts as a failure and shows its message.
        if (data != null && result?.code == 0) return data

        ToastUtils.showToast(result?.message ?: "获取云试玩配置失败")
        return null
    }

    private suspend fun getSqCloudDevices(gameId: String): CloudDevicesBean? {
        val result = BTApp.getInstances().httpServerKt.runCatching {
            getSQCloudDeviceList(
                BasePresenter.setGetParams(
                    mapOf("gameId" to gameId)
                )
            )
        }.getOrNull()
        val data = result?.data
        if (data != null && result?.code == 0) return data

        ToastUtils.showToast(result?.message ?: "获取速启云设备失败")
        return null
    }

    private suspend fun getSqCloudTrialConfig(
        gameId: String,
        sqCloudUserType: SQCloudUserType
    ): TryPlayStartData? {
        // Unlike the other fetchers, this one builds its parameters in a hashMapOf, which gives no
        // ordering guarantee.
        val params = hashMapOf<String, Any>().apply {
            put("gameId", gameId)
            put("userType", sqCloudUserType.type)
            put("cloudType", CloudConfigHelper.getCloudType())
        }
        val result = BTApp.getInstances().httpServerKt.runCatching {
            getSQCloudTrialStartConfig(
                BasePresenter.setPostParams(params)
            )
        }.resultOrNull()
        val data = result?.data
        // Success here is judged by isFail rather than code. When result is null, the comparison
        // with false is not true, so the call fails.
        if (data != null && result?.isFail == false) return data

        ToastUtils.showToast(result?.message ?: "获取云试玩配置失败")
        return null
    }

    private suspend fun getSqCloudTrialLoginParams(
        gameId: String,
        loginData: LoginData
    ): CloudGameTokenBean? {
        // The app token and yyToken both come from the login data that the caller checked
        // beforehand.
        val result = BTApp.getInstances().httpServerKt.runCatching {
            getSQCloudTrialToken(
                BasePresenter.setPostParams(
                    linkedMapOf<String, Any>().apply {
                        put("gameid", gameId)
                        put("appToken", loginData.token)
                        put("yyToken", loginData.yyToken)
                        put("cloudSource", 1)
                    }
                )
            )
        }.resultOrNull()
        val data = result?.data
        if (data != null && result?.isFail == false) return data

        ToastUtils.showToast(result?.message ?: "获取云试玩登录参数失败")
        return null
    }

    /**
     * Unlike the other fetchers, this one is public and never returns false: it returns true on
     * success and null on failure.
     */
    suspend fun sendPassThroughParamsToDingTalk(
        gameId: String,
        params: String
    ): Boolean? {
        val result = BTApp.getInstances().httpServerKt.runCatching {
            pushPassThroughParams(
                BasePresenter.setPostParams(
                    linkedMapOf<String, Any>().apply {
                        put("gameId", gameId)
                        put("dingStr", params)
                    }
                )
            )
        }.resultOrNull()
        // Only the isFail flag decides success; the response's data field is not read.
        if (result != null && result.isFail == false) return true

        ToastUtils.showToast(result?.message ?: "推送透传参数到钉钉失败")
        return null
    }

    /**
     * All five loaders call this first, and a null result stops each of them before it emits
     * anything.
     */
    private suspend fun getGameData(gameId: String): GameInfoResult.DataBean? {
        val result = BTApp.getInstances().httpServerKt.runCatching {
            getGameInfo(
                BasePresenter.setGetParams(
                    mapOf("gameId" to gameId)
                ),
            )
        }.getOrNull()
        val data = result?.data
        // Uses the same code-0 and non-null data rule as the other getOrNull-based fetchers.
        if (data != null && result?.code == 0) return data

        ToastUtils.showToast(result?.message ?: "获取游戏数据失败")
        return null
    }

}
