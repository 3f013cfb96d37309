/*
 * Asks the server whether a shared chat item is still valid and returns the answer from a suspend
 * call. An empty string means the item is valid; any other string is text to show instead.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object MessageValidityHelper {
    @SuppressLint("CheckResult")
    suspend fun checkMessageValidity(id: String, type: Int): String = suspendCancellableCoroutine { continuation ->
        val option = mutableMapOf<String, Any>("type" to type)
        if (type == 3){// type 3 (game share): id is sent as commentUrl
            option["commentUrl"] = id
        }else {
            option["id"] = id
        }
        // The option map goes through BasePresenter.buildParams before the request is sent, and
        // the result is observed on the main thread, so resume is called there. A failed call
        // resumes with the server's message, and a network error resumes with a fixed text.
        val params = BasePresenter.buildParams(option)
        BTApp.getInstances().httpServer.checkMessageValidity(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseModel ->
                    if (baseModel.isSuccess) {
                        continuation.resume("")
                    } else {
                        continuation.resume(baseModel.message)
                    }

                }) {
                    continuation.resume("该信息已失效")
                }
    }
}
