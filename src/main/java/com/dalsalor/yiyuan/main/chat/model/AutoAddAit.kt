/*
 * Looks up the sender of a message and, when a member entry can be built for the current team,
 * passes it to the input model as an @-mention; otherwise it shows an error toast.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.ToastUtil

suspend fun ChartReceiverModel.autoAddAit(message: IMMessage) {
    val userInfo = ReceiverUtil.getInstance().getUserInfo(message.fromAccount)
    var memberInfo: MemberInfo? = null
    if (userInfo != null) {
        memberInfo = buildMemberInfoFor(getTeamId(), userInfo)
    }
    if (memberInfo != null) {
        getInputModel().onAtMemberListener(memberInfo, true)
    } else {
        ToastUtil.show(R.string.string_error_long_click_ait)
    }
}
