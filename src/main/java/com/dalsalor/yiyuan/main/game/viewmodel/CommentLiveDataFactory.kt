/*
 * Builds a new MutableLiveData for GameCommentBean on every invoke, and Lambda(0) gives the
 * function an arity of zero to match the parameterless invoke.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import kotlin.jvm.internal.Lambda

class CommentLiveDataFactory : Lambda<MutableLiveData<GameCommentBean>>(0), () -> MutableLiveData<GameCommentBean> {
    companion object {
        @JvmField
        val INSTANCE = CommentLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<GameCommentBean> {
        return MutableLiveData()
    }
}
