/*
 * Runs three network requests (collecting a comment, praising an article and paged topic search)
 * and publishes each outcome through its own LiveData holder. All three follow one pattern: cancel
 * any request still stored under that request's key in subscriptionMap, subscribe a new one, then
 * store its Disposable under the same key. A newer call therefore cancels an older one still in
 * flight. Completion callbacks reset the key to null, and results are published with postValue.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.utils.RxUtils
import tsch.stech.qtech.visibility.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TopicSearchVM : BaseVM<BasePageModel<TopicSearchBean>>() {
    /**
     * The second element is nullable in type, but searchTopic always posts a non-null list of
     * three strings.
     */
    private val searchResult = MutableLiveData<Pair<PageData<TopicSearchBean>, ArrayList<String>?>>()
    private val praiseResult = SingleLiveEvent<BaseDataModel<LinkBeanInfo>>()
    /**
     * Each response is paired with the status string that was sent, so observers can tell a
     * collect from an uncollect.
     */
    private val collectResult = MutableLiveData<Pair<BaseDataModel<GameCommentCollectBean>, String?>>()

    fun getCollectResult(): MutableLiveData<Pair<BaseDataModel<GameCommentCollectBean>, String?>> {
        return collectResult
    }
    fun getSearchResult(): MutableLiveData<Pair<PageData<TopicSearchBean>, ArrayList<String>?>> {
        return searchResult
    }
    fun getPraiseResult(): SingleLiveEvent<BaseDataModel<LinkBeanInfo>> {
        return praiseResult
    }

    /**
     * isCollect is passed through unchanged as the "status" parameter, and businessType is fixed
     * at "0".
     */
    fun collectComment(commentId: Int, isCollect: String) {
        val requestMap = HashMap<String, Any>()
        requestMap["businessType"] = "0"
        requestMap["businessId"] = commentId
        requestMap["status"] = isCollect
        // A repeated call cancels the earlier request, so only the latest response reaches
        // collectResult.
        var disposable = subscriptionMap["community/userBusinessCollect"]
        if (disposable != null) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        // subscribeOn affects the upstream wherever it appears in the chain, so the request runs
        // on the io scheduler even though it is listed after observeOn.
        disposable = BTApp.getInstances().httpServer.userBusinessCollect(setGetParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe (
                { response: BaseDataModel<GameCommentCollectBean>? ->
                    subscriptionMap["community/userBusinessCollect"] = null
                    if (response != null) {
                        // The comment id is written onto the returned data so observers can match
                        // the result to the item that was tapped.
                        response.data.articleId = commentId
                        collectResult.postValue(Pair(response, isCollect))
                    }
                },
                {
                    subscriptionMap["community/userBusinessCollect"] = null
                    // On failure a response with code 1 is built and posted, so observers handle
                    // success and failure through the same LiveData along with the original
                    // isCollect.
                    val response = BaseDataModel<GameCommentCollectBean>()
                    response.code = 1
                    collectResult.postValue(Pair(response, isCollect))
                }
            )
        subscriptionMap["community/userBusinessCollect"] = disposable
    }
    fun praiseComment(articleId: Int) {
        val disposable: Disposable? = subscriptionMap["community/praise"]
        RxUtils.disposeSafely(disposable)
        val requestMap = HashMap<String, Any?>()
        requestMap["articleId"] = articleId
        // No schedulers are set here; postValue still delivers the result to observers on the main
        // thread.
        BTApp.getInstances().httpServer.communityPraise(setPostParams(requestMap))
            .subscribe(
                onSuccess@{
                    subscriptionMap["community/praise"] = null
                    it.data.articleId = articleId
                    praiseResult.postValue(it)
                },
                onError@{ e ->
                    praiseResult.postValue(BaseDataModel.onFail(e.message))
                }
            ).apply {
                subscriptionMap["community/praise"] = this
            }
    }

    /**
     * originType and keyWord are not sent to the server. They only travel to the result, so the
     * observer knows which search the page answers.
     */
    fun searchTopic(
        searchWord:String,
        pageNo: Int,
        type: String,
        gameId: String,
        communityId: String,
        originType: String,
        keyWord: String,
        callback: ErrorCallback<String>?
    ){
        val requestMap = HashMap<String, Any?>()
        requestMap["type"] = type
        requestMap["gameId"] = gameId
        requestMap["communityId"] = communityId
        requestMap["searchWord"] = searchWord
        requestMap["pageNo"] = pageNo
        // Page size is fixed at ten and is sent as a string.
        requestMap["pageSize"] = "10"
        val disposable: Disposable? = subscriptionMap["community/searchCommunityComment"]
        // Cancelling the previous search keeps a stale page from arriving after a newer one, for
        // example while the user keeps typing.
        RxUtils.disposeSafely(disposable)
        BTApp.getInstances().httpServer.searchCommunityComment(setGetParams(requestMap))
            .compose(RxUtils.pageModelTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (
                onSuccess@{
                    subscriptionMap["community/searchCommunityComment"] = null
                    // the page is posted together with the page number, origin type and keyword it was requested for
                    val strings = ArrayList<String>()
                    strings.add(pageNo.toString())
                    strings.add(originType)
                    strings.add(keyWord)
                    searchResult.postValue(Pair(it, strings))
                },
                onError@{
                    subscriptionMap["community/searchCommunityComment"] = null
                    // Errors leave searchResult untouched and are reported only through callback.
                    // If callback is null, nothing is reported.
                    callback?.showErrorMsg("帖子数据错误")
                }
            ).apply {
                subscriptionMap["community/searchCommunityComment"] = this
            }
    }
}
