package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import tsch.stech.qtech.visibility.ApiResponse2
import kotlin.jvm.internal.Lambda

class GameInfoVM_deleteBean2 : Lambda<MutableLiveData<ApiResponse2>>(0), () -> MutableLiveData<ApiResponse2> {
    companion object {
        @JvmField
        val INSTANCE = GameInfoVM_deleteBean2()
    }

    /**
     * Stateless, so one INSTANCE serves every caller; each call makes a separate empty LiveData.
     */
    override fun invoke(): MutableLiveData<ApiResponse2> {
        return MutableLiveData()
    }
}
