/*
 * Suspending step that asks MyViewModel for the message-content prefix of the one recent contact
 * given at construction; the scope argument is ignored, and the result may be null.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.CoroutineScope

class MyCircleListMessagePrefix(

    private val viewModel: MyViewModel,

    private val recentContact: RecentContact

) : suspend (CoroutineScope) -> MyInterestCircleBean.MessagePreFix? {
    override suspend fun invoke(scope: CoroutineScope): MyInterestCircleBean.MessagePreFix? {
        return viewModel.getMessageContentPrefix(recentContact)
    }
}
