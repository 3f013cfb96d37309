/*
 * Collects WelfareApplyBean values from the flow inside yyRepeatOnLifecycle at the given state.
 * Each value opens a work-order web page built from that order and the current welfare detail
 * title.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import prefs.PrefKeys
import tsch.stech.qtech.if_.UrlConstants
import kotlinx.coroutines.flow.Flow

suspend fun AssistanceWelfareApplyActivity.collectKefuLinkAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<WelfareApplyBean>
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collect { data ->
            val recordID = data.orderId
            val actName = viewModel.welfareDetailFlow.value.title
            val actId = actId()
            val link =
                "${UrlConstants.KEFU_HOST}work-order/${data.modelId}?token=%s&platformId=${PrefKeys.platformId}&recordID=$recordID&actName=$actName&actId=$actId"
            openWebPage(link)
        }
    }
}
