/*
 * Returns a fresh MutableLiveData of GameCommentBean per call, which is the same holder type
 * CommentLiveDataFactory produces but a separate instance each time.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import kotlin.jvm.internal.Lambda

class DetailLiveDataFactory : Lambda<MutableLiveData<GameCommentBean>>(0), () -> MutableLiveData<GameCommentBean> {
    companion object {
        @JvmField
        val INSTANCE = DetailLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<GameCommentBean> {
        return MutableLiveData()
    }
}
