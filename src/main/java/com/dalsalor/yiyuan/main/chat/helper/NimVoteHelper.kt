/*
 * Wraps the vote endpoints of httpServer as suspending calls and holds LiveData that vote screens
 * share through the lazily created instance. Each call builds a parameter map, subscribes to the
 * request and resumes with the server's BaseDataModel unchanged, so callers must check its success
 * themselves. A thrown error becomes BaseDataModel.onFail carrying the error message.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class NimVoteHelper {

    // 是否需要更新投票界面数据
    val messageLiveData = MutableLiveData<IMMessage>()

    // 点击投票的角标
    val intLiveData = MutableLiveData<Int>()

    val unitLiveData = MutableLiveData<IMMessage>()

    @SuppressLint("CheckResult")
    suspend fun vote(voteId: String, voteOptionIds: List<String>):BaseDataModel<VoteInfoBean>{
        return suspendCancellableCoroutine { continuation ->
            val params = hashMapOf(
                "voteId" to voteId,
                "voteOptionIds" to voteOptionIds
            )
            BTApp.getInstances().httpServer.vote(BasePresenter.setPostParams(params)).subscribe({
                continuation.resume(it)
            },{
                // A null error message becomes the text "null" through toString().
                continuation.resume(BaseDataModel.onFail(it.message.toString()))
            })
        }
    }

    @SuppressLint("CheckResult")
    suspend fun getVoteDetail(voteId: String): BaseDataModel<VoteInfoBean> {
        return suspendCancellableCoroutine { continuation ->
            val params = hashMapOf(
                "voteId" to voteId
            )
            // Detail is fetched with GET parameters, while vote and cancelVote post theirs.
            BTApp.getInstances().httpServer.getVoteDetail(BasePresenter.setGetParams(params)).subscribe({
                continuation.resume(it)
            },{
                continuation.resume(BaseDataModel.onFail(it.message.toString()))
            })
        }
    }

    @SuppressLint("CheckResult")
    suspend fun cancelVote(voteId: String): BaseDataModel<VoteInfoBean> {
        return suspendCancellableCoroutine { continuation ->
            val params = hashMapOf(
                "voteId" to voteId
            )
            BTApp.getInstances().httpServer.cancelVote(BasePresenter.setPostParams(params)).subscribe({
                continuation.resume(it)
            },{
                continuation.resume(BaseDataModel.onFail(it.message.toString()))
            })
        }
    }


    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers share one
         * NimVoteHelper and its LiveData.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {  NimVoteHelper() }
    }
}
