package com.dalsalor.yiyuan.base.vm

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A [BaseViewModel] with one result of type T that the screen observes through [data].
 */
open class BaseVM<T> : BaseViewModel() {

    val data: MutableLiveData<T> = MutableLiveData()

    /** Publishes a result: at once on the main thread, posted from any other. */
    fun setData(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.value = value
        } else {
            data.postValue(value)
        }
    }
}
