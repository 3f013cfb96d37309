package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import kotlin.jvm.internal.Lambda

class GameInfoVM_gameDetailTag2 : Lambda<MutableLiveData<BaseDataListModel<GameInfoTagBean>>>(0), () -> MutableLiveData<BaseDataListModel<GameInfoTagBean>> {
    companion object {
        @JvmField
        val INSTANCE = GameInfoVM_gameDetailTag2()
    }

    /**
     * Each call builds a separate LiveData with no value; tag observers stay silent until a result
     * is stored.
     */
    override fun invoke(): MutableLiveData<BaseDataListModel<GameInfoTagBean>> {
        return MutableLiveData()
    }
}
