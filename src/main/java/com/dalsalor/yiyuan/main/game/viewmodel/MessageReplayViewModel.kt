/*
 * View model for a comment detail and reply screen. It loads one page of a comment's detail into
 * the base view model's data, and it sends, deletes, likes and collects comments through the app's
 * HTTP server. Each request runs on the IO scheduler and is observed on the main thread. Results
 * go to the LiveData fields, except deleteRootComment, which uses a callback. Most requests share
 * subscriptionMap, keyed by endpoint path, where a new call disposes that key's pending request,
 * so only the latest request per key stays live.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.manager.ImgUploadManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import tsch.stech.qtech.visibility.ApiResponse2

class MessageReplayViewModel : BaseVM<MessageReplayBean>() {

    /**
     * Read by getCommentDetail as the page to request; nothing here advances it, so callers set it
     * before paging.
     */
    var pageNo = 1
    private var pageSize = 10

    val commentLiveData = MutableLiveData<BaseDataModel<CommentIdBean>>()
    val likeLiveData = MutableLiveData<TopicLikeBean>()
    val deleteLiveData = MutableLiveData<ApiResponse2>()
    /**
     * The second value is the status string sent with the request, so the observer knows which
     * collect state the response answers.
     */
    val collectLiveData = MutableLiveData<Pair<BaseDataModel<GameCommentCollectBean>, String>>()


    /**
     * Fires the delete without an entry in subscriptionMap, so repeated calls do not cancel each
     * other; the returned subscription is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    fun deleteRootComment(commentId : Int, listener:(ApiResponse2)->Unit){
        val map = HashMap<String,Any>()
        map["commentId"] = commentId
        BTApp.getInstances().httpServer
            .deleteComment(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A null result and a failed request both reach the listener as an ApiResponse2
                // with code -1, so the caller always gets exactly one callback.
                if(it != null){
                    listener.invoke(it)
                }else{
                    val response = ApiResponse2()
                    response.code = -1
                    listener.invoke(response)
                }

            },{
                val response = ApiResponse2()
                response.code = -1
                listener.invoke(response)
            })
    }

    /**
     * type 0 maps to objType 1 and any other value to objType 2; for example, type 3 gives objType
     * 2. entryType is not sent and is only copied onto the response data.
     */
    fun sendComment(content: String,
                    subjectId: String,
                    relaCommentId: Int,
                    replayNickname :String,
                    type :Int,
                    relaReplyCommentid :String,
                    picList : List<String>,
                    entryType: Int
    ) {
        val map = HashMap<String, Any>()
        if(type == 0) {
            map["objType"] = 1
        }else{
            map["objType"] = 2
        }
        map["objId"] = subjectId
        map["comment"] = content
        map["relaCommentid"] = relaCommentId
        map["replyNickname"] = replayNickname
        map["picList"] = ImgUploadManager.getInstance().buildImgString(picList)

        // relaReplyCommentid is omitted when null or empty, so a plain reply to the root comment
        // carries only relaCommentid.
        if(!TextUtils.isEmpty(relaReplyCommentid)){
            map["relaReplyCommentid"] = relaReplyCommentid
        }

        // Disposing the pending send drops its result, so only the most recent comment reaches
        // commentLiveData.
        subscriptionMap["comment/addorupdatecomment"]?.apply {
            if (!isDisposed) {
                this.dispose()
            }
        }

        val sub = BTApp.getInstances().httpServer
            .addOrUpdateComment(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Clearing the entry marks that no send is in flight for this key.
                subscriptionMap["comment/addorupdatecomment"] = null
                if(it != null){
                    it.data?.enterType = entryType
                    commentLiveData.postValue(it)
                }

            },{
                subscriptionMap["comment/addorupdatecomment"] = null
                val response = BaseDataModel<CommentIdBean>()
                response.code = -1
                // The safe call sets enterType only if the new model already holds data; otherwise
                // the failure carries no entry type.
                response.data?.enterType = entryType
                commentLiveData.postValue(response)
            })

        // Stored after subscribing so the next call can find and dispose this request.
        subscriptionMap["comment/addorupdatecomment"] = sub
    }

    /**
     * 点评收藏
     */
    fun collectComment(gameCommentId: Int,  isCollect: String) {
        val map = HashMap<String, Any>()
        map["businessType"] = "1"
        map["businessId"] = gameCommentId
        map["status"] = isCollect

        subscriptionMap["community/userBusinessCollect"]?.apply {
            if (!isDisposed) {
                this.dispose()
            }
        }

        val sub = BTApp.getInstances().httpServer
            .userBusinessCollect(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["community/userBusinessCollect"] = null
                if(it != null){
                    collectLiveData.postValue(Pair(it,isCollect))
                }

            },{
                subscriptionMap["community/userBusinessCollect"] = null
                val response = BaseDataModel<GameCommentCollectBean>()
                response.code = -1
                collectLiveData.postValue(Pair(response,isCollect))
            })

        subscriptionMap["community/userBusinessCollect"] = sub
    }
    /**
     * Requests page pageNo with 10 items; a jumpCommentId of 0 omits the jump parameter, while 57
     * sends jumpGameCommentId=57.
     */
    fun getCommentDetail(commentId : Int,jumpCommentId : Int) {
        val map = HashMap<String, Any>()
        map["commentId"] = commentId
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        if (jumpCommentId != 0)
            map["jumpGameCommentId"] =  jumpCommentId

        subscriptionMap["comment/getcommentdetail"]?.apply {
            if (!isDisposed) {
                this.dispose()
            }
        }

        val sub = BTApp.getInstances().httpServer
            .getCommentDetail(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["comment/getcommentdetail"] = null
                if(it != null){
                    // A null success leaves the data unchanged, while a failure replaces it with
                    // an empty MessageReplayBean so observers still see an update.
                    setData(it)
                }

            },{
                subscriptionMap["comment/getcommentdetail"] = null
                setData(MessageReplayBean())
            })

        subscriptionMap["comment/getcommentdetail"] = sub
    }

    /**
     * 删除评论
     */
    fun deleteComment(gameCommentId: Int) {
        val map = HashMap<String, Any>()
        map["commentId"] = gameCommentId

        subscriptionMap["comment/deletecomment"]?.apply {
            if (!isDisposed) {
                this.dispose()
            }
        }

        val sub = BTApp.getInstances().httpServer
            .deleteComment(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["comment/deletecomment"] = null
                if(it != null){
                    // Unlike deleteRootComment, a null success posts nothing here, so observers
                    // hear only of non-null responses and failures.
                    deleteLiveData.postValue(it)
                }

            },{
                subscriptionMap["comment/deletecomment"] = null
                val response = ApiResponse2()
                response.code = -1
                deleteLiveData.postValue(response)
            })

        subscriptionMap["comment/deletecomment"] = sub
    }

    /**
     * 点赞
     */
    fun likeComment(commentId :Int) {
        val map = HashMap<String, Any>()
        map["commentId"] = commentId

        subscriptionMap["comment/praise"]?.apply {
            if (!isDisposed) {
                this.dispose()
            }
        }

        val sub = BTApp.getInstances().httpServer
            .praiseComment(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["comment/praise"] = null
                if(it != null){
                    likeLiveData.postValue(it)
                }

            },{
                subscriptionMap["comment/praise"] = null
                // The failure value is built with empty text and -1 inside its data, plus code -1
                // on the response, so observers can tell it apart from a real like result.
                val response = TopicLikeBean(TopicLikeBean.Data("", -1))
                response.code = -1
                likeLiveData.postValue(response)
            })

        subscriptionMap["comment/praise"] = sub
    }
}
