/*
 * Builds a fresh MutableLiveData for MessageReplayBean on each invoke call, and because the
 * factory holds no state, the single INSTANCE can be reused.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import kotlin.jvm.internal.Lambda

class CommentDetailLiveDataFactory : Lambda<MutableLiveData<MessageReplayBean>>(0), () -> MutableLiveData<MessageReplayBean> {
    companion object {
        @JvmField
        val INSTANCE = CommentDetailLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<MessageReplayBean> {
        return MutableLiveData()
    }
}
