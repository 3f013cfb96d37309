/*
 * Backs a game detail screen: each public method requests one kind of data from the HTTP server
 * and publishes the result, or a failure marker, into its own LiveData for the UI to observe. The
 * Rx-based methods share `subscriptionMap` through a common pattern. Each builds a params map,
 * disposes any request still stored under its endpoint key, stores the new Disposable under that
 * key, and usually clears the key in the callbacks. Calling a method again while its request is
 * pending therefore cancels the earlier request, so only the latest result is posted.
 * `sendComment` and `getCommentGuide` instead run suspend calls in `viewModelScope`, and
 * related-game results are handed to `setData` rather than a field here.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.Gift648Code
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.game.CommentGiftBean
import com.dalsalor.yiyuan.bean.game.GameInfoDownTipsBean
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.TaskUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import tsch.stech.qtech.case_.crash.CrashReporter
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.sq.analytics.ToastUtil

/**
 * Typed on `GameRelateResult`, the payload that `getRelateData` passes to `setData` when the
 * server reports code 0.
 */
class GameInfoVM : BaseVM<GameRelateResult>() {
    private val TAG = "GameInfoVM"

    /**
     * Mutable backing field; observers outside the module read it through
     * `commentGuideListLiveData`, and only `getCommentGuide` writes it, via `postValue`.
     */
    internal val _commentGuideList by lazy { MutableLiveData<List<AppCommentGuideBean>>() }
    val commentGuideListLiveData: LiveData<List<AppCommentGuideBean>>
        get() = _commentGuideList

    /**
     * Starts as false, so the guide hint stays hidden until `getCommentGuide` succeeds with a
     * non-empty list.
     */
    internal val _commentGuideHintVisible by lazy { MutableLiveData(false) }
    val commentGuideHintVisibleLiveData: LiveData<Boolean>
        get() = _commentGuideHintVisible

    /**
     * Fed by both `getGameComment` overloads when `isDetail` is false, and also on any error from
     * them; an error posts an empty `GameCommentBean`, even for detail requests.
     */
    val commentLiveData: MutableLiveData<GameCommentBean> by lazy { MutableLiveData() }
    val sendComment: MutableLiveData<BaseDataModel<CommentIdBean>> by lazy { MutableLiveData() }
    val commentDetail: MutableLiveData<MessageReplayBean> by lazy { MutableLiveData() }
    /**
     * Receives only successful detail requests, which always ask for page 1.
     */
    val detailLiveData: MutableLiveData<GameCommentBean> by lazy { MutableLiveData() }
    val uploadImg: MutableLiveData<BaseDataListModel<String>> by lazy { MutableLiveData() } //上传图片结果
    val deleteBean: MutableLiveData<ApiResponse2> by lazy { MutableLiveData() }
    val agreeComment: MutableLiveData<TopicLikeBean> by lazy { MutableLiveData() }
    val enterChartRoom: MutableLiveData<String> by lazy { MutableLiveData() }     //聊天室

    /**
     * Sent as `pageNo` for non-detail comment requests; nothing in this class advances it, so the
     * caller must set the page before each request.
     */
    var commentPage: Int = 1
    /**
     * Page size shared by both comment overloads; `getRelateData` sends its own literal 10.
     */
    private val pageSize = 10

    val gift648Info: MutableLiveData<BaseDataModel<Gift648InfoBean>> by lazy { MutableLiveData() } //648活动

    val recGift648: MutableLiveData<BaseDataModel<Gift648Code>> by lazy { MutableLiveData() } //领取648礼包

    val welfareCommunity: MutableLiveData<BaseDataListModel<GameWelfareCommunityBean>> by lazy { MutableLiveData() } //福利社区

    val gameInfoDownLoadTips: MutableLiveData<BaseDataModel<GameInfoDownTipsBean>> by lazy { MutableLiveData() } //提示弹窗

    val gameCommentGift: MutableLiveData<BaseDataModel<CommentGiftBean>> by lazy { MutableLiveData() } // 是否有评论礼包


    val gameDetailTag: MutableLiveData<BaseDataListModel<GameInfoTagBean>> by lazy { MutableLiveData() } // 游戏详情 tag

    val giftWelfareLiveData: MutableLiveData<BaseDataListModel<GiftWelfareBean>> by lazy { MutableLiveData() }
    val get648GiftLiveData: MutableLiveData<BaseDataModel<Get648Bean>> by lazy { MutableLiveData() }

    /**
     * On failure, posts a `TopicLikeBean` with code -1 and placeholder data, so the observer can
     * tell a failed like from a successful one.
     */
    fun likeComment(commentId: Int) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["commentId"] = commentId
        val disposable = subscriptionMap["comment/praise"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        // Network work runs on the io scheduler and callbacks arrive on the main thread;
        // `postValue` still defers delivery to the main loop.
        val observable = BTApp.instances.getHttpServer().likeComment(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        subscriptionMap["comment/praise"] = observable.subscribe({ topicLikeBean ->
            subscriptionMap["comment/praise"] = null
            topicLikeBean?.let { agreeComment.postValue(it) }
        }) {
            subscriptionMap["comment/praise"] = null
            val response = TopicLikeBean(TopicLikeBean.Data("", -1))
            response.code = -1
            agreeComment.postValue(response)
        }
    }

    /**
     * Launches in `viewModelScope`, so the request is tied to this ViewModel's lifetime. Any
     * exception from the suspend call is caught and posted as `BaseDataModel.onFail` with its
     * message, so `sendComment` observers get a result either way.
     */
    fun sendComment(
        editable: Editable,
        gameId: Int,
        urls: List<String>,
        replyId: Int,
        score: Int,
        ratingLevel: Int,
        isPublic: Boolean,
        isAnonymous: Boolean
    ) {
        viewModelScope.launch {
            val paramsMap: MutableMap<String, Any> = HashMap()
            paramsMap["objId"] = gameId
            // The same `objType` value 2 is sent by both comment-fetch overloads, so posting and
            // listing use one object type.
            paramsMap["objType"] = 2
            // The text is read from the `Editable` when the coroutine body runs, not captured when
            // the method is called.
            paramsMap["content"] = editable.toString()
            paramsMap["replyId"] = replyId
            paramsMap["score"] = score
            paramsMap["level"] = ratingLevel
            // The server receives the flags as 1 or 0 rather than booleans.
            paramsMap["isPublic"] = if (isPublic) 1 else 0
            paramsMap["isAnonymous"] = if (isAnonymous) 1 else 0
            // The `imgs` key is left out entirely when there are no image URLs.
            if (urls.isNotEmpty()) {
                paramsMap["imgs"] = urls
            }
            try {
                sendComment.postValue(BTApp.instances.getHttpServer().sendComment(setPostParams(paramsMap)))
            } catch (e: Exception) {
                sendComment.postValue(BaseDataModel.onFail(e.message))
            }
        }
    }


    /**
     * No schedulers are applied here, so the callback thread depends on the observable from
     * `uploadImages`; `buildUploadBody` receives the URL list and the number 2.
     */
    fun uploadImg(urls: List<String>) {
        //在此处理上传图片业务
        val disposable = subscriptionMap["upload/imagesv2"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val observable = BTApp.instances.getHttpServer().uploadImages(BasePresenter.buildUploadBody(urls, 2))
        subscriptionMap["upload/imagesv2"] = observable.subscribe({ baseListModel ->
            subscriptionMap["upload/imagesv2"] = null
            uploadImg.postValue(baseListModel)

        }) {
            uploadImg.postValue(BaseDataListModel.onFail(it.message))
        }

    }

    //弹窗提示
    fun getDownLoadTipsData(gameId: Int) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["gameId"] = gameId
        val disposable = subscriptionMap["game/getGameDownloadTips"]
        RxUtils.disposeSafely(disposable)

        val observable = BTApp.instances.getHttpServer().getGameDownloadTips(setGetParams(paramsMap))


        subscriptionMap["game/getGameDownloadTips"] = observable.subscribe({
            subscriptionMap["game/getGameDownloadTips"] = null
            gameInfoDownLoadTips.postValue(it)

        }) {
            // An error is reported as a model with code 1 and the throwable's message, rather than
            // leaving observers without an update.
            val onError = BaseDataModel<GameInfoDownTipsBean>().apply {
                code = 1
                message = it.message
            }
            gameInfoDownLoadTips.postValue(onError)
        }

    }

    /**
     * With `isDetail` true, page 1 is requested and the result goes to `detailLiveData`. Otherwise
     * `commentPage` is used and the result goes to `commentLiveData`. For example, `isDetail`
     * false and `commentPage` 3 gives `pageNo` 3, `pageSize` 10 and `orderType` 3. Both overloads
     * use the key `comment/getgamecomment`, so a call to either one disposes a pending request
     * from the other.
     */
    fun getGameComment(objId: Int, isDetail: Boolean) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["objId"] = objId
        paramsMap["objType"] = 2
        if (isDetail) {
            paramsMap["pageNo"] = 1
        } else {
            paramsMap["pageNo"] = commentPage
        }
        paramsMap["orderType"] = 3
        paramsMap["pageSize"] = pageSize
        val disposable = subscriptionMap["comment/getgamecomment"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val observable = BTApp.instances.getHttpServer().getGameComment(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        subscriptionMap["comment/getgamecomment"] = observable.subscribe({ gameCommentBean ->
            subscriptionMap["comment/getgamecomment"] = null
            // A null response posts nothing to either LiveData.
            gameCommentBean?.let {
                if (isDetail) {
                    detailLiveData.postValue(it)
                } else {
                    commentLiveData.postValue(it)
                }
            }
        }) {
            subscriptionMap["comment/getgamecomment"] = null
            commentLiveData.postValue(GameCommentBean())
        }
    }

    /**
     * Only `commentId` is sent; the result, or an empty `MessageReplayBean` on error, goes to
     * `commentDetail`.
     */
    fun getCommentDetail(objId: Int, commentId: Int) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["commentId"] = commentId
        val disposable = subscriptionMap["comment/getcommentdetail"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val observable = BTApp.instances.getHttpServer().getCommentDetail(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        subscriptionMap["comment/getcommentdetail"] = observable.subscribe({ bean ->
            subscriptionMap["comment/getcommentdetail"] = null
            bean?.let { commentDetail.postValue(it) }
        }) {
            subscriptionMap["comment/getcommentdetail"] = null
            commentDetail.postValue(MessageReplayBean())
        }
    }

    //排序-----获取游戏评论
    fun getGameComment(objId: Int, isDetail: Boolean, orderType: Int) {
        // Same flow as the two-argument overload, except `orderType` comes from the caller instead
        // of being fixed at 3.
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["objId"] = objId
        paramsMap["objType"] = 2
        paramsMap["orderType"] = orderType
        if (isDetail) {
            paramsMap["pageNo"] = 1
        } else {
            paramsMap["pageNo"] = commentPage
        }
        paramsMap["pageSize"] = pageSize
        val disposable = subscriptionMap["comment/getgamecomment"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        val observable = BTApp.instances.getHttpServer().getGameComment(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        subscriptionMap["comment/getgamecomment"] = observable.subscribe({ gameCommentBean ->
            subscriptionMap["comment/getgamecomment"] = null
            gameCommentBean?.let {
                if (isDetail) {
                    detailLiveData.postValue(it)
                } else {
                    commentLiveData.postValue(it)
                }
            }
        }) {
            subscriptionMap["comment/getgamecomment"] = null
            commentLiveData.postValue(GameCommentBean())
        }
    }

    /**
     * The raw map is passed without `setGetParams`. On error the key is cleared but nothing is
     * posted, so `gameCommentGift` keeps its previous value.
     */
    fun getHasGameCommentGift(gameId: Int) {

        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["gameId"] = gameId

        val disposable = subscriptionMap["comment/getAppUserCommentGiftStatus"]
        RxUtils.disposeSafely(disposable)

        val observable = BTApp.instances.getHttpServer().getAppUserCommentGiftStatus(paramsMap)
        subscriptionMap["comment/getAppUserCommentGiftStatus"] = observable.subscribe({
            subscriptionMap["comment/getAppUserCommentGiftStatus"] = null
            gameCommentGift.postValue(it)
        }, {
            subscriptionMap["comment/getAppUserCommentGiftStatus"] = null
        })
    }

    //领取648礼包
    fun get648Gift(gameId: Int, bean: GiftWelfareBean) {
        // `receiveType` is taken from the chosen `GiftWelfareBean`, and `pageType` is fixed at 0.
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["gameId"] = gameId
        paramsMap["pageType"] = 0
        paramsMap["receiveType"] = bean.receiveType

        val disposable = subscriptionMap["activity/joinauthactivityv3"]
        RxUtils.disposeSafely(disposable)

        val observable = BTApp.instances.getHttpServer().joinAuthActivity(setPostParams(paramsMap))
        subscriptionMap["activity/joinauthactivityv3"] = observable.subscribe({
            subscriptionMap["activity/joinauthactivityv3"] = null
            // On success, `receiveType`, `giftId` and `voucherId` from the chosen bean are copied
            // onto the response data, so the observer knows which gift was claimed. On a
            // server-side failure, only a message is shown on the main thread and no value is
            // posted.
            if (it.isSuccess) {
                it.data.receiveType = bean.receiveType
                it.data.giftId = bean.giftId
                it.data.voucherId = bean.voucherId
                get648GiftLiveData.postValue(it)
            } else {
                TaskUtils.postToMain { StringUtils2.showMessage(it.message) }
            }
        }) {
            // Transport errors, unlike server-side failures, are posted as `onFail` with the
            // throwable's message.
            get648GiftLiveData.postValue(BaseDataModel.onFail(it.message))
        }
    }

    /**
     * Results go through `setData`, not a LiveData here; a non-zero code or an error only shows
     * the message.
     */
    fun getRelateData(gameId: Int, change: Int, pageNo: Int) {
        val paramsMap = HashMap<String, Any>()
        // A `gameId` of 0 leaves the key out of the request entirely.
        if (gameId != 0) {
            paramsMap["gameId"] = gameId
        }
        paramsMap["change"] = change
        paramsMap["pageNo"] = pageNo
        paramsMap["pageSize"] = 10
        val disposable = subscriptionMap["/appapi/search/hotgame"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val observable = BTApp.instances.getHttpServer().getHotGame(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        subscriptionMap["/appapi/search/hotgame"] = observable.subscribe({ data ->
            subscriptionMap["/appapi/search/hotgame"] = null
            data?.let {
                if (it.code == 0) {
                    setData(it)
                } else {
                    StringUtils2.showMessage(it.message)
                }
            }
        }, {
            subscriptionMap["/appapi/search/hotgame"] = null
            StringUtils2.showMessage(it.message)
        })
    }

    /**
     * Posts the server's list on success, or `BaseDataListModel.onFail` with the error message on
     * failure.
     */
    fun getWelfareCommunity(gameId: Int, businessType: Int) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameId"] = gameId
        paramsMap["businessType"] = businessType

        val disposable = subscriptionMap["game/gameDetail/getActivityList"]
        RxUtils.disposeSafely(disposable)

        val observable =
            BTApp.instances.getHttpServer().getActivityList(setGetParams(paramsMap))
        subscriptionMap["game/gameDetail/getActivityList"] = observable.subscribe({
            subscriptionMap["game/gameDetail/getActivityList"] = null
            welfareCommunity.postValue(it)
        }, { welfareCommunity.postValue(BaseDataListModel.onFail(it.message)) })
    }

    /**
     * Parameters are built with `BasePresenter.toRequestParams` instead of `setGetParams`. The
     * success callback posts the result without clearing the key.
     */
    fun getAll648Gift(gameId: Int) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameId"] = gameId

        val disposable = subscriptionMap["activity/getGameAuthActivityV2"]

        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        //http请求
        val observable = BTApp.instances.getHttpServer().getGameAuthActivity(BasePresenter.toRequestParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        //result
        subscriptionMap["activity/getGameAuthActivityV2"] = observable.subscribe({
            giftWelfareLiveData.postValue(it)
        }, {
            subscriptionMap["activity/getGameAuthActivityV2"] = null
            // The error path shows a toast with the throwable's text appended, posts a list model
            // with code 1, and reports the throwable to `CrashReporter`.
            TaskUtils.postToMain { ToastUtil.show("发生错误$it") }
            giftWelfareLiveData.postValue(BaseDataListModel<GiftWelfareBean>().apply { code = 1 })
            CrashReporter.reportError(it)
        })
    }

    //获取游戏详情tag
    fun getGameInfoTag(gameId: Int) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["gameId"] = gameId

        val disposable = subscriptionMap["game/getGameRankingTagList"]
        RxUtils.disposeSafely(disposable)

        val observable = BTApp.instances.getHttpServer().getGameRankingTagList(setGetParams(paramsMap))

        subscriptionMap["game/getGameRankingTagList"] = observable.subscribe({
            subscriptionMap["game/getGameRankingTagList"] = null
            gameDetailTag.postValue(it)
        }, {
            subscriptionMap["game/getGameRankingTagList"] = null
            // The error model carries an empty list, so observers can iterate `dataList` without a
            // null check.
            val error = BaseDataListModel<GameInfoTagBean>().apply {
                code = 1
                dataList = ArrayList()
            }
            gameDetailTag.postValue(error)
        })
    }

    /**
     * On error, posts an `ApiResponse2` with code -1 so the UI can tell a failed delete from
     * success.
     */
    fun deleteComment(commentId: Int) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["commentId"] = commentId
        val disposable = subscriptionMap["comment/deletecomment"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val observable = BTApp.instances.getHttpServer().deleteComment(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        subscriptionMap["comment/deletecomment"] = observable.subscribe({ response ->
            subscriptionMap["comment/deletecomment"] = null
            response?.let { deleteBean.postValue(it) }
        }, {
            subscriptionMap["comment/deletecomment"] = null
            val response = ApiResponse2()
            response.code = -1
            deleteBean.postValue(response)
        })
    }

    //获取游戏评论区引导
    fun getCommentGuide(gameId: Int) {
        // The empty exception handler discards failures, so on error both guide LiveData keep
        // their previous values. A null `dataList` becomes an empty list, which hides the hint.
        // For example, three guides post a list of 3 and set the hint visible to true.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val paramsMap: MutableMap<String, Any> = HashMap()
            paramsMap["gameId"] = gameId
            val result = BTApp.instances.getHttpServer().getCommentGuide(setGetParams(paramsMap))
            val guides = result.dataList ?: emptyList()
            _commentGuideList.postValue(guides)
            _commentGuideHintVisible.postValue(guides.isNotEmpty())
        }
    }

}
