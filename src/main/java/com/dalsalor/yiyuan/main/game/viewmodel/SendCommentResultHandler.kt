/*
 * Sets the addorupdatecomment subscriptionMap entry to null, then sets any non-null result on
 * sendComment.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import kotlin.jvm.internal.Lambda

class SendCommentResultHandler(
    private val viewModel: GameInfoVM
) : Lambda<Unit>(1), (BaseDataModel<CommentIdBean>?) -> Unit {

    override fun invoke(model: BaseDataModel<CommentIdBean>?) {
        // The request has finished, so its subscription entry is cleared.
        viewModel.subscriptionMap.put("comment/addorupdatecomment", null)
        // Null models are skipped, and setting value here requires the main thread, unlike the
        // postValue calls in the other handlers.
        if (model != null) {
            viewModel.sendComment.value = model
        }
    }
}
