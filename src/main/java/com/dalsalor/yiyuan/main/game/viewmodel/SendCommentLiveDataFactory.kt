/*
 * Creates a new MutableLiveData of BaseDataModel wrapping CommentIdBean on each call, and
 * SendCommentResultHandler sets models of this type on the view model's sendComment.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import kotlin.jvm.internal.Lambda

class SendCommentLiveDataFactory : Lambda<MutableLiveData<BaseDataModel<CommentIdBean>>>(0), () -> MutableLiveData<BaseDataModel<CommentIdBean>> {
    companion object {
        @JvmField
        val INSTANCE = SendCommentLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<BaseDataModel<CommentIdBean>> {
        return MutableLiveData()
    }
}
