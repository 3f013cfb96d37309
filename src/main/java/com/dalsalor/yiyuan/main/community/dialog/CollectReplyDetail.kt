/*
 * Saves each reply detail it receives on the dialog, then refreshes the reply-count title, the
 * header tool buttons and the functional module from it.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import app.base.core.feature.community.module.SpanFactory
import com.dalsalor.yiyuan.main.community.helper.*

fun CommunityReplyDetailDialog.collectReplyDetail(
    bean: CommunityDetailReplyBean,
) {
    // Assigned first because the lines below read this field.
    replyHeaderBean = bean
    dataBinding.titleView.text = replyHeaderBean.replayCountStr + "条回复"
    SpanFactory.bindToolButtons(replyHeaderBean, headerToolBinding, headerChildViewCallback)
    SpanFactory.bindFunctionalModule(dataBinding.functionalModule, replyHeaderBean, moduleCallback)
}
