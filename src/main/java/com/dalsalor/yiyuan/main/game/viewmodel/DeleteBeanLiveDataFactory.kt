/*
 * Supplies a new MutableLiveData of ApiResponse2 with no value each time it is called, and the
 * stateless factory is shared through its companion INSTANCE.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import tsch.stech.qtech.visibility.ApiResponse2
import kotlin.jvm.internal.Lambda

class DeleteBeanLiveDataFactory : Lambda<MutableLiveData<ApiResponse2>>(0), () -> MutableLiveData<ApiResponse2> {
    companion object {
        @JvmField
        val INSTANCE = DeleteBeanLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<ApiResponse2> {
        return MutableLiveData()
    }
}
