/*
 * Loads a gift's detail page state and runs the claim flow for that gift. On creation it fetches
 * the gift detail, then that gift's game info, and only after both succeed publishes them through
 * StateFlows and refreshes the user's sub-accounts. The gameId taken from the gift detail is
 * shared state that the game, sub-account and claim requests all send, so it must be set before
 * any of them run. Claiming goes through receiveGift, which picks the week or common path. Each
 * path chains suspend checks that may stop the flow with a toast or a one-shot SharedFlow event
 * for the UI to handle.
 */
package com.dalsalor.yiyuan.main.game_gift.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.gift.GameGiftDetailBean
import com.dalsalor.yiyuan.bean.gift.GameGiftDetailModel
import com.dalsalor.yiyuan.bean.gift.GiftDefaultSubAccountModel
import com.dalsalor.yiyuan.bean.gift.GiftSubAccountBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.enums.GiftDrawMode
import com.dalsalor.yiyuan.enums.GiftType
import com.dalsalor.yiyuan.enums.SubAccountBindStatus
import com.dalsalor.yiyuan.utils.AppUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import toast.ToastUtils

/**
 * Reads giftId, giftUniqueCode and weekAwardId from the SavedStateHandle once at construction.
 */
class GameGiftDetailViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Missing keys fall back to 0 or an empty string. getGiftDetail sends uniqueCode when it is
     * non-empty and otherwise sends the numeric id.
     */
    private val giftId = savedStateHandle.get<Int>("giftId") ?: 0
    private val giftUniqueCode = savedStateHandle.get<String>("giftUniqueCode") ?: ""
    /**
     * Only receiveWeekGift sends this value, as awardId.
     */
    private val weekAwardId = savedStateHandle.get<String>("weekAwardId") ?: ""
    /**
     * Stays 0 until the gift detail loads. refreshUserSubAccount treats 0 as "not ready yet".
     */
    private var gameId: Int = 0

    /**
     * Starts as LOADING and moves to ERROR or HIDE in initGiftDetail. onGiftReceived can also set
     * it to ERROR.
     */
    private val mutableLoadingStatus = MutableStateFlow(LoadingView.StatusType.LOADING)
    val loadingStatus: StateFlow<LoadingView.StatusType> = mutableLoadingStatus

    /**
     * Null means no successful fetch yet. A later failed fetch leaves the old list in place, and
     * the useCache checks test against this null.
     */
    private val mutableSubAccountList = MutableStateFlow<List<GiftSubAccountBean>?>(null)
    val subAccountList: StateFlow<List<GiftSubAccountBean>?> = mutableSubAccountList

    private val mutableDefaultSubAccount = MutableStateFlow<GiftDefaultSubAccountModel?>(null)
    val defaultSubAccount: StateFlow<GiftDefaultSubAccountModel?> = mutableDefaultSubAccount

    private val mutableGameInfo = MutableStateFlow<GameInfoResult.DataBean?>(null)
    val gameInfo: StateFlow<GameInfoResult.DataBean?> = mutableGameInfo
    private val mutableGiftDetail = MutableStateFlow<GameGiftDetailBean?>(null)
    val giftDetail: StateFlow<GameGiftDetailBean?> = mutableGiftDetail

    /**
     * These SharedFlows use default settings: no replay and no buffer, so an event emitted while
     * nothing collects is dropped. They carry no data beyond the signal itself, except the list
     * event.
     */
    private val mutableUnbindPrompt = MutableSharedFlow<Any>()
    val unbindPrompt: MutableSharedFlow<Any> = mutableUnbindPrompt
    private val mutableSubAccountListEvent = MutableSharedFlow<List<GiftSubAccountBean>>()
    val subAccountListEvent: MutableSharedFlow<List<GiftSubAccountBean>> = mutableSubAccountListEvent

    private val mutableInvestCardEvent = MutableSharedFlow<Any?>()
    val investCardEvent: MutableSharedFlow<Any?> = mutableInvestCardEvent
    private val mutableGameMailEvent = MutableSharedFlow<Any?>()
    val gameMailEvent: MutableSharedFlow<Any?> = mutableGameMailEvent

    /**
     * Loading starts as soon as the ViewModel is created, before any UI subscribes.
     */
    init {
        initGiftDetail()
    }

    /**
     * Fetches the two requests in sequence, since the game request depends on the gameId returned
     * by the gift request.
     */
    private fun initGiftDetail() {
        viewModelScope.launch {
            mutableLoadingStatus.emit(LoadingView.StatusType.LOADING)

            val detailModel = getGiftDetail()
            val detail = detailModel?.giftDetailVo
            // A response counts as failed if it is missing, has no giftDetailVo, or does not
            // report success. Any of these ends loading with ERROR.
            if (detailModel == null || detail == null || !detailModel.requestSuccess()) {
                ToastUtils.showToast("获取礼包信息失败")
                mutableLoadingStatus.emit(LoadingView.StatusType.ERROR)
                return@launch
            }

            // This must happen before getGameDetail, which reads gameId. Otherwise the game
            // request would go out with 0.
            gameId = detail.gameId

            val gameDetailResult = getGameDetail()
            val gameDetail = gameDetailResult?.data
            if (gameDetailResult == null || gameDetail == null || !gameDetailResult.requestSuccess()) {
                ToastUtils.showToast("获取游戏信息失败")
                mutableLoadingStatus.emit(LoadingView.StatusType.ERROR)
                return@launch
            }

            // Gift and game are published together only after both succeed, so the UI never sees a
            // gift without its game.
            mutableGameInfo.value = gameDetail
            mutableGiftDetail.value = detail
            mutableLoadingStatus.emit(LoadingView.StatusType.HIDE)
            // Runs in its own coroutine, so the page is already shown when sub-account data
            // arrives.
            refreshUserSubAccount()
        }
    }

    /**
     * With useCache, a stored default is returned without a request. silent suppresses the failure
     * toast, but the result is still null.
     */
    suspend fun getUserDefaultSubAccount(useCache: Boolean = true, silent: Boolean = false): GiftDefaultSubAccountModel? {
        if (useCache && mutableDefaultSubAccount.value != null) {
            return mutableDefaultSubAccount.value
        }
        val httpServerKt = BTApp.getInstances().getHttpServerKt()
        val result = runCatching {
            httpServerKt.getUserDefaultSubAccount(
                BasePresenter.setGetParams(
                    mutableMapOf(
                        "gameId" to gameId
                    )
                )
            )
        }.getOrNull()
        if (result == null || !result.requestSuccess()) {
            if (!silent) {
                ToastUtils.showToast(result?.message ?: "获取默认小号失败")
            }
            return null
        }
        // Only successful results are stored, so a failed refresh keeps the previous default.
        mutableDefaultSubAccount.emit(result)
        return result
    }
    /**
     * Unlike the default lookup, this tests isFail() and a null data field instead of
     * requestSuccess().
     */
    suspend fun getUserSubAccountList(useCache: Boolean = true, silent: Boolean = false): List<GiftSubAccountBean>? {
        if (useCache && mutableSubAccountList.value != null) {
            return mutableSubAccountList.value
        }
        val httpServerKt = BTApp.getInstances().getHttpServerKt()
        val result = runCatching {
            httpServerKt.getUserSubAccountList(
                BasePresenter.setGetParams(
                    mutableMapOf(
                        "gameId" to gameId
                    )
                )
            )
        }.getOrNull()
        if (result == null || result.data == null || result.isFail()) {
            if (!silent) {
                ToastUtils.showToast(result?.message ?: "获取小号列表失败")
            }
            return null
        }
        val data = result.data
        mutableSubAccountList.emit(data)

        return data
    }

    // 返回 true 表示游戏未上架或已停服
    suspend fun checkGameOffShelf(): Boolean {
        // Always makes a fresh request and does not update gameInfo.
        val gameDetailResult = getGameDetail()
        // If the request fails, it falls back to the game info loaded at startup.
        val gameInfo = gameDetailResult?.data ?: mutableGameInfo.value
        // Returns false only when status is 1 and gameServerStopStatus is not 1. For example, (1,
        // 0) gives false and the claim continues. (1, 1) or (0, 0) give true.
        return !(gameInfo != null && gameInfo.status == 1 && gameInfo.gameServerStopStatus != 1)
    }

    // 返回 true 表示需要中止领取流程
    suspend fun checkUserSubAccountUnbind(): Boolean {
        // A missing default, whether from a failed fetch or no data, aborts the claim. The fetch's
        // own toast is shown unless the default was cached.
        val defaultSubAccount = getUserDefaultSubAccount() ?: return true

        // Both NOT_CREATED and CREATED abort the claim after emitting an event. Any other status
        // lets the claim continue.
        return when (defaultSubAccount.statusEnum) {
            SubAccountBindStatus.NOT_CREATED -> {
                mutableUnbindPrompt.emit(Any())
                true
            }
            SubAccountBindStatus.CREATED -> {
                // The list event lets the UI offer a choice, and onSubAccountSelected stores that
                // choice on the server.
                val data = getUserSubAccountList() ?: return true
                mutableSubAccountListEvent.emit(data)
                true
            }
            else -> false
        }
    }

    /**
     * Exceptions become null through runCatching, and callers treat null as a failure.
     */
    private suspend fun getGameDetail(): GameInfoResult? {
        val httpServerKt = BTApp.getInstances().getHttpServerKt()
        return runCatching {
            httpServerKt.getGameDetail(
                BasePresenter.setGetParams(mutableMapOf("gameId" to gameId))
            )
        }.getOrNull()
    }

    private suspend fun getGiftDetail(): GameGiftDetailModel? {
        val httpServerKt = BTApp.getInstances().getHttpServerKt()
        return runCatching {
            httpServerKt.getGiftDetail(
                BasePresenter.setPostParams(
                    if (giftUniqueCode.isNotEmpty()) {
                        mutableMapOf("uniqueCode" to giftUniqueCode)
                    } else {
                        mutableMapOf("id" to giftId)
                    }
                )
            )
        }.getOrNull()
    }

    /**
     * Called after a successful claim to reload the gift's state. A failed reload puts the whole
     * page into ERROR even though the claim itself went through.
     */
    private suspend fun onGiftReceived() {
        val detailModel = getGiftDetail()
        val giftDetailVo = detailModel?.giftDetailVo
        if (giftDetailVo != null && detailModel.requestSuccess()) {
            mutableGiftDetail.emit(giftDetailVo)
        } else {
            ToastUtils.showToast("获取礼包信息失败")
            mutableLoadingStatus.emit(LoadingView.StatusType.ERROR)
        }
    }

    /**
     * After the server accepts the choice, the default is refetched with useCache false. This lets
     * the next checkUserSubAccountUnbind see the new default instead of the cached one.
     */
    fun onSubAccountSelected(selectedAccount: GiftSubAccountBean) {
        viewModelScope.launch {
            val httpServerKt = BTApp.getInstances().getHttpServerKt()
            val result = runCatching {
                httpServerKt.setDefaultSubAccount(
                    BasePresenter.setPostParams(
                        mutableMapOf(
                            "gameId" to gameId,
                            "gameUserId" to selectedAccount.gameUserId,
                            "roleId" to selectedAccount.roleId,
                            "roleName" to selectedAccount.roleName,
                            "serverId" to selectedAccount.serverId,
                            "serverName" to selectedAccount.serverName
                        )
                    )
                )
            }.getOrNull()
            if (result == null || result.isFail()) {
                ToastUtils.showToast(result?.message ?: "设置默认小号失败")
            } else {
                ToastUtils.showToast(result.message ?: "设置默认小号成功")
                getUserDefaultSubAccount(useCache = false)
            }
        }
    }

    // 领取普通礼包
    private suspend fun receiveCommonGift(gift: GameGiftDetailBean, emailConfig: Boolean) {
        // The checks run in order: off-shelf, sub-account binding, then mail confirmation. Each
        // one stops the flow before the claim request.
        if (checkGameOffShelf()) {
            ToastUtils.showToast("游戏尚未上架，请留意官方后续通知～")
            return
        }
        if (checkUserSubAccountUnbind()) return
        // When emailConfig is false, a mail-delivered gift emits gameMailEvent and stops. Calling
        // receiveGift again with emailConfig true is the only way past this check.
        if (gift.drawModeEnum == GiftDrawMode.GAME_MAIL && !emailConfig) {
            mutableGameMailEvent.emit(Any())
            return
        }
        val params = mutableMapOf(
            "pfgameid" to gameId,
            "uniqueCode" to gift.uniqueCode,
            "timestamp" to System.currentTimeMillis() / 1000
        )
        val httpServerKt = BTApp.getInstances().getHttpServerKt()
        val requestResult = runCatching {
            httpServerKt.receiveGift(
                BasePresenter.setPostParams(params)
            )
        }.getOrNull()
        // A success flag is not enough here; the response must also carry getGiftVo.
        if (requestResult?.getGiftVo == null || !requestResult.requestSuccess()) {
            ToastUtils.showToast(requestResult?.message ?: "领取失败")
            return
        }
        ToastUtils.showToast("领取成功")
        onGiftReceived()
    }

    /**
     * Does nothing if the detail has not loaded. WEEK gifts take the week path, and every other
     * type takes the common path.
     */
    fun receiveGift(emailConfig: Boolean = false) {
        viewModelScope.launch {
            val giftDetailVo = mutableGiftDetail.value ?: return@launch
            if (giftDetailVo.giftTypeEnum == GiftType.WEEK) {
                receiveWeekGift(giftDetailVo, emailConfig)
            } else {
                receiveCommonGift(giftDetailVo, emailConfig)
            }
        }
    }

    // 领取周福利礼包
    private suspend fun receiveWeekGift(gift: GameGiftDetailBean, emailConfig: Boolean) {
        // The week path adds login, real-name and phone checks before the sub-account and mail
        // checks, and an invest-card check after them.
        if (checkGameOffShelf()) {
            ToastUtils.showToast("游戏尚未上架，请留意官方后续通知～")
            return
        }
        // The user data is kept because the invest-card check below reads it.
        val userData = AppUtils.getUserData() ?: run {
            ToastUtils.showToast("登录已失效，请重新登录")
            return
        }
        if (!AppUtils.isRealNameVerified()) {
            ToastUtils.showToast("请先实名再来领取哦")
            return
        }
        if (!AppUtils.isPhoneBound()) {
            ToastUtils.showToast("请先绑定手机号")
            return
        }
        if (checkUserSubAccountUnbind()) return
        if (gift.drawModeEnum == GiftDrawMode.GAME_MAIL && !emailConfig) {
            mutableGameMailEvent.emit(Any())
            return
        }
        // An awardType of 1 requires investCardUserStatus.status to be 1. Otherwise
        // investCardEvent is emitted and the claim stops.
        if (gift.awardType == 1 && userData.investCardUserStatus.status != 1) {
            mutableInvestCardEvent.emit(Any())
            return
        }
        // Only the award id is sent, with no gameId or uniqueCode. It is an empty string if the
        // key was absent.
        val params = mutableMapOf(
            "awardId" to weekAwardId,
        )
        val httpServerKt = BTApp.getInstances().getHttpServerKt()
        val requestResult = runCatching {
            httpServerKt.receiveWeekGift(
                BasePresenter.setPostParams(params)
            )
        }.getOrNull()
        // Success here means data is non-null and isFail() is false.
        if (requestResult?.data == null || requestResult.isFail()) {
            ToastUtils.showToast(requestResult?.message ?: "领取失败")
            return
        }
        ToastUtils.showToast("领取成功")
        onGiftReceived()
    }

    /**
     * Skips the refresh until gameId has been set from the gift detail. The fetches bypass the
     * cache and show no toasts.
     */
    fun refreshUserSubAccount(){
        viewModelScope.launch {
            if (gameId == 0) {
                return@launch
            }
            // The list is fetched first and the default second, one after the other in the same
            // coroutine.
            getUserSubAccountList(useCache = false, silent = true)
            getUserDefaultSubAccount(useCache = false, silent = true)
        }
    }

}
