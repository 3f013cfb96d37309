/*
 * Backs a game's gift list screen: it loads four gift sources in parallel, merges them into one
 * list with section headers, and handles claiming, copying and sub-account selection. State goes
 * out through StateFlows, and one-off UI actions go out through SharedFlow events. Every claim
 * first checks that the game is on sale. Most claims also check the user's default sub-account,
 * which can stop the claim and emit a create or select event instead. The cached default
 * sub-account also drives dialogTipsState, so refreshing it updates the tip dialog without further
 * calls.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.bean.gift.GameGiftDialogTipsBean
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean
import com.dalsalor.yiyuan.bean.gift.GameGiftListTitleBean
import com.dalsalor.yiyuan.bean.gift.GiftDefaultSubAccountModel
import com.dalsalor.yiyuan.bean.gift.GiftReceiveResultBean
import com.dalsalor.yiyuan.bean.gift.GiftSubAccountBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.enums.GiftDrawMode
import com.dalsalor.yiyuan.enums.GiftStatus
import com.dalsalor.yiyuan.enums.GiftType
import com.dalsalor.yiyuan.enums.SubAccountBindStatus
import com.dalsalor.yiyuan.utils.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import toast.ToastUtils

class GameGiftListViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * If the "gameId" argument is missing, the id falls back to 0, and every request below still
     * sends that value.
     */
    private val gameId: Int = savedStateHandle.get<Int>("gameId") ?: 0

    /**
     * 分配的小号列表
     */
    private val _subAccountList = MutableStateFlow<List<GiftSubAccountBean>?>(null)
    /**
     * Null means the list has not been fetched successfully yet; getUserSubAccountList treats any
     * non-null value as a cache hit.
     */
    val subAccountList: StateFlow<List<GiftSubAccountBean>?> = _subAccountList

    /**
     * 默认应用小号信息
     */
    private val _defaultSubAccount = MutableStateFlow<GiftDefaultSubAccountModel?>(null)
    /**
     * Stays null until getUserDefaultSubAccount succeeds, and buildDialogTips then falls to its
     * generic tip; each successful fetch replaces the value and re-emits dialogTipsState.
     */
    val defaultSubAccount: StateFlow<GiftDefaultSubAccountModel?> = _defaultSubAccount

    /**
     * 是否展示领取记录
     */
    private val _showReceived = MutableStateFlow(false)
    val showReceived: StateFlow<Boolean> = _showReceived

    /**
     * 当前界面状态
     */
    private val _loadingStatus = MutableStateFlow(LoadingView.StatusType.LOADING)
    /**
     * Starts as LOADING, and each loadGiftList run ends it as ERROR, EMPTY or HIDE.
     */
    val loadingStatus: StateFlow<LoadingView.StatusType> = _loadingStatus

    /**
     * 礼包列表
     */
    private val _giftList = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Holds a mixed list: GameGiftListTitleBean headers interleaved with GameGiftListBean items,
     * in the order buildGiftList produces.
     */
    val giftList: StateFlow<List<Any>> = _giftList

    /**
     * 可领取礼包数量
     */
    private val _receivableCount = MutableStateFlow(0)
    /**
     * Only loadGiftList recomputes this count; the received handlers that mark gifts RECEIVED
     * leave it unchanged.
     */
    val receivableCount: StateFlow<Int> = _receivableCount

    /**
     * 提示布局是否显示
     */
    private val _tipLayoutVisible = MutableStateFlow(AppUtils.isLogin())
    /**
     * The initial value is the login state at construction, and it only changes when
     * refreshTipLayoutVisible is called.
     */
    val tipLayoutVisible: StateFlow<Boolean> = _tipLayoutVisible

    /**
     * 提示弹窗需要用到的展示信息
     */
    val dialogTipsState =
        defaultSubAccount
            .map {
                // The lambda ignores its argument and rereads _defaultSubAccount.value, which is
                // the same model. The initial buildDialogTips() call runs during construction, so
                // this property must stay declared after _defaultSubAccount.
                buildDialogTips()
            }.stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                buildDialogTips(),
            )

    /**
     * 创建小号事件
     */
    private val _createSubAccountEvent = MutableSharedFlow<Any>()
    /**
     * These are SharedFlows with default settings (no replay, no buffer), so an event emitted
     * while no collector is subscribed is lost rather than delivered later.
     */
    val createSubAccountEvent = _createSubAccountEvent

    /**
     * 选择小号事件
     */
    private val _subAccountDialogEvent = MutableSharedFlow<List<GiftSubAccountBean>>()
    val subAccountDialogEvent = _subAccountDialogEvent

    /**
     * 基金类型礼包事件
     */
    private val _investCardEvent = MutableSharedFlow<Any>()
    val investCardEvent = _investCardEvent

    /**
     * 游戏邮件类型礼包事件
     */
    private val _gameMailEvent = MutableSharedFlow<GameGiftListBean>()
    val gameMailEvent = _gameMailEvent

    /**
     * 快速领取礼包事件
     */
    private val _quickReceiveEvent = MutableSharedFlow<Any>()
    val quickReceiveEvent = _quickReceiveEvent

    /**
     * 648礼包领取成功事件
     */
    private val _gift648ReceivedEvent = MutableSharedFlow<Pair<GameGiftListBean, Get648Bean>>()
    val gift648ReceivedEvent = _gift648ReceivedEvent

    /**
     * 普通礼包|周礼包|月礼包领取成功事件
     */
    private val _giftReceivedEvent = MutableSharedFlow<Pair<GameGiftListBean, GiftReceiveResultBean>>()
    val giftReceivedEvent = _giftReceivedEvent

    /**
     * Keeps the last successful game detail, which checkGameOffShelf falls back on when a fresh
     * request returns nothing.
     */
    private val _gameInfo = MutableStateFlow<GameInfoResult.DataBean?>(null)

    /**
     * Holds the current list load so that a newer load can cancel it, and only the latest request
     * publishes results.
     */
    private var giftLoadJob: Job? = null

    /**
     * The "show received" toggle selects either only RECEIVED, or the three statuses that have not
     * been claimed yet.
     */
    private fun getGiftStatusList(): List<Int> =
        if (_showReceived.value) {
            listOf(GiftStatus.RECEIVED.status)
        } else {
            listOf(GiftStatus.UNRECEIVED.status, GiftStatus.UNAVAILABLE.status, GiftStatus.UNOPENED.status)
        }

    /**
     * 获取游戏详情
     */
    private suspend fun getGameDetail(): GameInfoResult? {
        val httpServerKt = BTApp.getInstances().httpServerKt
        val response =
            runCatching {
                httpServerKt.getGameDetail(BasePresenter.setGetParams(mutableMapOf("gameId" to gameId)))
            }.getOrNull()
        // The cache is only updated on success, but the raw response is returned either way, so
        // callers see failed responses too.
        if (response?.data != null && response.requestSuccess()) {
            _gameInfo.emit(response.data)
        }
        return response
    }

    fun loadGiftList() {
        // A stale load, such as one started before a setShowReceived toggle, is cancelled here so
        // that its results cannot overwrite the new ones.
        giftLoadJob?.cancel()
        giftLoadJob =
            viewModelScope.launch {
                // Clearing the list before loading means the UI never shows the old section beside
                // the LOADING state.
                _giftList.emit(emptyList())
                _loadingStatus.emit(LoadingView.StatusType.LOADING)

                val httpServerKt = BTApp.getInstances().httpServerKt
                val pfGameMap =
                    mutableMapOf(
                        "gameId" to gameId,
                        "statusList" to getGiftStatusList(),
                    )

                // The four requests share one parameter map and run concurrently. runCatching
                // turns any thrown error into a null result, so one failing source never cancels
                // the others.
                val commonDeferred =
                    async {
                        runCatching {
                            httpServerKt.getCommonGiftList(setPostParams(pfGameMap))
                        }.getOrNull()
                    }

                val weekDeferred =
                    async {
                        runCatching {
                            httpServerKt.getWeekGiftList(setPostParams(pfGameMap))
                        }.getOrNull()
                    }

                val monthDeferred =
                    async {
                        runCatching {
                            httpServerKt.getMonthGiftList(setPostParams(pfGameMap))
                        }.getOrNull()
                    }

                val gift648Deferred =
                    async {
                        runCatching {
                            httpServerKt.get648GiftList(setPostParams(pfGameMap))
                        }.getOrNull()
                    }

                val commonGiftData = commonDeferred.await()
                val weekGiftData = weekDeferred.await()
                val monthGiftData = monthDeferred.await()
                val gift648Data = gift648Deferred.await()
                val isGiftsResult = commonGiftData?.data
                val weekGiftsResult = weekGiftData?.data
                val monthGiftsResult = monthGiftData?.data
                val gift648ResultData = gift648Data?.data

                // Stops here if this job was cancelled by a newer load while awaiting, so nothing
                // is published from an outdated request.
                if (!isActive) return@launch
                // 只有在全部不成功时才失败
                if ((isGiftsResult == null || commonGiftData?.isFail() == true) &&
                    (weekGiftsResult == null || weekGiftData?.isFail() == true) &&
                    (monthGiftsResult == null || monthGiftData?.isFail() == true) &&
                    (gift648ResultData == null || gift648Data?.isFail() == true)
                ) {
                    // The screen shows ERROR only when all four sources failed, either with null
                    // data or isFail; the toast prefers the common-list message.
                    _loadingStatus.emit(LoadingView.StatusType.ERROR)
                    commonGiftData?.message?.let { ToastUtils.show(it) } ?: ToastUtils.show("获取礼包列表失败")
                    return@launch
                }
                // When only some sources fail, each failed source shows its own toast and
                // contributes an empty list. So up to three toasts can appear on one load while
                // the rest still render.
                val isGifts =
                    if (isGiftsResult == null || commonGiftData?.isFail() == true) {
                        commonGiftData?.message?.let { ToastUtils.show(it) } ?: ToastUtils.show("获取礼包列表失败")
                        emptyList()
                    } else {
                        isGiftsResult
                    }
                val weekGifts =
                    if (weekGiftsResult == null || weekGiftData?.isFail() == true) {
                        weekGiftData?.message?.let { ToastUtils.show(it) } ?: ToastUtils.show("获取礼包列表失败")
                        emptyList()
                    } else {
                        weekGiftsResult
                    }
                val monthGifts =
                    if (monthGiftsResult == null || monthGiftData?.isFail() == true) {
                        monthGiftData?.message?.let { ToastUtils.show(it) } ?: ToastUtils.show("获取礼包列表失败")
                        emptyList()
                    } else {
                        monthGiftsResult
                    }
                val gift648Result =
                    if (gift648ResultData == null || gift648Data?.isFail() == true) {
                        gift648Data?.message?.let { ToastUtils.show(it) } ?: ToastUtils.show("获取礼包列表失败")
                        emptyList()
                    } else {
                        gift648ResultData
                    }
                val giftList =
                    buildGiftList(
                        commonGifts = isGifts,
                        weekGifts = weekGifts,
                        monthGifts = monthGifts,
                        gift648 = gift648Result,
                    )
                // The count is derived from the same list that is emitted. An empty merged list
                // shows EMPTY instead of HIDE.
                _giftList.emit(giftList)
                updateReceivableCount(giftList)
                _loadingStatus.emit(
                    if (giftList.isEmpty()) LoadingView.StatusType.EMPTY else LoadingView.StatusType.HIDE,
                )
            }
    }

    private fun buildGiftList(
        commonGifts: List<GameGiftListBean>,
        weekGifts: List<GameGiftListBean>,
        monthGifts: List<GameGiftListBean>,
        gift648: List<GameGiftListBean>,
    ): List<Any> {
        val list = mutableListOf<Any>()
        // Common gifts are grouped by GiftType ordinal. sortedWith is stable, so gifts of the same
        // type keep their server order.
        val sortedCommonGifts = commonGifts.sortedWith(GiftTypeComparator())
        list.addAll(
            sortedCommonGifts
                .flatMapIndexed lambda@{ index, bean ->
                    val type = GiftType.fromValue(bean.giftType) ?: return@lambda emptyList()
                    val preGift = sortedCommonGifts.getOrNull(index - 1)
                    // A header is inserted wherever the type differs from the previous sorted
                    // item. For example, types [A, A, B] become [Title A, A1, A2, Title B, B1].
                    val isSameAsPre = preGift?.giftType == bean.giftType
                    return@lambda if (isSameAsPre) {
                        listOf(bean.copy(giftTypeEnum = type))
                    } else {
                        listOf(GameGiftListTitleBean(type), bean.copy(giftTypeEnum = type))
                    }
                },
        )

        // Week, month and 648 gifts each get one header, and only when the section is non-empty.
        // The giftTypeEnum forced here is what receiveGift later routes on.
        if (weekGifts.isNotEmpty()) {
            list.add(GameGiftListTitleBean(GiftType.WEEK))
            list.addAll(weekGifts.map { it.copy(giftTypeEnum = GiftType.WEEK) })
        }
        if (monthGifts.isNotEmpty()) {
            list.add(GameGiftListTitleBean(GiftType.MONTH))
            list.addAll(monthGifts.map { it.copy(giftTypeEnum = GiftType.MONTH) })
        }
        if (gift648.isNotEmpty()) {
            list.add(GameGiftListTitleBean(GiftType.GIFT648))
            list.addAll(gift648.map { it.copy(giftTypeEnum = GiftType.GIFT648) })
        }
        return list
    }

    /**
     * 处理复制礼包码事件
     */
    fun onCopiedGiftCode(gift: GameGiftListBean) {
        viewModelScope.launch {
            recordCopiedGiftCode(this@GameGiftListViewModel, gift)
        }
    }

    /**
     * 处理648礼包领取成功
     */
    private suspend fun onGift648Received(
        gift: GameGiftListBean,
        bean: Get648Bean,
    ) {
        _gift648ReceivedEvent.emit(gift to bean)
        _giftList.emit(
            _giftList.value.map {
                // Every item with the claimed uniqueCode is marked RECEIVED, and header beans pass
                // through unchanged; the event is emitted before the list changes.
                if (it is GameGiftListBean && it.uniqueCode == gift.uniqueCode) {
                    it.copy(status = GiftStatus.RECEIVED.status)
                } else {
                    it
                }
            },
        )
    }

    /**
     * 处理普通礼包|周礼包|月礼包领取成功
     */
    private suspend fun onGiftReceived(
        gift: GameGiftListBean,
        bean: GiftReceiveResultBean,
    ) {
        _giftReceivedEvent.emit(gift to bean)
        _giftList.emit(
            _giftList.value.map {
                if (it is GameGiftListBean && it.uniqueCode == gift.uniqueCode) {
                    it.copy(status = GiftStatus.RECEIVED.status)
                } else {
                    it
                }
            },
        )
    }

    /**
     * 处理选择小号后设置默认小号
     */
    fun onSubAccountSelected(selectedAccount: GiftSubAccountBean) {
        viewModelScope.launch {
            val httpServerKt = BTApp.getInstances().httpServerKt
            val response =
                runCatching {
                    val requestData =
                        mutableMapOf(
                            "gameId" to gameId,
                            "gameUserId" to selectedAccount.gameUserId,
                            "roleId" to selectedAccount.roleId,
                            "roleName" to selectedAccount.roleName,
                            "serverId" to selectedAccount.serverId,
                            "serverName" to selectedAccount.serverName,
                        )
                    httpServerKt.setDefaultSubAccount(setPostParams(requestData))
                }.getOrNull()
            // A thrown error and a failed response both end here; the server message is preferred
            // over the local fallback text.
            if (response == null || response.isFail()) {
                ToastUtils.show(response?.message ?: "设置默认小号失败")
                return@launch
            }
            ToastUtils.show(response.message ?: "设置默认小号成功")
            // The cache is bypassed so that the new default is fetched. Emitting it updates
            // dialogTipsState.
            getUserDefaultSubAccount(useCache = false)
        }
    }

    fun quicklyReceiveGift() {
        viewModelScope.launch {
            // checkGameOffShelf fetches fresh game details on every claim, so each quick receive
            // makes at least one detail request first.
            if (checkGameOffShelf()) {
                ToastUtils.show("游戏尚未上架，请留意官方后续通知～")
                return@launch
            }
            // Returns silently because checkUserSubAccountUnbind has already emitted any needed
            // create or select event, or shown a toast.
            if (checkUserSubAccountUnbind()) {
                return@launch
            }
            val httpServerKt = BTApp.getInstances().httpServerKt
            val response =
                runCatching {
                    val requestData =
                        mutableMapOf(
                            "gameId" to gameId,
                        )
                    httpServerKt.quicklyReceiveGift(setPostParams(requestData))
                }.getOrNull()
            if (response == null || response.isFail()) {
                ToastUtils.show(response?.message ?: "发生错误")
                return@launch
            }
            // 领取成功
            _quickReceiveEvent.emit(Any())
        }
    }

    private suspend fun receive648Gift(
        gift: GameGiftListBean,
        emailConfig: Boolean,
    ) {
        // The gates run in a fixed order: user data, real name, bound phone, sub-account, mail
        // confirmation and then the invest card. The first gate that fails shows a toast or emits
        // an event and stops the claim.
        val userData = AppUtils.getUserData()
        if (userData == null) {
            ToastUtils.show("登录已失效，请重新登录")
            return
        }
        if (!AppUtils.isRealName()) {
            ToastUtils.show("请先实名再来领取哦")
            return
        }
        if (!AppUtils.isBindPhone()) {
            ToastUtils.show("请先绑定手机号")
            return
        }
        if (checkUserSubAccountUnbind()) {
            return
        }
        // A game-mail gift only reaches the request when receiveGift was called with emailConfig =
        // true; otherwise the mail event is emitted instead.
        if (gift.drawModeEnum == GiftDrawMode.GAME_MAIL && !emailConfig) {
            _gameMailEvent.emit(gift)
            return
        }

        // A gift with awardType 1 needs investCardUserStatus.status == 1; any other status emits
        // investCardEvent instead of claiming.
        if (gift.awardType == 1 && userData.investCardUserStatus.status != 1) {
            _investCardEvent.emit(Any())
            return
        }

        val httpServerKt = BTApp.getInstances().httpServerKt
        val response =
            runCatching {
                val requestData =
                    hashMapOf(
                        "gameId" to gameId,
                        "pageType" to 0,
                        "receiveType" to 0,
                    )
                httpServerKt.receive648Gift(setPostParams(requestData))
            }.getOrNull()
        val giftResultBean = response?.data
        if (giftResultBean == null || response.isFail()) {
            ToastUtils.show(response?.message ?: "领取失败")
            return
        }
        // The gift passed in, not the response, provides the uniqueCode that onGift648Received
        // marks as RECEIVED.
        onGift648Received(gift, giftResultBean)
    }

    private suspend fun receiveCommonGift(
        gift: GameGiftListBean,
        emailConfig: Boolean,
    ) {
        // This path skips the login, real-name and phone toasts, but a logged-out user is still
        // stopped: getUserDefaultSubAccount returns null and this check returns true.
        if (checkUserSubAccountUnbind()) {
            return
        }
        if (gift.drawModeEnum == GiftDrawMode.GAME_MAIL && !emailConfig) {
            _gameMailEvent.emit(gift)
            return
        }

        val httpServerKt = BTApp.getInstances().httpServerKt
        val response =
            runCatching {
                // The timestamp is in whole seconds (milliseconds / 1000), and the gift is
                // identified by uniqueCode under the "pfgameid" key.
                val requestData =
                    mutableMapOf(
                        "pfgameid" to gameId,
                        "uniqueCode" to gift.uniqueCode,
                        "timestamp" to System.currentTimeMillis() / 1000,
                    )
                httpServerKt.receiveCommonGift(setPostParams(requestData))
            }.getOrNull()
        val giftResultBean = response?.getGiftVo
        // Unlike the other claim paths, success is judged by requestSuccess() and the getGiftVo
        // field rather than isFail() and data.
        if (giftResultBean == null || !response.requestSuccess()) {
            ToastUtils.show(response?.message ?: "领取失败")
            return
        }
        onGiftReceived(gift, giftResultBean)
    }

    /**
     * 领取礼包
     */
    fun receiveGift(
        gift: GameGiftListBean,
        emailConfig: Boolean = false,
    ) {
        viewModelScope.launch {
            if (checkGameOffShelf()) {
                ToastUtils.show("游戏尚未上架，请留意官方后续通知～")
                return@launch
            }
            // Routing depends on the giftTypeEnum that buildGiftList assigned: MONTH, common types
            // and a null enum all go to receiveCommonGift.
            when (gift.giftTypeEnum) {
                GiftType.WEEK -> receiveWeekGift(gift, emailConfig)
                GiftType.GIFT648 -> receive648Gift(gift, emailConfig)
                else -> receiveCommonGift(gift, emailConfig)
            }
        }
    }

    private suspend fun receiveWeekGift(
        gift: GameGiftListBean,
        emailConfig: Boolean,
    ) {
        // The gates here are the same as in receive648Gift, but the request is keyed by the gift's
        // awardId rather than the game.
        val userData = AppUtils.getUserData()
        if (userData == null) {
            ToastUtils.show("登录已失效，请重新登录")
            return
        }
        if (!AppUtils.isRealName()) {
            ToastUtils.show("请先实名再来领取哦")
            return
        }
        if (!AppUtils.isBindPhone()) {
            ToastUtils.show("请先绑定手机号")
            return
        }
        if (checkUserSubAccountUnbind()) {
            return
        }
        if (gift.drawModeEnum == GiftDrawMode.GAME_MAIL && !emailConfig) {
            _gameMailEvent.emit(gift)
            return
        }

        if (gift.awardType == 1 && userData.investCardUserStatus.status != 1) {
            _investCardEvent.emit(Any())
            return
        }
        val httpServerKt = BTApp.getInstances().httpServerKt
        val response =
            runCatching {
                val requestData =
                    mutableMapOf(
                        "awardId" to gift.awardId,
                    )
                // Only the awardId is sent; the gameId is not part of this request.
                httpServerKt.receiveWeekGift(setPostParams(requestData))
            }.getOrNull()
        val giftResultBean = response?.data
        if (giftResultBean == null || response.isFail()) {
            ToastUtils.show(response?.message ?: "领取失败")
            return
        }
        onGiftReceived(gift, giftResultBean)
    }

    /**
     * 重新加载礼包列表
     */
    fun reloadGiftList() {
        loadGiftList()
    }

    fun refreshTipLayoutVisible() {
        viewModelScope.launch {
            _tipLayoutVisible.emit(AppUtils.isLogin())
        }
    }

    fun refreshUserSubAccount() {
        viewModelScope.launch {
            // Both calls bypass the cache and suppress failure toasts. They run in sequence, so
            // the list is refreshed before the default.
            getUserSubAccountList(false, silent = true)
            getUserDefaultSubAccount(false, silent = true)
        }
    }

    /**
     * 展示选择游戏小号弹窗
     */
    fun showSelectSubAccountDialog() {
        viewModelScope.launch {
            // This uses the cached list when one exists. A failed fetch shows a toast and still
            // emits an empty list, so the dialog opens either way.
            val subAccountList = getUserSubAccountList()
            _subAccountDialogEvent.emit(subAccountList ?: emptyList())
        }
    }

    fun setShowReceived(showReceived: Boolean) {
        // The value is set synchronously before loading, so getGiftStatusList in the new load
        // already sees the toggled status.
        _showReceived.value = showReceived
        loadGiftList()
    }

    private fun updateReceivableCount(giftList: List<Any>) {
        _receivableCount.value =
            giftList.count {
                // Headers and invest-card (awardType 1) gifts are not counted. For example,
                // [Title, UNRECEIVED type 0, UNRECEIVED type 1, RECEIVED] gives 1.
                it is GameGiftListBean && it.statusEnum == GiftStatus.UNRECEIVED && it.awardType != 1
            }
    }

    /**
     * 检查该游戏是否未上架或已停服
     */
    private suspend fun checkGameOffShelf(): Boolean {
        // Falls back to the cached detail only when the fresh response or its data is null.
        val gameDetail = getGameDetail()?.data ?: _gameInfo.value
        // A game counts as available only with status 1 and a stop status other than 1. Missing
        // details, or status 1 with stop status 1, return true and block the claim.
        return !(gameDetail?.status == 1 && gameDetail.gameServerStopStatus != 1)
    }

    /**
     * 检查用户小号绑定信息
     */
    private suspend fun checkUserSubAccountUnbind(): Boolean {
        // Returning true blocks the caller. A null model, whether from being logged out or from a
        // failed fetch, blocks without emitting an event.
        val defaultAccountModel = getUserDefaultSubAccount() ?: return true
        if (defaultAccountModel.statusEnum == SubAccountBindStatus.NOT_CREATED) {
            // 未创建游戏小号，则展示小号创建提示弹窗
            _createSubAccountEvent.emit(Any())
            return true
        }
        // A CREATED account has sub-accounts but no default, so the picker opens. If the list
        // fetch fails, the claim is still blocked, with only the fetch toast.
        if (defaultAccountModel.statusEnum == SubAccountBindStatus.CREATED) {
            // 未设置默认绑定小号，则单独弹出切换小号列表
            val subAccountList = getUserSubAccountList() ?: return true
            _subAccountDialogEvent.emit(subAccountList)
            return true
        }
        // Any other status, including SET or an unrecognised or null enum, lets the claim
        // continue.
        return false
    }

    /**
     * 获取用户默认分配小号信息
     *
     * @param useCache 是否使用缓存，默认 `true`
     * @param silent 失败时是否不弹出提示，默认 `false`
     */
    private suspend fun getUserDefaultSubAccount(
        useCache: Boolean = true,
        silent: Boolean = false,
    ): GiftDefaultSubAccountModel? {
        // A logged-out user gets null with no toast, so callers cannot tell this apart from a
        // silent fetch failure.
        if (!AppUtils.isLogin()) return null
        // With the cache on, any earlier successful model is reused, even when its status is
        // stale; pass useCache = false to refetch.
        if (useCache && _defaultSubAccount.value != null) return _defaultSubAccount.value
        val httpServerKt = BTApp.getInstances().httpServerKt
        val response =
            runCatching {
                httpServerKt.getDefaultSubAccount(setGetParams(mutableMapOf("gameId" to gameId)))
            }.getOrNull()
        if (response == null || !response.requestSuccess()) {
            if (!silent) ToastUtils.show(response?.message ?: "获取默认小号失败")
            return null
        }
        // The response object itself is the model. Emitting it also recomputes dialogTipsState.
        _defaultSubAccount.emit(response)
        return response
    }

    /**
     * 获取用户的分配小号列表
     */
    private suspend fun getUserSubAccountList(
        useCache: Boolean = true,
        silent: Boolean = false,
    ): List<GiftSubAccountBean>? {
        // A logged-out user gets an empty list, while a failed fetch returns null; callers use the
        // null to stop without opening the picker.
        if (!AppUtils.isLogin()) return emptyList()
        if (useCache && _subAccountList.value != null) return _subAccountList.value
        val httpServerKt = BTApp.getInstances().httpServerKt
        val response =
            runCatching {
                httpServerKt.getSubAccountList(setGetParams(mutableMapOf("gameId" to gameId)))
            }.getOrNull()
        val data = response?.data
        if (response == null || data == null || response.isFail()) {
            if (!silent) ToastUtils.show(response?.message ?: "获取小号列表失败")
            return null
        }
        _subAccountList.emit(data)
        return data
    }

    /**
     * 构建提示弹窗所需数据
     */
    internal fun buildDialogTips(): GameGiftDialogTipsBean =
        when (_defaultSubAccount.value?.statusEnum) {
            SubAccountBindStatus.NOT_CREATED -> {
                GameGiftDialogTipsBean(
                    tipsText = "请先创建游戏角色，再领礼包哦",
                )
            }

            SubAccountBindStatus.CREATED -> {
                GameGiftDialogTipsBean(
                    tipsText = "请设置默认领取角色哦，可更换",
                    showSwitch = true,
                )
            }

            SubAccountBindStatus.SET -> {
                // Missing names become empty strings, so role "A" with no server yields "A-".
                val roleName = _defaultSubAccount.value?.data?.roleName ?: ""
                val serverName = _defaultSubAccount.value?.data?.serverName ?: ""
                GameGiftDialogTipsBean(
                    tipsText = "$roleName-$serverName",
                    centerTips = true,
                    showSwitch = true,
                )
            }

            else -> {
                GameGiftDialogTipsBean(
                    tipsText = "请先创建小号或角色，才能领取礼包哦",
                )
            }
        }

    // Orders gifts by the declaration order of their GiftType; unknown types sort first.
    class GiftTypeComparator<T> : Comparator<T> {
        /**
         * The casts assume every element is a GameGiftListBean, and any other element throws. For
         * example, ordinals 2 and 0 compare as positive.
         */
        override fun compare(o1: T, o2: T): Int {
            val gift1 = o1 as GameGiftListBean
            val gift2 = o2 as GameGiftListBean

            val giftType1 = GiftType.fromValue(gift1.giftType)?.ordinal ?: -1
            val giftType2 = GiftType.fromValue(gift2.giftType)?.ordinal ?: -1

            return compareValues(giftType1, giftType2)
        }

    }
}
