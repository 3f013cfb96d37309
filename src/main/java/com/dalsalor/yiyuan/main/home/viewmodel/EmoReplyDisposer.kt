/*
 * Completion handler that disposes the held Disposable, whether or not a throwable is passed.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import io.reactivex.disposables.Disposable

internal class EmoReplyDisposer(

    private val disposable: Disposable

) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        disposable.dispose()
    }
}
