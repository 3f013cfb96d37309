/*
 * Produces a new MutableLiveData whose values wrap CommentGiftBean in BaseDataModel, with one
 * holder per invoke call.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.CommentGiftBean
import kotlin.jvm.internal.Lambda

class GameCommentGiftLiveDataFactory : Lambda<MutableLiveData<BaseDataModel<CommentGiftBean>>>(0), () -> MutableLiveData<BaseDataModel<CommentGiftBean>> {
    companion object {
        @JvmField
        val INSTANCE = GameCommentGiftLiveDataFactory()
    }

    /**
     * No value is set here, so observers stay silent until a result is posted.
     */
    override fun invoke(): MutableLiveData<BaseDataModel<CommentGiftBean>> {
        return MutableLiveData()
    }
}
