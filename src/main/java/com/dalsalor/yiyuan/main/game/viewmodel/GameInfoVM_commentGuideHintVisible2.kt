package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

class GameInfoVM_commentGuideHintVisible2 : Lambda<MutableLiveData<Boolean>>(0), () -> MutableLiveData<Boolean> {
    companion object {
        @JvmField
        val INSTANCE = GameInfoVM_commentGuideHintVisible2()
    }

    /**
     * Each call returns a new LiveData holding no value, so observers wait for the first set.
     */
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
