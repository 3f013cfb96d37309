/*
 * Sends community moderation requests for a share dialog. It loads config, manager rights, lock
 * reasons and mute status, and it can lock, delete or move a comment. Each Rx request is stored in
 * subscriptionMap under its endpoint path. Starting a call disposes the earlier request under that
 * path, so only the latest request of each kind delivers a result, and both result handlers clear
 * the entry when the request ends. Read results reach the caller's listener on the main thread,
 * and write results become a toast, a log line or a refresh event. The share statistic runs as a
 * coroutine in viewModelScope instead.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewModel

import androidx.collection.arrayMapOf
import androidx.lifecycle.viewModelScope

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.utils.TaskUtils

import org.simple.eventbus.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import app.ui.common.callback.CommunityConfigCallback
import app.ui.common.callback.CommunityManagerCallback
import app.ui.common.callback.CommunityStatusCallback
import app.ui.common.callback.LockReasonCallback
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.sq.analytics.ToastUtil

/**
 * Declares no fields of its own; request tracking goes through the subscriptionMap it inherits.
 */
class ManagerViewModel: BaseVM<CommunityManageBean>() {

    /**
     * Reports either the server's data through onConfig or a message through onConfigError. For a
     * network error it passes the throwable's message, and a null message arrives as the text
     * "null".
     */
    fun fetchCommunityConfigList(gameId: String, communityId: String, listener: CommunityConfigCallback) {
        val params = hashMapOf<String, Any>(Pair("objId", gameId), Pair("communityId", communityId), Pair("type", 1))
        // Cancels a config request still in flight, so a stale response cannot reach the listener
        // after a newer call.
        subscriptionMap["community/getconfiglist"]?.dispose()
        val subscription = BTApp.getInstances().httpServer.getCommunityConfigList(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing the slot marks that nothing of this kind is pending, so the next call's
                // dispose has nothing to cancel.
                subscriptionMap["community/getconfiglist"] = null
                if (it.isSuccess) {
                    listener.onConfig(it.data)
                } else {
                    listener.onConfigError(it.message)
                }
            }, {
                subscriptionMap["community/getconfiglist"] = null
                listener.onConfigError(it.message.toString())
            })
        // Stored after subscribing so that the next call under this path can dispose it.
        subscriptionMap["community/getconfiglist"] = subscription
    }
    /**
     * Follows the same flow as the config fetch, keyed by the manager-check path. Server failures
     * and network errors both arrive through onMessage.
     */
    fun fetchCommunityManagers(communityId: String, tid:String, listener: CommunityManagerCallback) {
        val params = hashMapOf<String, Any>(Pair("communityId", communityId), Pair("tid", tid))
        subscriptionMap["yunXinImApp/communityCheckUserManager"]?.dispose()
        val subscription =  BTApp.getInstances().httpServer.checkCommunityManager(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
                if (it.isSuccess) {
                    listener.onManager(it.data)
                } else {
                    listener.onMessage(it.message)
                }
            }, { e ->
                subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
                listener.onMessage(e.message.toString())
            })
        subscriptionMap["yunXinImApp/communityCheckUserManager"] = subscription
    }

    /**
     * Adds no query values of its own. On success the listener gets the dataList field rather than
     * data. On error it gets the throwable's full toString, which includes the class name, not
     * just the message.
     */
    fun fetchLockReasons(listener: LockReasonCallback) {
        val params = hashMapOf<String, Any>()
        subscriptionMap["community/getLockCommunityCommentReason"]?.dispose()
        val subscription = BTApp.getInstances().httpServer.getLockCommunityReasons(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["community/getLockCommunityCommentReason"] = null
                if (it.isSuccess) {
                    listener.onReasonsLoaded(it.dataList)
                } else {
                    listener.onError(it.message)
                }
            }, {
                subscriptionMap["community/getLockCommunityCommentReason"] = null
                listener.onError(it.toString())
            })
        subscriptionMap["community/getLockCommunityCommentReason"] = subscription
    }

    /**
     * moduleId is sent under the "type" key, next to commentId and lockStatus, as POST parameters.
     */
    fun lockComment(commentId: String, lockStatus: Int, moduleId: String, config: ShareBean) {
        val params = hashMapOf<String, Any>()
        params.put("commentId",commentId)
        params.put("type",moduleId)
        params.put("lockStatus",lockStatus)
        subscriptionMap["community/lockCommunityComment"]?.dispose()
        val subscription =
            BTApp.getInstances().httpServer.lockCommunityComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    subscriptionMap["community/lockCommunityComment"] = null
                    // Shows the server's message and posts an empty string on the
                    // refresh_community_detail_page tag, so subscribers to that tag can reload the
                    // detail page.
                    TaskUtils.postToMain {
                        EventBus.getDefault().post("", "refresh_community_detail_page")
                        ToastUtil.show(it.message)
                    }
                },
                {
                    subscriptionMap["community/lockCommunityComment"] = null
                    // Failures are only logged under the communityDel tag, and the user sees no
                    // toast.
                    AppLogUtil.logError("communityDel",it.toString())
                })
        subscriptionMap["community/lockCommunityComment"] = subscription
    }

    /**
     * The listener always receives onCommunityStatus. On a server failure or a network error it
     * gets a freshly built CommunityStatusBean, so the caller cannot tell a failure apart from a
     * default status.
     */
    fun fetchCommunityStatus(commentId: String, listener: CommunityStatusCallback) {
        val params = hashMapOf<String, Any>(Pair("commentId", commentId))
        subscriptionMap["yunXinImApp/communityCheckUserMute"]?.dispose()
        val subscription = BTApp.getInstances().httpServer.checkCommunityMute(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
                if (it.isSuccess) {
                    listener.onCommunityStatus(it.data)
                } else {
                    listener.onCommunityStatus(CommunityStatusBean())
                }
            }, {
                subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
                listener.onCommunityStatus(CommunityStatusBean())
            })
        subscriptionMap["yunXinImApp/communityCheckUserMute"] = subscription
    }
    /**
     * Deletes by comment id alone. On a response it shows the server message first and then posts
     * the same refresh event that lockComment posts.
     */
    fun deleteComment(commentId: String) {
        val params = hashMapOf<String, Any>()
        params.put("commentId",commentId)
        subscriptionMap["community/deleteAppCommunityComment"]?.dispose()
        val subscription =
            BTApp.getInstances().httpServer.deleteAppCommunityComment(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        subscriptionMap["community/deleteAppCommunityComment"] = null
                        TaskUtils.postToMain {
                            ToastUtil.show(it.message)
                            EventBus.getDefault().post("", "refresh_community_detail_page")
                        }
                    },
                    {
                        subscriptionMap["community/deleteAppCommunityComment"] = null
                        AppLogUtil.logError("communityDel",it.toString())
                    })
        subscriptionMap["community/deleteAppCommunityComment"] = subscription
    }

    /**
     * Unlike the other write calls, an error here is also shown to the user as a toast of the
     * throwable's message, besides the log line.
     */
    fun moveCommunityModule(type: Int,communityId: String,moduleId: String,commentId:String) {
        val params = hashMapOf<String, Any>()
        params.put("type",type)
        params.put("communityId",communityId)
        params.put("moduleId",moduleId)
        params.put("commentId",commentId)
        subscriptionMap["community/moveCommunityModule"]?.dispose()
        val subscription =
            BTApp.getInstances().httpServer.moveCommunityModule(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        subscriptionMap["community/moveCommunityModule"] = null
                        TaskUtils.postToMain {
                            ToastUtil.show(it.message)
                        }
                    },
                    {
                        subscriptionMap["community/moveCommunityModule"] = null
                        TaskUtils.postToMain {
                            ToastUtil.show(it.message)
                        }
                        AppLogUtil.logError("communityDel",it.toString())
                    })
        subscriptionMap["community/moveCommunityModule"] = subscription
    }

    /**
     * The share counter is fire-and-forget. The coroutine is bound to viewModelScope, so it is
     * cancelled when the ViewModel is cleared, and the result of recordCommunityShare is
     * discarded.
     */
    fun shareCommunityStat(articleId: String, gameId: String, type: Int, communityId: String) {
        // Passing CoroutineExceptionHandler's companion key puts ExceptionLogger in the context's
        // exception-handler slot. A failed request then prints its stack trace instead of reaching
        // the thread's default uncaught handler.
        viewModelScope.launch(ExceptionLogger(CoroutineExceptionHandler)) {
            // The map's values are inferred as Any because type is an Int while the other three
            // are strings.
            val params = arrayMapOf("articleId" to articleId, "gameId" to gameId, "type" to type, "communityId" to communityId)
            BTApp.getInstances().httpServerKt.recordCommunityShare(BasePresenter.buildParams(params))
        }
    }
}
