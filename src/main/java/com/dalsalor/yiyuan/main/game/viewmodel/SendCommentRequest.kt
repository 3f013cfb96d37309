/*
 * Builds and sends a game comment. The edited text is converted to HTML with numeric entities
 * decoded back to characters, the picture URLs are joined, and the POST parameters are passed to
 * addOrUpdateComment. The result goes to the GameInfoVM's sendComment LiveData on the main thread;
 * on failure it is a model with code -1. A request that is still active under one subscriptionMap
 * key blocks any new one.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.html.Html
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.withContext
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers

suspend fun sendCommentRequest(
    urls: List<String>,
    commentId: Int,
    sendType: Int,
    gameId: Int,
    startNum: Int,
    gameTimeShow: Boolean,
    showPhoneModel: Boolean,
    viewModel: GameInfoVM,
    editable: Editable
) {
    // Turns numeric entities like "&#65;" back into characters ("A"). Kotlin's Char(Int) throws
    // above 0xFFFF, so "&#128512;" is left as written.
    val content = withContext(Dispatchers.Default) {
        val pattern = "&#(\\d+);".toRegex()
        pattern.replace(Html.toHtml(editable)) {
            var result = "" //如果相同数字找不到Unicode，则不处理
            if (it.groups[1] != null) {
                val unicode = it.groups[1]!!.value.toIntOrNull()
                if (unicode != null) {
                    result = try {
                        Char(unicode).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
            }
            if (TextUtils.isEmpty(result)) {
                it.groups[0]?.value ?: ""
            } else {
                result
            }
        }
    }

    val sb = java.lang.StringBuffer()
    // Empty URLs are skipped, and a comma follows each entry that is not last. For example, ["a",
    // "b", ""] gives "a,b,", and the trim below turns that into "a,b".
    for (i in urls.indices) {
        if (urls[i] != "") {
            if (i < urls.size - 1) {
                sb.append(urls[i] + ",")
            } else {
                sb.append(urls[i])
            }
        }
    }
    var imgUrl = sb.toString()
    imgUrl = if (imgUrl.endsWith(",")) {
        imgUrl.substring(0, imgUrl.length - 1)
    } else {
        imgUrl
    }
    val params = HashMap<String, Any>()
    // commentId is sent when it is not -1 or when sendType is non-zero; only commentId -1 with
    // sendType 0 leaves it out.
    if (commentId != -1 || sendType != 0) {
        params["commentId"] = commentId
    }
    params["objType"] = 2
    params["objId"] = gameId
    params["comment"] = content
    params["picList"] = imgUrl
    params["starNum"] = startNum
    params["gameTimeShow"] = if (gameTimeShow) 1 else 0
    if (showPhoneModel) {
        // Only the device brand is sent, not the model name.
        params["phoneModel"] = Build.BRAND
    }
    val dispose = viewModel.subscriptionMap["comment/addorupdatecomment"]
    // While an earlier request is still active, this call returns without sending, and the content
    // and parameters built above are dropped.
    if (dispose != null && !dispose.isDisposed) {
        return
    }
    // subscribeOn runs the network call on the IO scheduler. The last observeOn delivers both
    // callbacks on the main thread, where setting a LiveData value directly is allowed.
    val subscribe = BTApp.getInstances().httpServer.addOrUpdateComment(viewModel.setPostParams(params))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            viewModel.subscriptionMap["comment/addorupdatecomment"] = null
            (viewModel.sendComment as MutableLiveData<Any>).value = it
        }, {
            viewModel.subscriptionMap["comment/addorupdatecomment"] = null
            // A failure is reported as a new model with code -1, and the exception itself is not
            // passed on.
            val data = BaseDataModel<Any>()
            data.code = -1
            (viewModel.sendComment as MutableLiveData<Any>).value = data
        })
    viewModel.subscriptionMap["comment/addorupdatecomment"] = subscribe
}
