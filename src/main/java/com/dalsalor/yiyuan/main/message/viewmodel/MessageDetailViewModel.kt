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

class MessageDetailViewModel : BaseVM<BaseDataModel<PageData<NewMessageDetailBean>>>() {

    /**
     * Starts at 1 and is overwritten only by fetchMessageList.
     */
    var currentPage = 1
        private set

    /**
     * Typed as Any because it carries either the detail response on success or the error message
     * string on failure, so observers must check the type.
     */
    var messageDetailResult: MutableLiveData<Any> = MutableLiveData()
        private set

    var deleteMessageResult: MutableLiveData<BaseDataModel<NewMessageDetailBean>> = MutableLiveData()
        private set

    var newFansCountLiveData: MutableLiveData<Int> = MutableLiveData()
        private set

    var commentResult = MutableLiveData<BaseDataModel<CommentIdBean>>()
        private set

    val chartPairLiveData = MutableLiveData<Pair<AitPriorityBean, EnterChartBean>>()

    fun fetchNewFansCount(){
        // Only fansMsgNum is read from the response, so a single item per page is enough.
        val paramsMap = mapOf(
            "pageNo" to 1,
            "pageSize" to 1,
            "type" to 2,
        )
        val s = "message/listv3"

        // Any earlier request under this key is disposed first, so a stale response cannot
        // overwrite the latest count.
        val get = subscriptionMap[s]
        RxUtils.disposeSafely(get)
        val disposable = BTApp.getInstances().httpServer.getMessageListV3(setGetParams(paramsMap as MutableMap<String, Any>))
            .subscribe({ bean ->
                subscriptionMap[s] = null
                // A non-zero code leaves newFansCountLiveData unchanged.
                if (bean.code==0){
                    newFansCountLiveData.postValue(bean.data.fansMsgNum)
                }
            }) {
                // 出现异常时不显示数据
            }

        subscriptionMap[s] = disposable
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

        val string = "community/addorupdatecommunity"
        val get = subscriptionMap[string]
        // A pending request under the same key is disposed first, so only the latest send can post
        // to commentResult.
        if (get == null || get.isDisposed)else get.dispose()

        val observable: Observable<BaseDataModel<CommentIdBean>?> = BTApp.getInstances().httpServer.addOrUpdateCommunity(setPostParams(paramsMap as HashMap<String, Any>))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        val disposable = observable.subscribe(
            { t ->
                subscriptionMap[string] = null
                // A null result posts nothing.
                if (t != null)
                    commentResult.postValue(t)
            }
        ) { throwable: Throwable? ->
            subscriptionMap[string] = null
            // A failed request is still posted, as a model with code -1, so observers always see
            // an outcome for each send attempt.
            val createData = BaseDataModel<CommentIdBean>()
            createData.code = -1
            commentResult.postValue(createData)
        }
        subscriptionMap[string] = disposable
    }

    fun fetchMessageDetail(id: String, type: Int, clickOriginType: Int = 0) {
        val m = HashMap<String, Any>()
        m["id"] = id
        val s = "message/detail"
        val get = subscriptionMap[s]
        RxUtils.disposeSafely(get)

        val disposable = BTApp.getInstances().httpServer.getMessageDetail(setGetParams(m))
            .subscribe({
                subscriptionMap[s] = null
                if (it.code == 0) {
                    // The list type and click origin are stored on the detail so observers can
                    // tell where it was opened from.
                    it.data.msgListType = type
                    it.data.clickOrigin = clickOriginType
                    messageDetailResult.postValue(it)
                } else
                    messageDetailResult.postValue(it.message)
            }
            ) {
                messageDetailResult.postValue(it.message)
                subscriptionMap[s] = null
            }
        subscriptionMap[s] = disposable
    }

    fun deleteMessage(message: NewMessageDetailBean) {
        val m = HashMap<String, Any>()
        m["id"] = message.id
        val s = "message/remove/${message.id}"
        val get = subscriptionMap[s]
        RxUtils.disposeSafely(get)

        val disposable = BTApp.getInstances().httpServer.removeMessage(setGetParams(m))
            .subscribe({
                subscriptionMap[s] = null
                if (it.code == 0) {
                    // On success the message that was passed in is posted, not the server
                    // response, so the observer knows exactly which item was removed.
                    deleteMessageResult.postValue(BaseDataModel.onSuccess(message))
                } else
                    deleteMessageResult.postValue(BaseDataModel.onFail(it.message))
            }) {
                deleteMessageResult.postValue(BaseDataModel.onFail(it.message))
            }
        subscriptionMap[s] = disposable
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
        val m = HashMap<String, Any>()
        m["objType"] = objType
        m["objId"] = subjectId
        m["comment"] = content
        m["relaCommentid"] = relaCommentid
        m["replyNickname"] = replayNickname
        m["type"] = type
        m["picList"] = ImgUploadManager.instance.uploadImages(picList)
        // relaReplyCommentid is sent only when it is non-empty, so a top-level reply omits the key
        // entirely.
        if (!TextUtils.isEmpty(relaReplyCommentid)) {
            m["relaReplyCommentid"] = relaReplyCommentid
        }

        val string = "comment/addorupdatecomment"
        val get = subscriptionMap[string]

        if (get == null || get.isDisposed)else get.dispose()

        val observable: Observable<BaseDataModel<CommentIdBean>?> = BTApp.getInstances().httpServer.addOrUpdateComment(setPostParams(m))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val disposable = observable.subscribe({ t ->
            subscriptionMap[string] = null
            if (t != null) commentResult.postValue(t)
        }) {
            subscriptionMap[string] = null
            // Same as the community path: failures post code -1 instead of staying silent.
            val createData = BaseDataModel<CommentIdBean>()
            createData.code = -1
            commentResult.postValue(createData)
        }

        subscriptionMap[string] = disposable
    }

    fun fetchMessageList(pageNo: Int, type: Int) {

        val paramsMap = hashMapOf<String, Any>(
            "type" to type,
            "pageNo" to pageNo,
            "pageSize" to 10
        )
        val s = "messageType/getSpecificMessageTypeList"

        val get = subscriptionMap[s]
        RxUtils.disposeSafely(get)
        val disposable = BTApp.getInstances().httpServer.getSpecificMessageTypeList(setGetParams(paramsMap))
            .subscribe({
                subscriptionMap[s] = null
                if (it.isSuccess)
                    // currentPage changes only on success and follows the server's pageNo; a
                    // failed page leaves it unchanged, but setData still receives the result.
                    currentPage = it.data.pageNo
                setData(it)
            }) {
                setData(BaseDataModel.onFail(it.message))
                subscriptionMap[s] = null
            }

        subscriptionMap[s] = disposable
    }

}
