/*
 * Backs a reply-detail screen. Posting an (article id, highlight id) pair starts a paged load, and
 * each item is wrapped with the current manager bean into CommunityBeanPaging. Delete and like
 * actions change the loaded list by mapping or filtering the cached PagingData and posting it
 * back. A fresh copy of a single reply and header likes go out on replyFlow instead. The Rx
 * requests are stored in subscriptionMap under fixed keys, so a new call disposes the one still
 * running.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import tsch.stech.sq.analytics.ToastUtil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.http.requester.paging.PagingRequester
import com.dalsalor.yiyuan.utils.RxUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommunityReplyDetailViewModel : BaseVM<Any>() {

    /**
     * Has no replay, so a reply emitted while nothing collects is lost.
     */
    private val mutableReplyFlow = MutableSharedFlow<CommunityDetailReplyBean>()
    val replyFlow: SharedFlow<CommunityDetailReplyBean> = mutableReplyFlow

    /**
     * The first value is the article id and the second is the comment id to highlight; a second
     * value of zero or less means no highlight.
     */
    private val replyDetailRequest = MutableLiveData<Pair<String, Int>>()
    /**
     * Read each time the paging flow emits a new PagingData, so bindUserManager only affects items
     * from later loads or refreshes.
     */
    private val mutableManagerFlow = MutableStateFlow<CommunityManagerBean?>(null)
    val managerFlow: StateFlow<CommunityManagerBean?> = mutableManagerFlow
    /**
     * Local edits post changed PagingData straight into this LiveData; the next emission from the
     * paging flow replaces them.
     */
    private val _communityReplyDetailLivedata: MutableLiveData<PagingData<CommunityBeanPaging>>
    val pagingLiveData: LiveData<PagingData<CommunityBeanPaging>>

    init {
        // flatMapLatest cancels the previous article's paging stream whenever a new request pair
        // arrives.
        val pagingFlow = replyDetailRequest.asFlow().flatMapLatest { replyDetailBean ->
            PagingRequester().addParam("articleId", replyDetailBean.first).createFlow {
                var params = it
                // Highlight the target comment on the first page only
                if (replyDetailBean.second > 0 && it["pageNo"] == 1) {
                    // Example: for the pair ("a", 7), page 1 is sent with highlightCommentId=7 and
                    // page 2 is sent without it; the change goes into a copy, so the original
                    // params stay as they were.
                    params = it.toMutableMap().apply { put("highlightCommentId", replyDetailBean.second) }
                }
                BTApp.getInstances().httpServerKt.getCommentReplyNestDetail(params)
            }.map { pagingData ->
                val managerBean = managerFlow.value
                pagingData.map { communityDetailReplyBean ->
                    CommunityBeanPaging(communityDetailReplyBean, managerBean)
                }
            }
        }
        // cachedIn keeps loaded pages for the life of the ViewModel, so collectors that subscribe
        // again do not reload from the network.
        _communityReplyDetailLivedata = pagingFlow.cachedIn(viewModelScope).asLiveData() as MutableLiveData<PagingData<CommunityBeanPaging>>
        pagingLiveData = _communityReplyDetailLivedata
    }

    fun getReplyDetailPages(bean: Pair<String, Int>) {
        viewModelScope.launch {
            // Posting the same pair again still starts a fresh load, because asFlow emits every
            // value that is set.
            replyDetailRequest.postValue(bean)
        }
    }

    // 仅仅处理被选中的回复
    fun pointToCommentCallback(bean: CommunityDetailReplyBean) {
        // Before any page has loaded there is nothing to update, and the call does nothing.
        val old = _communityReplyDetailLivedata.value ?: return
        // Every item whose articleId equals the bean's is swapped for the bean, and the manager
        // bean on that item is kept.
        val new = old.map {
            if (it.replyBean.articleId != bean.articleId){
                return@map it
            }
            it.copy(replyBean = bean)
        }

        _communityReplyDetailLivedata.postValue(new)
    }

    fun deleteReplyBean(bean: CommunityDetailReplyBean?) {
        if (bean == null) {
            return
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val old = _communityReplyDetailLivedata.value ?: return@launch
            // Removes every loaded item with a matching articleId.
            val new = old.filter {
                it.replyBean.articleId != bean.articleId
            }
            _communityReplyDetailLivedata.postValue(new)
        }
    }

    /**
     * The result goes to replyFlow and does not touch the paged list.
     */
    fun getCommentReplyNestItem(bean: CommunityDetailReplyBean) {
        val hashMap = HashMap<String, Any?>()
        hashMap["articleId"] = bean.articleId
        // 每次都重新设置监听，清除之前的监听
        subscriptionMap["community/getCommentReplyNestItem"]?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        val subscription  = BTApp.getInstances()
            .httpServer
            .getCommentReplyNestItem(setGetParams(hashMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { baseDataModel ->
                    subscriptionMap["community/getCommentReplyNestItem"] = null
                    // A null or failed response is dropped with no update; the subscription slot
                    // has already been cleared.
                    if (baseDataModel == null || baseDataModel.isFail) {
                        return@subscribe
                    }
                    updateCommentReplyNestItem(baseDataModel.data)
                },
                {
                    subscriptionMap["community/getCommentReplyNestItem"] = null
                }
            )

        subscriptionMap["community/getCommentReplyNestItem"] = subscription
    }

    private fun updateCommentReplyNestItem(
        newBean: CommunityDetailReplyBean
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            mutableReplyFlow.emit(newBean)
        }
    }

    /**
     * Copies the server's like state into the matching list item. If the toInt conversion throws,
     * the handler prints the error and the list stays unchanged.
     */
    private fun uploadLikeStatus(bean: CommunityDetailReplyBean, linkBeanInfo: LinkBeanInfo) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val old = _communityReplyDetailLivedata.value ?: return@launch
            val result = old.map {
                if (it.replyBean.articleId != bean.articleId) {
                    it
                } else {
                    val replyBean = it.replyBean.copy(
                        praiseSelf = linkBeanInfo.type,
                        likeNum = linkBeanInfo.likeShow.toInt(),
                        likeCountStr = linkBeanInfo.likeShowStr
                    )
                    it.copy(
                        replyBean = replyBean
                    )
                }
            }
            _communityReplyDetailLivedata.postValue(result)
        }
    }

    fun bindUserManager(bean: CommunityManagerBean?) {
        viewModelScope.launch {
            // A StateFlow ignores a value equal to the current one, so binding the same manager
            // twice emits nothing new.
            mutableManagerFlow.emit(bean)
        }
    }

    // 评论点赞
    fun commentPraise(bean: CommunityDetailReplyBean) {
        // A null info means the request failed, so the list is left as it was.
        commentPraise(bean) { info ->
            info ?: return@commentPraise
            uploadLikeStatus(bean, info)
        }
    }

    // 楼中楼点赞
    fun commentHeaderPraise(bean: CommunityDetailReplyBean) {
        // Header likes update the reply through replyFlow and not through the paged list.
        commentPraise(bean) { info ->
            info ?: return@commentPraise

            viewModelScope.launch {
                val type = info.type
                val likeNum = info.likeShow.toInt()
                val likeCount = info.likeShowStr
                // Emits only if the type, count or count text differs from the bean; if all three
                // match, nothing is sent.
                if (type != bean.praiseSelf || likeNum != bean.likeNum || likeCount != bean.likeCountStr) {
                    val newReplyBean = bean.copy(
                        praiseSelf = type,
                        likeNum = likeNum,
                        likeCountStr = likeCount
                    )
                    mutableReplyFlow.emit(newReplyBean)
                }
            }
        }
    }

    // 点赞人气接口
    private fun commentPraise(
        bean: CommunityDetailReplyBean,
        requesterStatus: (LinkBeanInfo?) -> Unit,
    ) {
        val params: MutableMap<String, Any?> = HashMap()

        // Disposes any praise request still running, so with rapid taps only the last request's
        // callback runs.
        RxUtils.disposeSafely(subscriptionMap["community/praise"])
        params["articleId"] = bean.articleId

        val subscription = BTApp.getInstances()
            .httpServer
            .communityPraise(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    subscriptionMap["community/praise"] = null
                    // A failed response only shows the server message and never calls
                    // requesterStatus; a transport error shows a toast and calls it with null.
                    if (it.isFail) {
                        ToastUtil.qtech(it.message)
                        return@subscribe
                    }
                    requesterStatus(it.data)
                },
                {
                    ToastUtil.qtech("网络异常！")
                    requesterStatus(null)
                }
            )
        subscriptionMap["community/praise"] = subscription
    }
}
