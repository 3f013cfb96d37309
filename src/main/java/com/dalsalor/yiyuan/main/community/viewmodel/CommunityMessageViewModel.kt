/*
 * Backs a community post screen: it posts replies and rewards, deletes or re-flags comments, and
 * checks mute and sync status over HTTP, then reports outcomes to the UI through shared flows.
 * Replies and rewards run as coroutines on viewModelScope with one job slot each, so a new call
 * cancels the one still running. The other requests are RxJava subscriptions kept in
 * subscriptionMap under one key per endpoint, and each call disposes the earlier entry before
 * subscribing again. Public methods pull IDs out of UI beans, call a private request helper, and
 * emit the changed bean on the flow for the level acted on: the post, a reply header or a floor
 * reply. These SharedFlows have no replay, so a value emitted while nothing collects is lost.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.viewModelScope
import tsch.stech.sq.analytics.ToastUtil
import app.ui.common.callback.CommunityStatusCallback
import tsch.stech.qtech.util.LogUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommunityMessageViewModel : BaseVM<Any>() {
    /**
     * Holds the latest doReward coroutine for all three doRewardBy methods, so starting any reward
     * cancels a pending one started by another.
     */
    private var rewardJob: Job? = null
    /**
     * Holds the latest postCommend coroutine, shared the same way by the three reply methods.
     */
    private var postCommendJob: Job? = null

    /**
     * Receives the post itself after a successful top-level reply or after a post-level reward
     * request returns.
     */
    internal val _detailFlow = MutableSharedFlow<CommunityDetailBean>()
    val detailFlow: SharedFlow<CommunityDetailBean> = _detailFlow

    /**
     * Receives the reply header after doRewardByReplyBean's request returns.
     */
    internal val _replyHeaderFlow = MutableSharedFlow<CommunityDetailReplyBean>()
    val replyHeaderFlow: SharedFlow<CommunityDetailReplyBean> = _replyHeaderFlow

    /**
     * Carries (header, floor) after a floor-level reward returns, so a collector knows which
     * thread holds the floor.
     */
    internal val _rewardFlow = MutableSharedFlow<Pair<CommunityDetailReplyBean, CommunityDetailReplyBean>>()
    val rewardFlow: SharedFlow<Pair<CommunityDetailReplyBean, CommunityDetailReplyBean>> = _rewardFlow

    /**
     * Only failed reply results land here; successful ones go to the level-specific flows instead.
     */
    internal val _commentIdFlow = MutableSharedFlow<BaseDataModel<CommentIdBean>>()
    val commentIdFlow: SharedFlow<BaseDataModel<CommentIdBean>> = _commentIdFlow

    /**
     * Shared by three outcomes: a successful header reply, a deletion and a status change; the
     * last two are told apart by the mTag set on the bean, while the first keeps whatever tag the
     * bean already had.
     */
    internal val _replyFlow = MutableSharedFlow<CommunityDetailReplyBean>()
    val replyFlow: SharedFlow<CommunityDetailReplyBean> = _replyFlow

    /**
     * Pairs the paging item with its mute status; each finished check yields one pair.
     */
    internal val _pagingStatusFlow = MutableSharedFlow<Pair<CommunityBeanPaging, CommunityStatusBean>>()
    val pagingStatusFlow: SharedFlow<Pair<CommunityBeanPaging, CommunityStatusBean>> = _pagingStatusFlow

    internal val _floorFlow = MutableSharedFlow<CommunityDetailReplyBean>()
    val floorFlow: SharedFlow<CommunityDetailReplyBean> = _floorFlow

    /**
     * Carries the sync-show flag from getSyncReplayShowStatus; as a StateFlow it starts at false
     * and does not notify collectors again when the same flag is emitted twice.
     */
    internal val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow

    /**
     * Checks mute status for the item's reply article ID; a second call before the first returns
     * disposes the first, so only the later bean gets a pair.
     */
    fun getCommunityStatusByReplyBean(bean: CommunityBeanPaging) {
        getCommunityStatus(bean.replyBean.articleId.toString(), object : CommunityStatusCallback {
            override fun onCommunityStatus(statusBean: CommunityStatusBean) {
                // The callback already runs on the main thread through observeOn, but emit
                // suspends, so it needs a coroutine.
                viewModelScope.launch {
                    _pagingStatusFlow.emit(bean to statusBean)
                }
            }
        })
    }

    /**
     * Replies to the post itself rather than to any reply.
     */
    fun communityPostReply(
        bean: CommunityDetailBean,
        commitBean: CommentDialog.CommitBean,
        callBack: ((BaseDataModel<CommentIdBean>) -> Unit)?
    ) {
        // replyId and flag are fixed to "0" for a top-level reply; missing IDs become "" and a
        // missing articleId becomes "0".
        postCommend(
            content = commitBean.content,
            gameId = bean.gameId?.toString() ?: "",
            circleId = bean.communityId?.toString() ?: "",
            articleId = bean.articleId?.toString() ?: "0",
            replyId = "0",
            moduleId = bean.moduleId?.toString() ?: "",
            flag = "0",
            isQuoted = "0",
            imgList = commitBean.imgPaths,
            communityId = bean.circleId?.toString() ?: "",
            isAnonymous = commitBean.isAnonymous
        ) { result ->
            callBack?.invoke(result)
            // callBack sees every result first; the emit follows inside the same coroutine, which
            // works because event is a suspend block.
            if (result.isSuccess) {
                _detailFlow.emit(bean)
            } else {
                _commentIdFlow.emit(result)
            }
        }
    }

    fun communityByReplyBean(bean: CommunityDetailBean, replyHeaderBean: CommunityDetailReplyBean, commitBean: CommentDialog.CommitBean, callBack: ((BaseDataModel<CommentIdBean>) -> Unit)? = null) {
        // Both replyId and flag take the header's articleId, e.g. header 42 sends replyId=42 and
        // flag=42, and the header author's nickName is added when present.
        postCommend(
            content = commitBean.content,
            gameId = bean.gameId?.toString() ?: "",
            circleId = bean.communityId?.toString() ?: "",
            articleId = bean.articleId?.toString() ?: "0",
            replyId = replyHeaderBean.articleId.toString(),
            moduleId = bean.moduleId?.toString() ?: "",
            flag = replyHeaderBean.articleId.toString(),
            isQuoted = "0",
            imgList = commitBean.imgPaths,
            communityId = bean.circleId?.toString() ?: "",
            nickName = replyHeaderBean.author?.nickName,
            isAnonymous = commitBean.isAnonymous
        ) { result ->
            callBack?.invoke(result)
            if (result.isSuccess) {
                _replyFlow.emit(replyHeaderBean)
            } else {
                _commentIdFlow.emit(result)
            }
        }
    }

    fun communityByFloorReplyBean(bean: CommunityDetailBean, replyHeaderBean: CommunityDetailReplyBean, replyFloorBean: CommunityDetailReplyBean, commitBean: CommentDialog.CommitBean, callBack: ((BaseDataModel<CommentIdBean>) -> Unit)?) {
        // replyId points at the floor and flag at its header: floor 57 under header 42 sends
        // replyId=57 and flag=42.
        postCommend(
            content = commitBean.content,
            gameId = bean.gameId?.toString() ?: "",
            circleId = bean.communityId?.toString() ?: "",
            articleId = bean.articleId?.toString() ?: "0",
            replyId = replyFloorBean.articleId.toString(),
            moduleId = bean.moduleId?.toString() ?: "",
            flag = replyHeaderBean.articleId.toString(),
            isQuoted = "0",
            imgList = commitBean.imgPaths,
            communityId = bean.circleId?.toString() ?: "",
            nickName = replyFloorBean.author?.nickName,
            isAnonymous = commitBean.isAnonymous
        ) { result ->
            callBack?.invoke(result)
            if (result.isSuccess) {
                _floorFlow.emit(replyFloorBean)
            } else {
                _commentIdFlow.emit(result)
            }
        }
    }

    fun getSyncReplayShowStatus(commentId: String, communityId: String) {
        getSyncReplyStatus(commentId, communityId) { showStatus ->
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                _loadingFlow.emit(showStatus)
            }
        }
    }

    fun communityDelByReplyBean(bean: CommunityDetailReplyBean){
        // Proceeds only when the model is not a failure; communityDel has already shown the
        // message.
        communityDel(bean.articleId.toString()) { model ->
            if (model.isFail) return@communityDel
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                // apply changes the caller's bean, so the tag stays on that object after the emit.
                _replyFlow.emit(bean.apply {
                    this.mTag = "delCallBack"
                })
            }
        }
    }

    fun setArticleStatusByReplyBean(bean: CommunityDetailReplyBean, type: Int){
        // block runs only after a non-failed response, so a failure or network error emits
        // nothing.
        setArticleStatus(bean.articleId.toString(), type) {
            viewModelScope.launch {
                _replyFlow.emit(bean.apply {
                    this.mTag = "articleCallBack"
                })
            }
        }
    }

    private fun setArticleStatus(articleId: String, type: Int, block: () -> Unit){
        val params = mutableMapOf("articleId" to articleId, "type" to type)

        // Disposing the earlier subscription under this key means only the latest status change
        // reports back.
        subscriptionMap["community/operateManageCommunityComment"]?.dispose()
        val observable = BTApp.getInstances().httpServer.operateManageComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
        // Both callbacks clear the entry so a finished request is not kept as live.
        val disposable = observable.subscribe({ model ->
            subscriptionMap["community/operateManageCommunityComment"] = null
            if (model.isFail) {
                TaskUtils.postToMain { ToastUtil.show(model.message) }
                return@subscribe
            }
            // block runs before the success toast is posted.
            block.invoke()
            TaskUtils.postToMain { ToastUtil.show("设置成功") }
        }, {
            subscriptionMap["community/operateManageCommunityComment"] = null
            TaskUtils.postToMain { ToastUtil.show("网络异常") }
        })
        // Stored after subscribe; the observeOn hop to the main thread means the callbacks run
        // later and their null assignment is not overwritten by this line.
        subscriptionMap["community/operateManageCommunityComment"] = disposable
    }

    /**
     * 帖子回帖
     */
    private fun postCommend(content: String,
                           gameId: String,
                           circleId: String,
                           articleId: String,
                           replyId: String,
                           moduleId: String,
                           flag: String,
                           isQuoted: String,
                           imgList: List<String>?,
                           communityId: String,
                           nickName: String? = null,
                           isAnonymous: Boolean = false,
                           event: suspend (BaseDataModel<CommentIdBean>) -> Unit){
        // Cancelling drops the earlier coroutine, so its event block may never run for that
        // request.
        postCommendJob?.cancel()

        postCommendJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            val params = mutableMapOf<String, Any?>("content" to content,
                "gameId" to gameId,
                "circleId" to circleId,
                "articleId" to articleId,
                "replyId" to replyId,
                "moduleId" to moduleId,
                "flag" to flag,
                "isQuoted" to isQuoted,
                "imgList" to imgList,
                "isAnonymous" to if (isAnonymous) 1 else 0,
                "communityId" to communityId)

            // nickName goes into the body only when given; communityPostReply never passes one.
            if (nickName != null) {
                params["nickName"] = nickName
            }

            // A suspend call on httpServerKt, so no Rx subscription or subscriptionMap entry is
            // involved here.
            val responseData = BTApp.getInstances().httpServerKt.addOrUpdateCommunity(setPostParams(params))
            // event gets the model whether it succeeded or failed; the reply methods branch on
            // isSuccess themselves.
            event.invoke(responseData)
        }
    }

    // 打赏
    private fun doReward(
        content: String,
        articleId: Long,
        moduleId: Long,
        circleId: String,
        communityId: Long,
        gameId: Long,
        coinType: Int,
        nickname: String,
        replyId: Long?,
        flag: Long?,
        event: suspend (BaseDataModel<CommentIdBean>) -> Unit
    ){
        // Same single-slot rule as postCommend: a new reward cancels a pending one.
        rewardJob?.cancel()
        rewardJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            val params = mutableMapOf<String, Any>("content" to content,
                "articleId" to articleId,
                "moduleId" to moduleId,
                "circleId" to circleId,
                "communityId" to communityId,
                "gameId" to gameId,
                "coinType" to coinType,
                "nickname" to nickname)

            // replyId and flag are left out of the body when null, which is the post-level
            // reward's case.
            if (replyId != null) {
                params["replyId"] = replyId
            }
            if (flag != null) {
                params["flag"] = flag
            }

            val responseData = BTApp.getInstances().httpServer.addReward(setPostParams(params))
            // The response is handed on without checking it, and every doRewardBy caller emits
            // without looking at it, so a failed reward still triggers its flow.
            event.invoke(responseData)
        }
    }

    private fun getSyncReplyStatus(commentId: String, communityId: String, event: (Boolean) -> Unit){
        val params = HashMap<String, Any>()
        params["commentId"] = commentId
        params["communityId"] = communityId

        // Disposes any earlier room-info request so only the latest one reports.
        subscriptionMap["yunXinImApp/getCommunityRoomInfo"]?.dispose()
        val observable = BTApp.getInstances().httpServer.getRoomInfo(setPostParams(params))
        val disposable = observable.subscribe({ model ->
            subscriptionMap["yunXinImApp/getCommunityRoomInfo"] = null
            // A successful model forwards isShowSyncStatus as is, so false reaches loadingFlow as
            // well as true; a failed model or an error calls nothing.
            if (model.isSuccess){
                // Only a true isShowSyncStatus counts. Failures and errors emit nothing.
                event.invoke(model.data.isShowSyncStatus)
            }
        }, {
            subscriptionMap["yunXinImApp/getCommunityRoomInfo"] = null
        })
        subscriptionMap["yunXinImApp/getCommunityRoomInfo"] = disposable
    }

    private fun communityDel(commentId: String, block: (BaseDataModel<String>) -> Unit){
        val params = HashMap<String, Any>()
        params["commentId"] = commentId

        // Disposes an earlier delete request, so deleting two comments in quick succession reports
        // only the second.
        subscriptionMap["community/deleteAppCommunityComment"]?.dispose()
        val observable = BTApp.getInstances().httpServer.deleteAppCommunityComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ model ->
            subscriptionMap["community/deleteAppCommunityComment"] = null
            // The server message is shown for success and failure alike; the error path below
            // shows nothing here and only logs.
            TaskUtils.postToMain { ToastUtil.show(model.message) }
            block.invoke(model)
        }, { throwable ->
            subscriptionMap["community/deleteAppCommunityComment"] = null
            LogUtils.logError("communityDel", throwable.toString())
            // Errors become a fail model so the caller's single block handles both paths and
            // returns early on isFail.
            block.invoke(BaseDataModel.onFail("网络异常"))
        })
        subscriptionMap["community/deleteAppCommunityComment"] = disposable
    }

    /**
     * Calls the listener once per completed request: real data on success, a default
     * CommunityStatusBean on a failed model or an error.
     */
    private fun getCommunityStatus(commentId: String, listener: CommunityStatusCallback){
        val params = HashMap<String, Any>()
        params["commentId"] = commentId

        subscriptionMap["yunXinImApp/communityCheckUserMute"]?.dispose()
        // Parameters are built with setGetParams here, where the other requests use setPostParams.
        val observable = BTApp.getInstances().httpServer.checkUserMute(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ model ->
            subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
            if (model.isSuccess) {
                listener.onCommunityStatus(model.data)
            } else {
                listener.onCommunityStatus(CommunityStatusBean())
            }
        }, {
            subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
            listener.onCommunityStatus(CommunityStatusBean())
        })
        subscriptionMap["yunXinImApp/communityCheckUserMute"] = disposable
    }

    /**
     * Rewards a reply header; a null post ID or a missing header author nickname returns without
     * sending anything.
     */
    fun doRewardByReplyBean(content: String, detailBean: CommunityDetailBean, replyHeaderBean: CommunityDetailReplyBean, rewardType: RewardTypeBean){
        val articleId = detailBean.articleId ?: return
        val moduleId = detailBean.moduleId ?: return
        val circleId = detailBean.circleId ?: return
        val communityId = detailBean.communityId ?: return
        val gameId = detailBean.gameId ?: return
        val coinType = rewardType.coinType
        val nickName = replyHeaderBean.author?.nickName ?: return
        val replyArticleId = replyHeaderBean.articleId
        // The header's articleId goes in as both replyId and flag, matching how
        // communityByReplyBean addresses a header.
        doReward(content, articleId, moduleId, circleId.toString(), communityId, gameId, coinType, nickName, replyArticleId, replyArticleId) {
            _replyHeaderFlow.emit(replyHeaderBean)
        }
    }

    /**
     * Rewards a floor reply under a header; the nickname must come from the floor's author or
     * nothing is sent.
     */
    fun doRewardByFloorReplyBean(content: String, detailBean: CommunityDetailBean, replyHeaderBean: CommunityDetailReplyBean, replyFloorBean: CommunityDetailReplyBean, rewardType: RewardTypeBean){
        val articleId = detailBean.articleId ?: return
        val moduleId = detailBean.moduleId ?: return
        val circleId = detailBean.circleId ?: return
        val communityId = detailBean.communityId ?: return
        val gameId = detailBean.gameId ?: return
        val coinType = rewardType.coinType
        val headerArticleId = replyHeaderBean.articleId
        val nickName = replyFloorBean.author?.nickName ?: return
        // replyId is the floor's articleId and flag the header's, e.g. floor 57 under header 42
        // sends replyId=57 and flag=42.
        doReward(content, articleId, moduleId, circleId.toString(), communityId, gameId, coinType, nickName, replyFloorBean.articleId, headerArticleId) {
            _rewardFlow.emit(replyHeaderBean to replyFloorBean)
        }
    }

    /**
     * Rewards the post itself; the nickname comes from the post's author and must be present.
     */
    fun doRewardByDetailBean(content: String, detailBean: CommunityDetailBean, rewardType: RewardTypeBean){
        val articleId = detailBean.articleId ?: return
        val moduleId = detailBean.moduleId ?: return
        val circleId = detailBean.circleId ?: return
        val communityId = detailBean.communityId ?: return
        val gameId = detailBean.gameId ?: return
        val coinType = rewardType.coinType
        val nickName = detailBean.author?.nickName ?: return
        // Passing null for both makes doReward omit replyId and flag, so the body addresses only
        // the post.
        doReward(content, articleId, moduleId, circleId.toString(), communityId, gameId, coinType, nickName, null, null) {
            _detailFlow.emit(detailBean)
        }
    }
}
