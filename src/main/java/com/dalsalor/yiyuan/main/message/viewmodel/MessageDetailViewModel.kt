/*
 * Backs a message detail screen: each method builds a parameter map, cancels any request still
 * pending under the same key in subscriptionMap, calls the app's HTTP server and publishes the
 * outcome to a LiveData, or through setData for the paged list. Keys are fixed per endpoint,
 * except deletions, which are keyed by message id, so repeating a fetch or send replaces the
 * earlier pending call, while deletes of different messages can run side by side. Each success
 * handler clears its key before posting. Both comment senders upload images first and report to
 * the shared commentResult.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The type argument is the paged message list that fetchMessageList hands to setData.
 */
class MessageDetailViewModel : BaseVM<BaseDataModel<PageData<NewMessageDetailBean>>>() {

    /**
     * Starts at 1 and changes only when a successful list response reports its pageNo.
     */
    var currentPage = 1
        private set

    /**
     * Holds either the whole response, when code is 0, or the error message otherwise, so
     * observers must check the value's type before using it.
     */
    var messageDetailResult: MutableLiveData<Any> = MutableLiveData()
        private set

    var deleteMessageResult: MutableLiveData<BaseDataModel<NewMessageDetailBean>> = MutableLiveData()
        private set

    /**
     * Receives fansMsgNum from fetchNewFansCount.
     */
    var newFansCountLiveData: MutableLiveData<Int> = MutableLiveData()
        private set

    var commentResult = MutableLiveData<BaseDataModel<CommentIdBean>>()
        private set

    val chartPairLiveData = MutableLiveData<Pair<AitPriorityBean, EnterChartBean>>()

    fun fetchNewFansCount(){
        // Only fansMsgNum is read from the response, so the request asks for page 1 with a single
        // item.
        val paramsMap = mapOf(
            "pageNo" to 1,
            "pageSize" to 1,
            "type" to 2,
        )
        val requestKey = "message/listv3"

        val pending = subscriptionMap[requestKey]
        RxUtils.disposeSafely(pending)
        val disposable = BTApp.getInstances().httpServer.getMessageListV3(setGetParams(paramsMap as MutableMap<String, Any>))
            .subscribe({ bean ->
                subscriptionMap[requestKey] = null
                // A non-zero code or an error leaves the last posted count unchanged.
                if (bean.code==0){
                    newFansCountLiveData.postValue(bean.data.fansMsgNum)
                }
            }) {
                // 出现异常时不显示数据
            }

        subscriptionMap[requestKey] = disposable
    }

    fun sendCommunityComment(
        content: String,
        objId: String,
        communityId: String,
        relaArticleId: String,
        relaReplyArticleId: String,
        moduleId: String,
        replyCommentid: String,
        type: String,
        picList: List<String?>,
        circleId: String,
        isSyncComment: Boolean,
    ) {
        // uploadImages runs while the map is being built, before the request is created, and its
        // result is sent as picList; syncIm is sent as 1 or 0.
        val paramsMap = hashMapOf(
            "content" to content,//评论内容
            "objId" to objId,
            "communityId" to communityId,
            "relaArticleId" to relaArticleId,//关联文章id
            "relaReplyArticleId" to relaReplyArticleId,//所回复文章id
            "moduleId" to moduleId,//模块id
            "replyCommentid" to replyCommentid,//回复的评论id
            "type" to type,//评论类型
            "picList" to ImgUploadManager.instance.uploadImages(picList),//图片列表
            "syncIm" to (if (isSyncComment) 1 else 0),//是否同步到消息
            "circleId" to circleId,//圈子id
        )

        val requestKey = "community/addorupdatecommunity"
        val pending = subscriptionMap[requestKey]
        // Disposes the earlier send only when it exists and is still active.
        if (pending == null || pending.isDisposed)else pending.dispose()

        // The request subscribes on the io scheduler and delivers results on the main thread.
        val observable: Observable<BaseDataModel<CommentIdBean>?> = BTApp.getInstances().httpServer.addOrUpdateCommunity(setPostParams(paramsMap as HashMap<String, Any>))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        val disposable = observable.subscribe(
            { t ->
                subscriptionMap[requestKey] = null
                // A null response posts nothing, so observers get no result for it.
                if (t != null)
                    commentResult.postValue(t)
            }
        ) { throwable: Throwable? ->
            subscriptionMap[requestKey] = null
            // On an error, observers receive an empty model with code -1 in place of a server
            // reply.
            val failure = BaseDataModel<CommentIdBean>()
            failure.code = -1
            commentResult.postValue(failure)
        }
        subscriptionMap[requestKey] = disposable
    }

    /**
     * type and clickOriginType are stamped onto the returned data so the screen knows which list
     * and which click source opened it; clickOriginType defaults to 0.
     */
    fun fetchMessageDetail(id: String, type: Int, clickOriginType: Int = 0) {
        val params = HashMap<String, Any>()
        params["id"] = id
        val requestKey = "message/detail"
        val pending = subscriptionMap[requestKey]
        RxUtils.disposeSafely(pending)

        val disposable = BTApp.getInstances().httpServer.getMessageDetail(setGetParams(params))
            .subscribe({
                subscriptionMap[requestKey] = null
                if (it.code == 0) {
                    it.data.msgListType = type
                    it.data.clickOrigin = clickOriginType
                    messageDetailResult.postValue(it)
                } else
                    messageDetailResult.postValue(it.message)
            }
            ) {
                // Throwable.message can be null, so observers may receive null here.
                messageDetailResult.postValue(it.message)
                subscriptionMap[requestKey] = null
            }
        subscriptionMap[requestKey] = disposable
    }

    fun deleteMessage(message: NewMessageDetailBean) {
        val params = HashMap<String, Any>()
        params["id"] = message.id
        // Including the id in the key means deleting message A does not cancel a pending delete of
        // message B.
        val requestKey = "message/remove/${message.id}"
        val pending = subscriptionMap[requestKey]
        RxUtils.disposeSafely(pending)

        val disposable = BTApp.getInstances().httpServer.removeMessage(setGetParams(params))
            .subscribe({
                subscriptionMap[requestKey] = null
                if (it.code == 0) {
                    // Wraps the message that was passed in rather than the server's data, so the
                    // observer can remove that exact item.
                    deleteMessageResult.postValue(BaseDataModel.onSuccess(message))
                } else
                    deleteMessageResult.postValue(BaseDataModel.onFail(it.message))
            }) {
                deleteMessageResult.postValue(BaseDataModel.onFail(it.message))
            }
        subscriptionMap[requestKey] = disposable
    }


    fun sendGameComment(
        content: String,
        subjectId: String,
        relaCommentid: Int,
        replayNickname: String,
        objType: String,
        relaReplyCommentid: String,
        type: String,
        picList: List<String?>
    ) {
        // relaCommentid is sent as an Int, unlike the other ids, which are strings.
        val params = HashMap<String, Any>()
        params["objType"] = objType
        params["objId"] = subjectId
        params["comment"] = content
        params["relaCommentid"] = relaCommentid
        params["replyNickname"] = replayNickname
        params["type"] = type
        params["picList"] = ImgUploadManager.instance.uploadImages(picList)
        // relaReplyCommentid is left out entirely when it is empty, rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(relaReplyCommentid)) {
            params["relaReplyCommentid"] = relaReplyCommentid
        }

        val requestKey = "comment/addorupdatecomment"
        val pending = subscriptionMap[requestKey]

        if (pending == null || pending.isDisposed)else pending.dispose()

        val observable: Observable<BaseDataModel<CommentIdBean>?> = BTApp.getInstances().httpServer.addOrUpdateComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        // Same result handling as sendCommunityComment: a non-null reply is posted, and an error
        // posts code -1.
        val disposable = observable.subscribe({ t ->
            subscriptionMap[requestKey] = null
            if (t != null) commentResult.postValue(t)
        }) {
            subscriptionMap[requestKey] = null
            val failure = BaseDataModel<CommentIdBean>()
            failure.code = -1
            commentResult.postValue(failure)
        }

        subscriptionMap[requestKey] = disposable
    }

    fun fetchMessageList(pageNo: Int, type: Int) {

        // Pages are fixed at 10 items.
        val paramsMap = hashMapOf<String, Any>(
            "type" to type,
            "pageNo" to pageNo,
            "pageSize" to 10
        )
        val requestKey = "messageType/getSpecificMessageTypeList"

        val pending = subscriptionMap[requestKey]
        RxUtils.disposeSafely(pending)
        val disposable = BTApp.getInstances().httpServer.getSpecificMessageTypeList(setGetParams(paramsMap))
            .subscribe({
                subscriptionMap[requestKey] = null
                // Only a successful response updates currentPage; for example, a reply with pageNo
                // 3 sets it to 3. setData still receives every response, failed ones included.
                if (it.isSuccess)
                    currentPage = it.data.pageNo
                setData(it)
            }) {
                // An error is converted into a failed model carrying the throwable's message, so
                // setData observers see it through the same path as a server failure.
                setData(BaseDataModel.onFail(it.message))
                subscriptionMap[requestKey] = null
            }

        subscriptionMap[requestKey] = disposable
    }

}
