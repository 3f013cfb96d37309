/*
 * Builds a MutableLiveData for BaseDataModel-wrapped GameInfoDownTipsBean values, creating a new
 * one per invoke.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.GameInfoDownTipsBean
import kotlin.jvm.internal.Lambda

class GameInfoDownLoadTipsLiveDataFactory : Lambda<MutableLiveData<BaseDataModel<GameInfoDownTipsBean>>>(0), () -> MutableLiveData<BaseDataModel<GameInfoDownTipsBean>> {
    companion object {
        @JvmField
        val INSTANCE = GameInfoDownLoadTipsLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<BaseDataModel<GameInfoDownTipsBean>> {
        return MutableLiveData()
    }
}
