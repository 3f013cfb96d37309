/*
 * Handles a tap on a sender's avatar. It looks up the sender's open id through the model's view
 * model, then opens that user's personal center and reports the click with the group's id and name
 * and the user's profile details. A failed lookup shows the response message as a toast instead.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.text.TextUtils

import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.netease.nimlib.sdk.msg.model.IMMessage

import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

internal class OnHeadClickAction(
    private val model: ChartReceiverModel,
    private val chatMessage: IMMessage,
    private val bean: MessageUserBean,
) {

    suspend operator fun invoke() {
        val viewModel = model.getViewModel()
        val response = viewModel.getOpenIdByAcid(chatMessage.fromAccount)
        if (response.isSuccess) {
            // A successful response with null data does nothing, so neither navigation nor
            // tracking runs.
            response.data?.let { openIdBean: OpenIdBean ->
                PersonalCenterActivity.start(model.getFragment().requireActivity(), openIdBean.openid)
                // The two image flags are true only when officialImg or frameImg is non-empty.
                EventReporter.trackGroupUserClick(model.getTrackGroupId(), model.getTrackGroupName(), openIdBean.openid, bean.userName, bean.nickName, !TextUtils.isEmpty(bean.officialImg), !TextUtils.isEmpty(bean.frameImg), bean.isDressBubble)
            }
        }else{
            ToastUtil.show(response.message)
        }
    }
}
