/*
 * Unwraps server response envelopes in RxJava streams and disposes subscriptions. Callers apply
 * dataModelTransformer or pageModelTransformer with compose, and each one hands the upstream to a
 * private flatMap function. That function turns a code 0 envelope into its payload and any other
 * code into an error carrying the envelope's message. TransformListModel applies the same rule to
 * list envelopes.
 */
package com.dalsalor.yiyuan.utils

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable

object RxUtils {
    /** The callers' form RxUtils.instance. */
    @JvmField
    val instance = this


    // A response with code 0 emits its payload, any other code emits its message as an error
    private fun <T> transformDataModel(upstream: Observable<BaseDataModel<T>>): ObservableSource<T> {
        return upstream.flatMap { baseDataModel ->
            if (baseDataModel.code == 0) {
                // RxJava 2 does not allow null items, so a null payload ends the stream with an
                // error instead of emitting.
                Observable.just(baseDataModel.data)
            } else {
                // An error from inside flatMap terminates the whole stream, and subscribers
                // receive the message through onError.
                Observable.error(Throwable(baseDataModel.message))
            }
        }
    }

    private fun <T> transformPageModel(upstream: Observable<BasePageModel<T>>): ObservableSource<PageData<T>> {
        return upstream.flatMap { basePageModel ->
            if (basePageModel.code == 0) {
                Observable.just(basePageModel.dataPage)
            } else {
                Observable.error(Throwable(basePageModel.message))
            }
        }
    }

    /**
     * This is an untyped function object that can serve as a flatMap mapper, and it emits the
     * whole dataList as one item.
     */
    object TransformListModel : (BaseDataListModel<*>) -> ObservableSource<*> {
        override fun invoke(dataListModel: BaseDataListModel<*>): ObservableSource<*> {
            return if (dataListModel.code == 0) {
                Observable.just(dataListModel.dataList)
            } else {
                Observable.error<Any>(Throwable(dataListModel.message))
            }
        }
    }

    /**
     * A null disposable or one that is already disposed is left alone, so calling this twice is
     * harmless.
     */
    fun disposeSafely(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    fun dispose(disposable: Disposable?) = disposeSafely(disposable)

    /**
     * Each call builds a new transformer. For example, code 0 with data "x" emits "x", while code
     * 5 with message "fail" errors with "fail".
     */
    fun <T> dataModelTransformer(): ObservableTransformer<BaseDataModel<T>, T> {
        return ObservableTransformer { transformDataModel(it) }
    }

    fun <T> pageModelTransformer(): ObservableTransformer<BasePageModel<T>, PageData<T>> {
        return ObservableTransformer { transformPageModel(it) }
    }
}
