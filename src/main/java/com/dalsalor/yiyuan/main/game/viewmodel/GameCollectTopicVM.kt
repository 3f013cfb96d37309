package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.ShareUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.sq.analytics.EventReporter

/**
 * A topic (subject) page: its detail, its comments page by page, and publishing, liking and
 * deleting comments. Each request kind keeps only its newest call (the older one is disposed), and
 * a failed request posts a value with code -1 so observers can tell failure from success.
 */
class GameCollectTopicVM : BaseViewModel() {

    /** The topic detail (subjectfront/newgetappsubjectrelbyid). */
    val observeGameCollectResult = MutableLiveData<GameTopicBean>()

    /** One page of comments; pageNo tells which. */
    val commentsData = MutableLiveData<TopicCommentBean>()

    val publishResult = MutableLiveData<BaseDataModel<CommentIdBean>>()

    val deleteResult = MutableLiveData<ApiResponse2>()

    val likeResult = MutableLiveData<TopicLikeBean>()

    /** The topic's content cards, taken from each detail that arrives once bindTopicId ran. */
    val contentData = MutableLiveData<BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>>()

    /** The topic's own like state (subjectfront/praise), apart from a comment's likeResult. */
    val topicLikeResult = MutableLiveData<TopicLikeBean>()

    /** Share info of the topic (share type 3); null when the server refuses or fails. */
    val shareData = MutableLiveData<ShareInfoResult>()

    /** The comment page loadComments asks for: callers set 1 to reload and step it to load more. */
    var pageNo = 1

    private fun replace(key: String) {
        subscriptionMap[key]?.let { if (!it.isDisposed) it.dispose() }
    }

    /** Reports that the topic page was opened, with the name of the page it was opened from. */
    fun reportTopicView(subjectId: String?, fromName: String?) {
        EventReporter.send("topicViewSource", "subjectId" to subjectId, "fromName" to fromName)
    }

    fun fetchTopicDetail(owner: LifecycleOwner, subjectId: String?) {
        val key = "subjectfront/newgetappsubjectrelbyid"
        replace(key)
        val map = HashMap<String, Any?>()
        map["subjectid"] = subjectId ?: ""
        subscriptionMap[key] = BTApp.getInstances().httpServer.getAppSubjectRelById(setGetParams(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                observeGameCollectResult.value = it
            }, {
                subscriptionMap[key] = null
                observeGameCollectResult.value = GameTopicBean().apply { code = -1 }
            })
    }

    /**
     * Registered after the screen's detail observer, so the detail is taken before its content
     * cards are posted; also asks for the topic's share info.
     */
    fun bindTopicId(owner: LifecycleOwner, subjectId: String?) {
        observeGameCollectResult.observe(owner) { resp ->
            contentData.value = if (resp.code == 0) BaseDataModel.onSuccess(resp.data.contentList)
            else BaseDataModel.onFail(resp.message, resp.code)
        }
        subjectId?.let { ShareUtil.getInstance().getShareGroupInfo(it, 3, shareData) }
    }

    /** The content cards under one label tab of the topic, posted to contentData. */
    fun loadSubjectComments(subjectId: String?, labelId: String?) {
        val params = HashMap<String, Any>()
        params["subjectId"] = subjectId ?: ""
        params["subjectLabelId"] = labelId ?: ""
        viewModelScope.launch {
            contentData.value = try {
                BTApp.getInstances().httpServerKt.getSubjectLabelContentList(BasePresenter.buildParams(params))
            } catch (e: Exception) {
                BaseDataModel.onFail(e.message)
            }
        }
    }

    fun toggleLike(subjectId: String?) {
        val key = "subjectfront/praise"
        replace(key)
        val map = HashMap<String, Any?>()
        map["subjectid"] = subjectId ?: ""
        subscriptionMap[key] = BTApp.getInstances().httpServer.praiseSubject(setGetParams(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                topicLikeResult.value = it
            }, {
                subscriptionMap[key] = null
                topicLikeResult.value = TopicLikeBean(TopicLikeBean.Data("", -1)).apply { code = -1 }
            })
    }

    fun loadComments(subjectId: String?) {
        val key = "comment/getsubjectcomment"
        replace(key)
        val map = HashMap<String, Any?>()
        map["subjectid"] = subjectId ?: ""
        map["pageNo"] = pageNo
        map["pageSize"] = PAGE_SIZE
        subscriptionMap[key] = BTApp.getInstances().httpServer.getSubjectComment(setGetParams(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                commentsData.value = it
            }, {
                subscriptionMap[key] = null
                commentsData.value = TopicCommentBean(code = -1, message = it.message ?: "")
            })
    }

    /** Local pictures are uploaded first; the comment then carries their URLs joined with commas. */
    fun publishComment(content: String, subjectId: String?, imgPaths: List<String>?) {
        val key = "comment/addorupdatecomment"
        replace(key)
        subscriptionMap[key] = Observable.fromCallable { ImgUploadManager.getInstance().uploadImages(imgPaths) }
            .flatMap { picList ->
                val map = HashMap<String, Any?>()
                // objType 1 is a topic comment (2 would be a game comment).
                map["objType"] = 1
                map["objId"] = subjectId ?: ""
                map["comment"] = content
                map["picList"] = picList
                BTApp.getInstances().httpServer.addOrUpdateComment(setPostParams(map))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                publishResult.value = it
            }, {
                subscriptionMap[key] = null
                publishResult.value = BaseDataModel.onFail(it.message)
            })
    }

    fun likeComment(commentId: Int) {
        val key = "comment/praise"
        replace(key)
        val map = HashMap<String, Any?>()
        map["commentId"] = commentId
        subscriptionMap[key] = BTApp.getInstances().httpServer.praiseSubjectComment(setGetParams(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                likeResult.value = it
            }, {
                subscriptionMap[key] = null
                likeResult.value = TopicLikeBean(TopicLikeBean.Data("", -1)).apply { code = -1 }
            })
    }

    fun deleteComment(commentId: Int) {
        val key = "comment/deletecomment"
        replace(key)
        val map = HashMap<String, Any?>()
        map["commentId"] = commentId
        subscriptionMap[key] = BTApp.getInstances().httpServer.deleteComment(setGetParams(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                deleteResult.value = it
            }, {
                subscriptionMap[key] = null
                deleteResult.value = ApiResponse2().apply { code = -1 }
            })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
