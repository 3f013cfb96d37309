package com.dalsalor.yiyuan.utils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The app's in-process event bus: [post] hands an event to every current [toObservable] subscriber
 * of its type. Subscriptions registered for an owner with [addSubscription] end together at
 * [unregister].
 */
class RxBus private constructor() {

    private val subject = PublishSubject.create<Any>().toSerialized()
    private val subscriptions = HashMap<Any, CompositeDisposable>()

    fun post(event: Any) = subject.onNext(event)

    fun <T> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)

    inline fun <reified T> toObservable(): Observable<T> = toObservable(T::class.java)

    @Synchronized
    fun addSubscription(owner: Any, disposable: Disposable) {
        subscriptions.getOrPut(owner) { CompositeDisposable() }.add(disposable)
    }

    @Synchronized
    fun unregister(owner: Any) {
        subscriptions.remove(owner)?.dispose()
    }

    companion object {
        private val INSTANCE: RxBus by lazy { RxBus() }

        @get:JvmName("sharedInstance")
        val instance: RxBus get() = INSTANCE

        @JvmStatic
        fun getInstance(): RxBus = INSTANCE
    }
}
