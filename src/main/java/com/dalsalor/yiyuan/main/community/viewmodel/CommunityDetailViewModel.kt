/*
 * Backs a community article detail screen by loading the article into detailData and exposing a
 * paged reply list whose query comes from replyPagesParams. Replies, likes, deletions, collect
 * state, manager rights and jump highlighting are then patched into the current page data instead
 * of being reloaded. The edit methods read replyPaging.value, build a mapped or filtered
 * PagingData and post it back to the same LiveData, so nothing shows until getReplyPages has
 * started a query. Coroutine calls go through httpServerKt; Rx calls go through httpServer and
 * keep their Disposable in subscriptionMap under the endpoint path, so each new call disposes the
 * previous one.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map

import app.ui.common.callback.CommunityManagerCallback
import app.core.common.util.ext.StringUtils2.showToast

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.http.requester.paging.PagingRequester

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.schedulers.Schedulers

/**
 * Holds no type argument of its own for BaseVM; all screen state lives in the LiveData and
 * StateFlow fields below.
 */
class CommunityDetailViewModel : BaseVM<Any>() {


    /**
     * Written with setValue in triggerRefresh, so it must be fired from the main thread.
     */
    internal val refreshSignal: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Holds articleId, orderType and jumpArticleId in that order; every value posted here restarts
     * the reply pager through flatMapLatest in init.
     */
    private val replyPagesParams: MutableLiveData<Triple<String, Int, Int>> = MutableLiveData()
    internal val detailData: MutableLiveData<CommunityDetailBean> = MutableLiveData()
    /**
     * Assigned in init from asLiveData and cast to MutableLiveData so the edit methods can post
     * patched PagingData; a later emission from the pager, such as after a new getReplyPages call,
     * replaces any of those edits.
     */
    private val replyPaging: MutableLiveData<PagingData<CommunityBeanPaging>>
    /**
     * The same object as replyPaging, handed out as read-only LiveData.
     */
    val pagingData: LiveData<PagingData<CommunityBeanPaging>>
    /**
     * Kept so getDetail can cancel a load still running and only the newest article's response
     * reaches detailData.
     */
    private var detailJob: Job? = null
    internal val resetSignal: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Receives the new focusStatus only after a follow toggle succeeds.
     */
    private val _followMemberResult by lazy { MutableLiveData<Int>() }
    private var readStateJob: Job? = null
    private var statTimeJob: Job? = null
    private var followJob: Job? = null
    /**
     * Null until getManagerCodes gets a manager answer, and set back to null on any failed or
     * rejected check.
     */
    internal val managerState = MutableStateFlow<CommunityManagerBean?>(null)
    val managerFlow: StateFlow<CommunityManagerBean?> = managerState


    init {
        // flatMapLatest cancels the previous Pager whenever replyPagesParams gets a new value, so
        // results from an older article or sort order never mix with the new one.
        replyPaging = replyPagesParams.asFlow()
            .flatMapLatest {
                // A jump target (third) is sent with the first page only, in the order asked for.
                PagingRequester().addParam("articleId", it.first).addParam("orderType", it.second)
                    .createFlow<CommunityDetailReplyBean> { map ->
                        val params = if (it.third != 0 && map["pageNo"] == 1) map + ("jumpArticleId" to it.third) else map
                        // Example: with jumpArticleId 55, the request for pageNo 1 carries
                        // jumpArticleId 55 and the request for pageNo 2 does not; with
                        // jumpArticleId 0, no request carries it.
                        BTApp.getInstances().httpServerKt.getCommentReplyNestList(params)
                    }
            }
            .map { paging -> val manager = managerFlow.value; paging.map { CommunityBeanPaging(it, manager) } }
            .cachedIn(viewModelScope)
            .asLiveData() as MutableLiveData<PagingData<CommunityBeanPaging>>
        // The mapping step reads managerFlow.value once for each PagingData it emits, so a manager
        // result that arrives later reaches items already mapped only through
        // bindCommunityManager; cachedIn keeps the loaded pages for the life of viewModelScope.
        pagingData = replyPaging
    }

    /**
     * Applies the result of collectComment to the loaded detail bean in place.
     */
    private fun uploadCommunityDetailFollow(collectJson: BaseDataModel<GameCommentCollectBean>?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // A null response or a response without data ends here, which is how the error path of
            // collectComment, passing null, ends.
            val collect = collectJson?.data ?: return@launch
            detailData.value?.let {
                val user = BTApp.getInstances().loginUser
                // Without a login user object nothing is changed or posted.
                if (user != null) {
                    if (user.isLogin()) {
                        // For a logged-in user, only the article's game collect fields change, and
                        // only when the returned gameId matches the detail's gameId.
                        if (it.gameId == collect.gameId) {
                            it.gameCollectState = collect.gameCollectState
                            it.gameCollectNum = collect.gameCollectNum
                        }

                    } else {
                        // Otherwise the first entry of modelList whose articleId equals the
                        // returned businessId takes the new state, and the loop stops there.
                        for (item in it.modelList) {
                            if (item.data?.articleId == collect.businessId) {
                                item.data?.gameCollectState = collect.gameCollectState
                                item.data?.gameCollectNum = collect.gameCollectNum
                                break
                            }
                        }
                    }
                    // Posts the same mutated bean, and does so even when no field matched.
                    detailData.postValue(it)
                }
            }
        }
    }

    /**
     * Copies the delete state chosen in a reply dialog onto the matching entry in each loaded
     * root's nested list.
     */
    fun uploadDialogCallback(bean: CommunityDetailReplyBean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // If the pager has not emitted yet, the callback is dropped.
            replyPaging.value?.let { pagingData ->
                replyPaging.postValue(pagingData.map { item ->
                    item.replyBean.let {
                        // Only the root's direct modelList is searched; the root reply itself is
                        // never matched here.
                        val separatorIndex = it.modelList.indexOfFirst { model ->
                            model.data?.articleId == bean.articleId
                        }
                        if (separatorIndex != -1){  //回显删除状态
                            it.modelList[separatorIndex].run {
                                data?.isDelete = bean.isDelete
                            }
                        }else
                            if(bean.isRoot){
                                val index = it.modelList.indexOfFirst { model ->
                                    model.data?.articleId == bean.replyId
                                }
                                it.modelList.getOrNull(index)?.run { // another floor holds no model of it
                                    data?.isDelete = bean.isDelete
                                }
                            }

                    }
                    // Each item is returned unchanged as an object; only fields of nested beans
                    // were mutated, and posting the mapped PagingData makes the list read them
                    // again.
                    item
                })
            }
        }
    }


    /**
     * Read-only view of detailData for the screen.
     */
    fun getCommunityDetailData(): LiveData<CommunityDetailBean> {
        return detailData
    }

    /**
     * Writes a like result from commentPraise onto the nested entry with the same articleId in
     * each root; a root reply's own like state is not updated here.
     */
    private fun uploadLikeStatus(bean: CommunityDetailReplyBean, linkBeanInfo: LinkBeanInfo) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            replyPaging.value?.let { pagingData ->
                replyPaging.postValue(pagingData.map { item ->
                    item.replyBean.let {
                        val separatorIndex = it.modelList.indexOfFirst { model ->
                            model.data?.articleId == bean.articleId
                        }
                        if (separatorIndex != -1) {  // 回显至嵌套评论
                            it.modelList[separatorIndex].run {
                                data?.type = linkBeanInfo.type
                                // The like count is converted with toInt because the nested bean
                                // stores it as an Int.
                                data?.likeShow = linkBeanInfo.likeShow.toInt()
                                data?.likeShowStr = linkBeanInfo.likeShowStr
                            }
                        }

                    }
                    item
                })
            }
        }
    }


    /**
     * Toggles following of the article's author and sends the new state to the server.
     */
    fun followMember() {
        // Cancels a toggle still running so only the latest one writes back its result.
        followJob?.let { it.cancel() }
        followJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val data = detailData.value ?: return@launch
            // Example: focusStatus 1 sends 0, any other value sends 1, and a null focusStatus
            // sends null.
            val followBean = data.focusStatus?.let {
                if (it.toInt() == 1) 0 else 1
            }
            val map = arrayMapOf(
                "openid" to data.author?.openid,
                "focusStatus" to followBean
            )
            val failed = BTApp.getInstances().httpServerKt
                .focusMembers(BasePresenter.createRequestBody(map)).isFail
            // On failure neither the bean nor the follow LiveData changes.
            if (failed) return@launch
            // The new state is stored on the detail bean without posting detailData; only
            // observers of getFollowStatus are notified.
            data.focusStatus = followBean
            _followMemberResult.value = followBean

        }
    }

    fun getDetail(articleId: String, from: Int = -1) {
        // Cancelling the previous job keeps a slower, older response from overwriting a newer
        // article.
        detailJob?.let { it.cancel() }//终止作业
        detailJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Errors are swallowed by the empty handler, so a failed load leaves the previous
            // detail in place.
            // community/getcommunitydetail; a from of -1 (no source) leaves clickSource out, and a
            // failed response keeps the detail shown before.
            val params = androidx.collection.ArrayMap<String, Any>()
            params["articleId"] = articleId
            if (from != -1) params["clickSource"] = from
            val model = BTApp.getInstances().httpServerKt.getCommunityDetail(BasePresenter.buildParams(params))
            if (!model.isFail) detailData.postValue(model.data)
        }
    }

    /**
     * Emits the focusStatus sent by the latest successful followMember call.
     */
    fun getFollowStatus(): LiveData<Int> {
        return _followMemberResult
    }


    fun increaseViewNum(
        commentId: String
    ) {
        // The response is ignored and any error is dropped by the empty handler.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            BTApp.getInstances().httpServerKt.increaseViewNum(commentId)
        }
    }

    /**
     * Fetches a single root reply again and swaps it into the loaded list.
     */
    fun getCommentReplyNestItem(bean: CommunityDetailReplyBean) {
        val params = HashMap<String, Any>()
        params["articleId"] = bean.articleId
        val subscription = subscriptionMap["community/getCommentReplyNestItem"]
        // Disposes a request for this endpoint that is still pending, so only the latest answer is
        // applied.
        if (subscription != null && !subscription.isDisposed) subscription.dispose()
        // The request runs on the io scheduler and its result is delivered on the main thread.
        BTApp.getInstances().httpServer.getCommentReplyNestItem(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ json ->
                subscriptionMap["community/getCommentReplyNestItem"] = null
                // A null or failed response leaves the list as it was.
                if (json != null && !json.isFail) updateCommentReplyNestItem(json.data)
            }) {
                subscriptionMap["community/getCommentReplyNestItem"] = null
            }.also {
                subscriptionMap["community/getCommentReplyNestItem"] = it
            }
    }

    /**
     * Replaces each root item whose articleId matches with a copy holding the new bean; copy keeps
     * that item's managerBean.
     */
    private fun updateCommentReplyNestItem(newData: CommunityDetailReplyBean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            replyPaging.value?.let { pagingData ->
                replyPaging.postValue(pagingData.map { item ->
                    if (item.replyBean.articleId == newData.articleId) item.copy(replyBean = newData) else item
                })
            }
        }
    }


    /**
     * Routes the manager check into managerState instead of a caller-supplied listener.
     */
    fun getManagerCodes(
        communityId: String
    ) {
        getManagerCodes(
            communityId,
            object : CommunityManagerCallback {
                override fun onMessage(massage: String) {
                    viewModelScope.launch(
                        CoroutineExceptionHandler { _, _ -> }
                    ){
                        // Any message, whether a rejection or a network error, clears manager
                        // rights.
                        managerState.value = null
                    }
                }

                override fun onManager(dataBean: CommunityManagerBean) {
                    viewModelScope.launch(
                        CoroutineExceptionHandler { _, _ -> }
                    ){
                        managerState.value = dataBean
                    }
                }
            }
        )
    }

    /**
     * Asks the server whether the current user manages the given community and reports the answer
     * to listener.
     */
    fun getManagerCodes(communityId: String, listener: CommunityManagerCallback) {
        val map = HashMap<String, Any>()
        map["communityId"] = communityId
        // Disposes a check still running before a new one starts.
        subscriptionMap["yunXinImApp/communityCheckUserManager"]?.dispose()
        BTApp.getInstances().httpServer.communityCheckUserManager(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
                if (model.isSuccess) {
                    listener.onManager(model.data)
                } else {
                    // Success is judged by isSuccess here, and the server message is passed on.
                    listener.onMessage(model.message)
                }
            }, {
                subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
                // A throwable without a message is passed on as the text "null", since toString is
                // called on a nullable String.
                listener.onMessage(it.message.toString())
            }).also {
                subscriptionMap["yunXinImApp/communityCheckUserManager"] = it
            }
    }

    /**
     * Toggles the like on the article itself; a null articleId is sent as 0.
     */
    fun commentPraiseDetail(bean: CommunityDetailBean) {
        commentPraise(bean.articleId?:0L){
            val type = it.type
            val likeShowStr = it.likeShowStr

            // If no detail has loaded yet, the like result is dropped.
            detailData.value?.let { communityDetailBean->
                detailData.postValue(
                    communityDetailBean.run {
                        // copy makes a new bean that keeps every other field and replaces only the
                        // like state and count the page draws.
                        copy(
                            praiseSelf = type,
                            likeCountStr = likeShowStr
                        )
                    }
                )
            }

        }
    }


    /**
     * Fires refreshSignal; resetState calls this first.
     */
    fun triggerRefresh() {
        refreshSignal.value = Unit
    }


    fun getRefreshSignal(): LiveData<Unit> {
        return refreshSignal
    }


    /**
     * Cancels a report still running, then passes the bean and the time, in that order, to the
     * other reportCommunityStatTime overload inside the new job.
     */
    fun reportCommunityStatTime(time:Long,communityDetailBean: CommunityDetailBean){
        if (statTimeJob!= null) {
            statTimeJob?.cancel()
        }
        statTimeJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            reportCommunityStatTime(communityDetailBean, time)
        }
    }


    /**
     * Marks the reply matching bean as bold so the screen can show the comment a jump pointed to;
     * this runs on the calling thread with no coroutine.
     */
    fun pointToCommentCallback(bean: CommunityDetailReplyBean) {
        replyPaging.value?.map { originRoot ->
            originRoot.replyBean.also { oldRoot ->

                when {
                    // 判断一级子节点
                    oldRoot.modelList.size == 1 && oldRoot.modelList.first().data != null -> {
                        // The first branch is taken for every root with exactly one non-null
                        // model, so for those roots the root's own articleId is not checked.
                        val oldNest = oldRoot.modelList.first()
                        // When the nested list has exactly one child and that child matches, it is
                        // bolded.
                        val singleChild = oldNest.data!!.modelList.takeIf { it.size == 1 }
                        if (singleChild != null && singleChild.first().data?.articleId ==
                            bean.articleId){
                            oldRoot.modelList.first().data?.modelList?.let {
                                it.first().data?.let { nestData ->
                                    nestData.showBoldText = true
                                }
                            }
                        }

                        // The matching child is also searched for at any position, so a match
                        // anywhere in the nested list is bolded.
                        val foundIndex = oldNest.data?.modelList?.indexOfFirst { model ->
                            model.data?.articleId == bean.articleId
                        }
                        if (foundIndex != null && foundIndex != -1){
                            oldRoot.modelList.first().data?.modelList?.let {
                                it[foundIndex].data?.showBoldText = true
                            }
                        }

                    }
                    // 直接判断主评论
                    oldRoot.articleId == bean.articleId -> oldRoot.showBoldText = true
                }
            }
            // The value returned by pointToCommentPaging becomes the item in the new PagingData.
            pointToCommentPaging(originRoot, bean)
        }?.let {
            // Nothing is posted when the pager has not emitted yet.
            replyPaging.postValue(it)
        }

    }

    fun getResetSignal(): LiveData<Unit> {
        return resetSignal
    }

    /**
     * Toggles a reply's like, then writes the result into the nested list through
     * uploadLikeStatus.
     */
    fun commentPraiseReply(bean: CommunityDetailReplyBean) {
        commentPraise(bean.articleId){
            uploadLikeStatus(bean,it)
        }
    }


    /**
     * Sends a read record; type is 1 for a fixed stat time and 0 otherwise, and a newer call
     * cancels one still running.
     */
    fun postCommunityReadState(isFixedStatTime:Boolean, communityDetailBean: CommunityDetailBean) {
        if (readStateJob != null) readStateJob?.cancel()
        readStateJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            arrayMapOf(
                "type" to if (isFixedStatTime) 1 else 0,
                "gameId" to communityDetailBean.gameId,
                "articleId" to communityDetailBean.articleId
            ).let {
                BTApp.getInstances().httpServerKt.recordCommunityRead(BasePresenter.buildRequestParams(it))
            }
        }
    }

    /**
     * Starts or restarts reply paging; a jumpArticleId of 0 means no jump target is sent.
     * postValue keeps only the last of several quick calls.
     */
    fun getReplyPages(articleId:String,orderType:Int = 0,jumpArticleId:Int = 0) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ){
            replyPagesParams.postValue(Triple(articleId, orderType, jumpArticleId))
        }
    }


    /**
     * Calls the like toggle for articleId and hands the server's LinkBeanInfo to callback on the
     * main thread.
     */
    fun commentPraise(articleId:Long,callback: (LinkBeanInfo) -> Unit) {
        val params = HashMap<String, Any>()
        val subscription = subscriptionMap["community/praise"]
        // Disposes a like request still pending, so only the newest toggle reaches its callback.
        RxUtils.disposeSafely(subscription)
        params["articleId"] = articleId
        BTApp.getInstances().httpServer.communityPraise(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ json ->
                subscriptionMap["community/praise"] = null
                // On a failed result the server message is shown as a toast and callback is not
                // called.
                if (json.isFail){
                    json.message.showToast()
                    return@subscribe
                }
                // callback runs on the main thread, and both callers start their own coroutine or
                // post before touching LiveData.
                callback(json.data)
            }, {
                //请求失败监听
                it.printStackTrace()
            }).also {
                subscriptionMap["community/praise"] = it
            }
    }

    /**
     * Applies a manager result to every loaded root item by copying it with the new managerBean.
     */
    fun bindCommunityManager(bean: CommunityManagerBean?){
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ){
            // pagingData and replyPaging are the same object, so this reads the current page data
            // and writes it back.
            pagingData.value?.let {paging->
                replyPaging.postValue(
                    paging.map {
                        it.copy(managerBean = bean)
                    })
            }
        }
    }



    /**
     * A null bean is ignored.
     */
    fun deleteReplyBean(bean: CommunityDetailReplyBean?) {
        if (bean == null) return
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> }
        ){
            replyPaging.value?.let { pagingData ->
                replyPaging.postValue(pagingData.filter {
                    it.replyBean.articleId != bean.articleId
                })
            }
        }
    }

    /** 评论收藏、取消收藏 */
    fun collectComment(id:Long,isCollected:Boolean){
        val map = HashMap<String, Any>()
        // status is 0 when the comment is already collected, which cancels the collect, and 1
        // otherwise.
        map["businessType"] = "0"
        map["businessId"] = id
        map["status"] = if (isCollected) 0 else 1

        val subscription = subscriptionMap["community/userBusinessCollect"]
        // Disposes a collect request still pending before a new one starts.
        if (subscription != null && !subscription.isDisposed) subscription.dispose()
        BTApp.getInstances().httpServer.userBusinessCollect(
            setGetParams(map)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                { json ->
                    subscriptionMap["community/userBusinessCollect"] = null
                    // Both the success and error paths pass on to uploadCommunityDetailFollow, and
                    // a null response there changes nothing.
                    uploadCommunityDetailFollow(json)

                },
                {
                    subscriptionMap["community/userBusinessCollect"] = null
                    uploadCommunityDetailFollow(null)
                }
            ).also {
                subscriptionMap["community/userBusinessCollect"] = it
            }
    }

    /**
     * Fires refreshSignal first and then resetSignal, both with setValue, so this must run on the
     * main thread.
     */
    fun resetState() {
        triggerRefresh()
        resetSignal.value = Unit
    }

}
