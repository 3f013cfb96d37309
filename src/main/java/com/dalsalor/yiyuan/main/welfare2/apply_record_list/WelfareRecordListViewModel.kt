/*
 * Loads the welfare record tabs and each tab's red-point value from the HTTP server and exposes
 * them to the UI as flows. initTabs replaces the whole tab list and reports the page state through
 * loadingFlow, while updateTabRedPoint refreshes one tab's red point. Both paths compare old and
 * new red-point values and emit the IDs of changed tabs on redPointFlow.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareRecordTab
import com.dalsalor.yiyuan.custom.paging.state.PageLoadingState
import com.dalsalor.yiyuan.utils.extension.valueOrNull
import com.dalsalor.yiyuan.utils.extension.valueOrNullUnlessCancelled
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import toast.ToastUtils

class WelfareRecordListViewModel: ViewModel() {

    /**
     * 页面加载状态
     */
    private val loadingChannel = MutableSharedFlow<PageLoadingState>()
    /**
     * No replay, so a state emitted while nothing collects is lost.
     */
    val loadingFlow = loadingChannel.asSharedFlow()

    /**
     * 状态枚举列表
     */
    private val tabsState = MutableStateFlow<List<WelfareRecordTab>>(listOf())
    val tabsFlow = tabsState.asStateFlow()

    /**
     * 更新红点通道
     */
    private val redPointChannel = MutableSharedFlow<Int>()
    /**
     * Carries tab IDs whose red point changed; like loadingFlow it keeps no replay.
     */
    val redPointFlow = redPointChannel.asSharedFlow()

    /**
     * 获取状态枚举列表
     */
    fun initTabs() {
        viewModelScope.launch {
            // Snapshot taken before the request so the reply can be compared with what was shown.
            val oldTabs = tabsFlow.value
            val httpServerKt = BTApp.getInstances().getHttpServerKt()
            val tabData = kotlin.runCatching {
                httpServerKt.getWelfareRecordTabList(BasePresenter.f(hashMapOf<String, Any>()))
            }.valueOrNullUnlessCancelled()
            val newTabs = tabData?.data
            // On failure the old tabs stay in tabsState and no red-point comparison runs.
            if (tabData == null || newTabs == null || tabData.isFail()) {
                loadingChannel.emit(PageLoadingState.ERROR)
                ToastUtils.e(tabData?.message ?: "发生错误")
                return@launch
            } else {
                // An empty list is still stored below, clearing the tabs.
                if (newTabs.isEmpty()) {
                    loadingChannel.emit(PageLoadingState.EMPTY)
                } else {
                    loadingChannel.emit(PageLoadingState.GONE)
                }
            }
            tabsState.emit(newTabs)
            // E.g. old tab 3 with redPoint 0 and new tab 3 with redPoint 1 makes 3 be emitted on
            // redPointFlow.
            findAndNotifyChildRefresh(oldTabs, newTabs)
        }
    }

    /**
     * 更新红点
     */
    fun updateTabRedPoint(tabId: Int) {
        viewModelScope.launch {
            val httpServerKt = BTApp.getInstances().getHttpServerKt()
            val tabData = kotlin.runCatching {
                httpServerKt.getWelfareNewRecordRedPoint(
                    BasePresenter.f(
                        hashMapOf(Pair("selectStatus", tabId))
                    )
                )
            }.valueOrNull()

            val tabPointData = tabData?.data
            // Failures here are silent: no toast and no loading state.
            if (tabData == null || tabPointData == null || tabData.isFail()) {
                return@launch
            }

            // Read before the list is replaced; an unknown tabId leaves the list unchanged and
            // emits nothing.
            val newTab = tabsFlow.value.firstOrNull { it.tabId == tabId }//Tab状态
            val oldTabPoint = newTab?.redPoint//旧状态红点
            tabsState.emit(
                tabsFlow.value.map { tab ->
                    if (tab.tabId == tabId) {
                        tab.copy(redPoint = tabPointData.redPoint)
                    } else {
                        tab
                    }
                }
            )
            // A null old value, meaning the tab was missing, never triggers a notification.
            if (oldTabPoint != null && oldTabPoint != tabPointData.redPoint) {
                redPointChannel.emit(tabId)
            }
        }
    }

    /**
     * 寻找旧配置列表，和新配置列表对比，如果有相同ID的红点不同则进行下发通知
     */
    private fun findAndNotifyChildRefresh(oldTabList: List<WelfareRecordTab>, newTabList: List<WelfareRecordTab>) {
        // On the first load there is nothing to compare, so no tab is notified.
        if (oldTabList.isEmpty()) return
        val toNotifyRefresh = oldTabList.filter { oldTab ->
            val secondTab = newTabList.firstOrNull { newTab -> newTab.tabId == oldTab.tabId }
            val newTabPoint = secondTab?.redPoint
            // Tabs absent from the new list are dropped rather than notified.
            secondTab != null && newTabPoint != oldTab.redPoint
        }
        if (toNotifyRefresh.isEmpty()) return
        // A coroutine is needed because emit suspends and this function does not.
        viewModelScope.launch {
            toNotifyRefresh.forEach { it -> redPointChannel.emit(it.tabId) }
        }
    }
}
