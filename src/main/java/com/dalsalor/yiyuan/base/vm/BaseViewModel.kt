package com.dalsalor.yiyuan.base.vm

import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.base.BasePresenter
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

/**
 * Base of the view models that send requests: each request in flight is kept in
 * [subscriptionMap] under its endpoint path and disposed when the view model is cleared.
 * The parameter builders are those of [BasePresenter].
 */
open class BaseViewModel : ViewModel() {

    @JvmField
    val subscriptionMap: HashMap<String, Disposable?> = HashMap()

    fun setGetParams(params: Map<String, *>?): Map<String, Any> = BasePresenter.buildParams(params)

    fun setPostParams(params: Map<String, *>?): RequestBody = BasePresenter.toRequestBody(params)

    /** The body form of the calls that name their parameters encoded: the same JSON body. */
    fun setPostParams_encode(params: Map<String, *>?): RequestBody = BasePresenter.toRequestBody(params)

    override fun onCleared() {
        super.onCleared()
        for (d in subscriptionMap.values) {
            if (d != null && !d.isDisposed) d.dispose()
        }
        subscriptionMap.clear()
    }
}
