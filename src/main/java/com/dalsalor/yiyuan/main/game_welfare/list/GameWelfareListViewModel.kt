/*
 * Backs a welfare list screen for one game, whose id comes from saved state. loadGameWelfareList
 * fetches the welfare entries and tags each one. It groups them by welfare type, with a title row
 * before each group, and publishes the flat list, the tabs and a loading status through state
 * flows. The top tip combines login state with the default sub-account, and refreshUserSubAccount
 * updates both of those inputs. selectTab marks the tab whose type matches a given row, and each
 * new list load cancels the one before it.
 */
package com.dalsalor.yiyuan.main.game_welfare.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.gift.GiftDefaultSubAccountModel
import com.dalsalor.yiyuan.bean.welfare.GameWelfareListBean
import com.dalsalor.yiyuan.bean.welfare2.game_welfare_list.GameWelfareListTab
import com.dalsalor.yiyuan.bean.welfare2.game_welfare_list.GameWelfareListTitleBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.enums.SubAccountBindStatus
import com.dalsalor.yiyuan.enums.WelfareTag
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.extension.valueOrNullUnlessCancelled
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import toast.ToastUtils

class GameWelfareListViewModel(savedStateHandle: SavedStateHandle): BaseViewModel() {
    /**
     * 游戏id
     */
    private val gameId: Int = savedStateHandle["gameId"] ?: 0

    /**
     * Holds the running list load so that the next load or reload can cancel it first.
     */
    private var job: Job? = null

    /**
     * 是否登录
     */
    private val loginStateFlow = MutableStateFlow(AppUtils.isLogin())

    /**
     * 默认子账号信息
     */
    private val subAccountStateFlow = MutableStateFlow<GiftDefaultSubAccountModel?>(null)

    /**
     * Starts at LOADING; a list load finishes it as ERROR, EMPTY or HIDE.
     */
    private val loadingStatusFlow = MutableStateFlow(LoadingView.StatusType.LOADING)

    fun getLoadingStatusFlow(): StateFlow<LoadingView.StatusType> = loadingStatusFlow

    private val _tabFlow = MutableStateFlow<List<GameWelfareListTab>>(listOf())

    val tabFlow: StateFlow<List<GameWelfareListTab>> = _tabFlow

    /**
     * Mixes GameWelfareListTitleBean header rows with GameWelfareListBean entries, in display
     * order.
     */
    private val _gameWelfareListFlow = MutableStateFlow<List<Any>>(listOf())

    val goodsListFlow: StateFlow<List<Any>> = _gameWelfareListFlow

    /**
     * 顶部提示
     */
    val tipsFlow: StateFlow<String> = combine(loginStateFlow, subAccountStateFlow) { isLogin, subAccount ->
        var tips = ""

        if (!isLogin) {
            tips = ""
        } else {
            // A tip is shown only to a logged-in user whose default sub-account is missing or
            // NOT_CREATED; every other case gives the empty string.
            if (subAccount == null || subAccount.statusEnum == SubAccountBindStatus.NOT_CREATED) {
                tips = "请先创建游戏角色，再申请返利活动哦"
            }
        }

        tips
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ""
    )

    private val _events = MutableSharedFlow<Any>()

    val events: MutableSharedFlow<Any> = _events

    /**
     * Example: autoSend 1 with rebateType 2 gives [QUICKLY, REBATE], while autoSend 0 with
     * rebateType 0 gives an empty list.
     */
    private fun GameWelfareListBean.getWelfareTags(): List<WelfareTag> {
        val tags = mutableListOf<WelfareTag>()

        if (autoSend == 1){
            tags.add(WelfareTag.QUICKLY)
        }

        if (rebateType != 0) {
            tags.add(WelfareTag.REBATE)
        }

        return tags
    }

    fun loadGameWelfareList() {
        // Cancelling first keeps an older, slower request from overwriting a newer result.
        job?.cancel()
        job = viewModelScope.launch {
            // Clears the old rows so stale items are not shown while the new request runs.
            _gameWelfareListFlow.emit(listOf())

            // 先显示loading
            loadingStatusFlow.emit(LoadingView.StatusType.LOADING)
            val requestParams: MutableMap<String, Any> = mutableMapOf()
            requestParams["gameId"] = gameId

            val httpServerKt = BTApp.getInstances().httpServerKt
            val baseDataModel: BaseDataModel<List<GameWelfareListBean>>? =  runCatching {
                httpServerKt.getGameExclusiveGift(setGetParams(requestParams))
            }.valueOrNullUnlessCancelled()

            // If the request threw or returned no data, the load ends with ERROR and a toast,
            // which uses the server message when there is one.
            val list: List<GameWelfareListBean> = baseDataModel?.data ?: run {
                loadingStatusFlow.emit(LoadingView.StatusType.ERROR)
                ToastUtils.e(baseDataModel?.message ?: "获取游戏福利列表失败")
                return@launch
            }

            // Even when data is present, a response flagged as failed is treated as an error.
            if (baseDataModel?.isFail == true) {
                loadingStatusFlow.emit(LoadingView.StatusType.ERROR)
                ToastUtils.e(baseDataModel.message ?: "获取游戏福利列表失败")
                return@launch
            }

            // 填充福利标签数据
            val listWithTags = list.map {
                it.copy(welfareTags = it.getWelfareTags())
            }

            // 按福利类型分组，每组前插入标题
            val eventMap = listWithTags.groupBy { it.welfareTypeEnum }
            // groupBy keeps the order in which types first appear, so types A, B, A become [title
            // A, A1, A2, title B, B1].
            val sortedList = eventMap.map {
                listOf(GameWelfareListTitleBean(it.key)) + it.value
            }.flatMap {
                it
            }

            _gameWelfareListFlow.emit(sortedList)

            // 顶部tab
            val tabs = list.map { it.welfareTypeEnum }.distinct().mapIndexed { index, type ->
                    GameWelfareListTab(type, index == 0)
                }

            // Tabs follow the same first-appearance order as the groups, with only the first one
            // selected; an empty list gives no tabs.
            _tabFlow.emit(tabs)

            // 显示列表
            loadingStatusFlow.emit(if (list.isEmpty()) LoadingView.StatusType.EMPTY else LoadingView.StatusType.HIDE)
        }
    }

    /**
     * 拉取默认子账号数据，刷新tips
     */
    private suspend fun getUserSubAccountInfo() {
        //未登录的不调接口
        if (!AppUtils.isLogin()) {
            // When logged out, the sub-account keeps its old value, but the tip is still empty
            // because login state is false.
            return
        }

        val httpServerKt = BTApp.getInstances().httpServerKt
        // Any thrown error becomes null and returns early, leaving the previous sub-account in
        // place.
        val data = try {
            httpServerKt.getDefaultSubAccount(setGetParams(mutableMapOf<String, Any>("gameId" to gameId)))
        } catch (_: Throwable) { null } ?: return

        if (!data.requestSuccess()) return

        subAccountStateFlow.emit(data)
    }

    fun refreshUserSubAccount() {
        // Login state is set before the fetch, so the tip updates even when the request is skipped
        // or fails.
        loginStateFlow.value = AppUtils.isLogin()
        viewModelScope.launch { getUserSubAccountInfo() }
    }

    fun reload() {
        loadGameWelfareList()
    }

    /**
     * Rows of any other type leave the tabs unchanged; otherwise the tab whose type matches is
     * selected, and since tab types are distinct, at most one is.
     */
    fun selectTab(bean: Any?) {
        val type = when (bean) {
            is GameWelfareListTitleBean -> bean.welfareType
            is GameWelfareListBean -> bean.welfareTypeEnum
            else -> return
        }

        val tabs = tabFlow.value.map {
            it.copy(isSelected = it.type == type)
        }

        _tabFlow.value = tabs
    }
}
