/*
 * Holds the state of a post-editing screen and moves data between the server, the local draft
 * database and the observing UI. init loads either a saved draft or, when an articleId is given,
 * the server's article detail. It then fills the module list, sync switch and top config, and
 * bindCommunity reloads the same state for a newly chosen community. saveDraft writes the editor
 * content to the database, and commitComment uploads local images, sends the post, reports an
 * analytics event and publishes the server result. Both read the ids, selected module and syncIm
 * value left by loading, so what they send depends on whether loading has finished.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.text.Spannable
import android.text.style.ImageSpan
import android.text.style.URLSpan
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.common.db.db.CommunityDataBase
import com.dalsalor.common.db.entity.PostDraftEntity
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.db.relation.PostDraftAndEmbedded
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.CommunityVoteBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.html.Html
import app.base.feature.chat.ui.helper.LinkUtils
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**发帖/编辑帖子 ViewModel。*/
class EditPostVM(application: Application) : AndroidViewModel(application) {

    /**当前对象 id。 */
    var objId: String? = null
        private set

    /**当前圈子 id。 */
    var circleId: String? = null
        private set
    /**
     * Set by init when no communityId is passed. saveDraft then deletes and stores the draft under
     * key -1 instead of looking it up by community id.
     */
    private var selectCommunityMode: Boolean = false
    /**
     * Number of showLoading calls not yet matched by hideLoading. It is not synchronized; the
     * callers set LiveData.value, which must happen on the main thread.
     */
    private var loadingCount: Int = 0

    // ── LiveData 字段 ─────────────────────────────────────────
    private val _moduleList             = MutableLiveData<List<CommunityModule>>(emptyList())
    private val _commentResult          = MutableLiveData<Pair<String, BaseDataModel<CommentIdBean>>>()
    private val _refreshEvent           = MutableLiveData<Unit>()
    private val draftLiveData           = MutableLiveData<PostDraftAndEmbedded?>()
    private val _communityDetail        = MutableLiveData<CommunityDetailBean?>()
    private val _loading                = MutableLiveData<Boolean?>()
    private val _submitting             = MutableLiveData<Boolean?>()
    private val _messageSignal          = MutableLiveData<Any?>()
    /**
     * Starts false, so the sync switch stays hidden until init or bindCommunity reads a server
     * value.
     */
    private val _syncEnabled            = MutableLiveData<Boolean?>(false)
    /**
     * Starts true. init replaces it only when the loaded draft stored a syncIm value.
     */
    private val _syncIm                 = MutableLiveData<Boolean?>(true)
    private val _topConfig              = MutableLiveData<CommunityTopConfigBean?>()

    /**模块列表；commitComment / saveDraft 从中读取当前选中的 moduleId。 */
    val moduleList: LiveData<List<CommunityModule>> get() = _moduleList

    /**发帖结果 Pair<标题, 服务端 BaseDataModel<CommentIdBean>>。 */
    val commentResult: LiveData<Pair<String, BaseDataModel<CommentIdBean>>> get() = _commentResult

    /**
     * Stays non-null after the continuation is published, because nothing here clears it.
     */
    private val _pendingContinuation = MutableLiveData<Continuation<Unit>?>()
    /**awaitResult 挂起时发布的 continuation，由观察者恢复。 */
    val pendingContinuation: LiveData<Continuation<Unit>?> get() = _pendingContinuation


    /**刷新事件。 */
    val refreshEvent: LiveData<Unit> get() = _refreshEvent

    /**当前草稿。 */
    val draft: LiveData<PostDraftAndEmbedded?> get() = draftLiveData

    /**社区信息（articleId 路径填充）。 */
    val communityDetail: LiveData<CommunityDetailBean?> get() = _communityDetail
    /**由 showLoading/hideLoading 按 loadingCount 配对驱动。 */
    val loading: LiveData<Boolean?> get() = _loading

    /**由 emitSignal 发出的一次性信号。 */
    val messageSignal: LiveData<Any?> get() = _messageSignal

    /**是否显示同步聊天开关。 */
    val syncEnabled: LiveData<Boolean?> get() = _syncEnabled

    /**是否同步到聊天。 */
    val syncIm: LiveData<Boolean?> get() = _syncIm

    /**提交状态，由 setSubmitting 设置。 */
    val submitting: LiveData<Boolean?> get() = _submitting

    /**当前社区 id。 */
    var communityId: String? = null
        private set

    /**社区顶部配置。 */
    val topConfig: LiveData<CommunityTopConfigBean?> get() = _topConfig

    /**在途发帖协程 Job；再次发帖前先 cancel 旧 Job。 */
    private var commentJob: Job? = null

    /**在途 bindCommunity 协程 Job；新 bindCommunity 触发时先 cancel 旧 Job。 */
    private var bindJob: Job? = null

    /**编辑已有文章时的文章 id。 */
    var articleId: String? = null
        private set

    /**按帖子类型注册的监听接口。 */
    interface ActionListener {
        fun onConfirm()
        fun hasContent(): Boolean
    }

    /**
     * Keeps one listener per post type in registration order; adding again for the same type
     * replaces the old listener.
     */
    private val listenerMap: MutableMap<EditPostType, ActionListener> = LinkedHashMap()

    /**按帖子类型注册监听。 */
    fun addListener(type: EditPostType, listener: ActionListener) {
        listenerMap[type] = listener
    }

    /**按帖子类型注销监听。 */
    fun removeListener(type: EditPostType) {
        listenerMap.remove(type)
    }

    /**按帖子类型注册的全部监听。 */
    val listeners: Map<EditPostType, ActionListener> get() = listenerMap

    /**重置对象 / 社区信息、模块列表与同步标志。 */
    fun reset() {
        // articleId, the draft, syncIm and the loading counter are left as they are.
        objId = null
        circleId = null
        communityId = null
        _topConfig.value = null
        _moduleList.value = emptyList()
        _syncEnabled.value = false
    }

    /**发出刷新事件。 */
    fun triggerRefresh() {
        _refreshEvent.value = Unit
    }

    /**
     * 获取当前选中模块 id。
     */
    fun getSelectedModuleId(): Long? = _moduleList.value?.find { it.isSelected }?.moduleId

    /**
     * 挂起直到观察者恢复 pendingContinuation 中发布的 continuation。
     */
    suspend fun awaitResult() {
        // The caller stays suspended until an observer of pendingContinuation resumes the
        // published continuation, or until the calling coroutine is cancelled.
        suspendCancellableCoroutine<Unit> { cont ->
            _pendingContinuation.value = cont
        }
    }

    /**
     * 拉取社区配置。
     */
    internal suspend fun fetchCommunityTopConfig(
        objId: String?,
        circleId: String?,
        communityId: String?,
    ): BaseDataModel<CommunityTopConfigBean> {
        // Only non-null ids are added. With all three null, only the common parameters from
        // withCommonParams are sent.
        val map = ArrayMap<String, Any>()
        if (objId != null) map["objId"] = objId
        if (circleId != null) map["circleId"] = circleId
        if (communityId != null) map["communityId"] = communityId
        return BTApp.getInstances().httpServerKt.getCommunityConfigList(BasePresenter.withCommonParams(map))
    }

    /**
     * 在 IO 线程保存草稿：先删除当前社区（选择社区模式下为 key=-1）的旧草稿与投票结果，再写入新草稿。
     */
    suspend fun saveDraft(
        postType: Int,
        title: String? = null,
        spannable: Spannable? = null,
        voteResult: VoteResultEntity? = null,
        picPathList: List<String>? = null,
    ) {
        // All database work runs on the IO dispatcher, so callers can invoke this from the main
        // thread.
        withContext(Dispatchers.IO) {
            val db = CommunityDataBase.INSTANCE
            val draftDao = db.postDraftDao()
            val voteDao = db.voteResultDao()
            val dao = db.postDraftAndEmbeddedDao()

            // 清旧草稿 + 旧 voteResult
            val oldDrafts = if (selectCommunityMode)
                // In select-community mode the old draft is found by key -1. Otherwise it is found
                // by community id, and with a null communityId nothing is deleted.
                dao.getPostDraftAndEmbeddedByKey(-1)
            else communityId?.let { dao.getPostDraftAndEmbeddedByCommunityId(it) }

            oldDrafts?.forEach { item ->
                item.postDraft?.let { draftDao.delete(it) }
                // Vote results are separate rows, so they are deleted one by one along with their
                // draft.
                item.voteResults?.forEach { voteDao.delete(it) }
            }

            // A null spannable stores a null HTML body.
            val contentHtml = spannable?.let  {
                Html.toHtml(it)
            }
            // The module selected at the moment of saving is stored, so the draft restores that
            // selection when init reads it back.
            val moduleId = _moduleList.value?.find { it.isSelected }?.moduleId

            val newDraft = PostDraftEntity(
                postType,
                title,
                contentHtml,
                communityId,
                moduleId,
                _syncIm.value,
                picPathList
            ).apply {
                // Marks the draft so the next select-mode saveDraft finds and replaces it instead
                // of adding a second one.
                if (selectCommunityMode) key = -1
            }

            // The returned row id becomes the vote result's postDraftId, which links the vote to
            // this draft.
            val newKey = draftDao.insert(newDraft)
            voteResult?.also {
                it.postDraftId = newKey
                voteDao.insertAll(it)
            }
        }
    }


    /**仅在尚未发出时发出一次信号。 */
    fun emitSignal() {
        // Once set, the value is never reset here, so later calls do nothing.
        if (_messageSignal.value == null) _messageSignal.value = Any()
    }

    /**
     * 绑定社区：并行拉取社区房间信息与社区配置，成功后更新模块列表与同步开关。
     */
    fun bindCommunity(objId: String?, circleId: String?, communityId: String?) {
        // Cancelling first stops a slower, earlier bind from overwriting the state of the
        // community picked later.
        bindJob?.cancel()
        // The handler is empty, so a failed request ends the job without changing any field or the
        // loading state.
        bindJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // Both requests start at once. A null communityId is sent as an empty string for room
            // info but left out of the config request.
            val getCommunityRoomInfoDeferred = async { loadRoomInfo(communityId.orEmpty()) }
            val getCommunityConfigListDeferred  = async { fetchCommunityTopConfig(objId, circleId, communityId) }

            // Room info is checked first; if it failed, the config result is never awaited.
            val syncRes = getCommunityRoomInfoDeferred.await()
            if (syncRes.isFail) {
                return@launch
            }
            val syncConfig = syncRes.data
            val topRes = getCommunityConfigListDeferred.await()
            if (topRes.isFail) {
                return@launch
            }
            val topConfig = topRes.data

            // The ids are stored only after both requests succeed, so a failed bind keeps the
            // previous community's ids.
            this@EditPostVM.objId = objId
            this@EditPostVM.circleId = circleId
            this@EditPostVM.communityId = communityId
            _topConfig.value = topConfig
            val moduleList = ArrayList<CommunityModule>().apply {
                for (module in topConfig.communityModule) {
                    if (module.showStatus == 1) add(module)
                }
            }
            // Only modules with showStatus 1 are kept. For example, statuses 1, 0 and 2 leave one
            // module, which is then auto-selected.
            if (moduleList.size == 1) moduleList.first().isSelected = true
            _moduleList.value = moduleList
            _syncEnabled.value = syncConfig.isShowSyncStatus
        }
    }

    fun showLoading(){
        // Only the change from 0 to 1 emits true. Two overlapping calls emit true once and leave
        // the count at 2.
        if (loadingCount == 0) {
            _loading.value = true
        }
        loadingCount++
    }

    fun hideLoading(){
        // The count is clamped at 0, so an extra hideLoading emits false again but never lets the
        // count go negative.
        loadingCount--
        loadingCount = max(loadingCount, 0)
        if (loadingCount == 0) {
            _loading.value = false
        }
    }

    /**设置是否同步到聊天。 */
    fun setSyncIm(flag: Boolean) {
        _syncIm.value = flag
    }

    /**设置提交状态。 */
    fun setSubmitting(value: Boolean) { _submitting.value = value }

    /**
     * 清空已注册的监听。
     */
    override fun onCleared() {
        super.onCleared()
        listenerMap.clear()
    }

    suspend fun uploadImages(paths: List<String>): BaseDataListModel<String> {
        // commitComment calls this once per local file, so each result holds at most the one URL
        // it reads.
        val body = BasePresenter.uploadImageBody(paths, 2)
        return BTApp.getInstances().httpServerKt.uploadCommunityImg(body)
    }

    /**
     * 发帖：在 IO 线程生成正文，上传本地图片后提交，上报结果并删除对应草稿。
     */
    fun commitComment(editPostType: EditPostType, title: String, spannable: Spannable, communityVote: CommunityVoteBean?,picList: List<String>? = null) {
        // A cancelled job never reaches its own hideLoading, and cancellation does not reach the
        // exception handler. hideLoading is called here to balance the showLoading of the
        // cancelled job.
        commentJob?.let { if (it.isActive) { it.cancel(); hideLoading() } }
        // On any other failure the handler only hides loading, so no commentResult is published
        // and the draft is kept.
        commentJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> hideLoading() }) {

            showLoading()
            val content = withContext(Dispatchers.IO){
                decodeCommentContent(spannable)
            }

            // A null or empty list leaves this null, and "picList" is then sent as an empty
            // string. Paths that exist on disk are uploaded. Others are kept as they are. A failed
            // upload that returns no URL is dropped, so [existing file, missing file] becomes
            // [uploaded URL, missing-file path].
            val newPicUrlList = picList?.takeIf { it.isNotEmpty() }?.let { paths ->
                val resultList = ArrayList<String>()
                for (pic in paths) {
                    val imgUrl = if (File(pic).exists()){
                        val result = uploadImages(listOf(pic))
                        if (result.isFail) {
                            // 上传失败时提示
                            ToastUtil.show(result.message)
                        }
                        result.dataList.firstOrNull()
                    } else {
                        pic
                    }
                    imgUrl?.let { resultList.add(it) }
                }
                resultList
            }
            // Every URLSpan in the content is parsed, and each link that carries an openid
            // parameter adds it to openidList.
            val imgSpan = spannable.getSpans(
                0,
                spannable.length,
                URLSpan::class.java
            )
            val openidList = ArrayList<String>()
            imgSpan.forEach {
                LinkUtils.parseLinkParams(it.url)["openid"]?.let { openid ->
                    openidList.add(openid)
                }
            }
            val moduleId = getSelectedModuleId()
            val syncIm = _syncIm.value!!
            val params = HashMap<String, Any?>().apply {
                objId?.let { put("objId", it) }
                circleId?.let { put("circleId", it) }
                communityId?.let { put("communityId", it) }
                articleId?.let { put("articleId", it) }
                put("content", content)
                put("title", title)
                put("isVote", if (communityVote != null) 1 else 0)
                // Sync is sent as 1 only if the user chose it and the switch is shown. For
                // example, syncIm true with syncEnabled false sends 0, while the analytics event
                // below still reports 1.
                put("syncIm", if (syncIm && _syncEnabled.value == true) 1 else 0)
                put("publishType", editPostType.publishType)
                moduleId?.let { put("moduleId", it) }
                communityVote?.let { put("communityVote", it) }
                put("picList", newPicUrlList?.joinToString(",") ?: "")
                put("openidList", openidList)
            }
            val body = BasePresenter.toRequestBody(params)
            val result = BTApp.getInstances().httpServerKt.addOrUpdateCommunity(body)

            // Code 0 maps to 1 and code 103 to 3. Any other code maps to 2 when no module is
            // selected and to null otherwise.
            val resultType = when(result.code) {
                0 -> 1
                103 -> 3
                else -> if (moduleId == null) 2 else null
            }
            // Daily counts the image URLs sent in picList, while Strategy counts the ImageSpans
            // inside the content.
            val imgCount = when(editPostType) {
                EditPostType.Daily -> newPicUrlList?.size ?: 0        // 图片数量
                EditPostType.Strategy -> spannable.getSpans(
                    0,
                    spannable.length,
                    ImageSpan::class.java
                ).size                            // 图片数量
            }
            EventReporter.reportPostReleaseClick(
                communityId,
                objId,
                circleId,
                editPostType.publishTopicType,
                resultType,
                if (!isEditingArticle()) 1 else 2,
                if (syncIm) 1 else 0,
                imgCount,
                moduleId,
                if (communityVote != null) 1 else 0
            )
            // The result is published whatever code the server returned; the matching draft is
            // removed only on success.
            _commentResult.value = Pair(title, result)
            if (!result.isFail) removeDraft(editPostType.postDraftType)
            // Balances the showLoading at the start of this job; the cancel path and the exception
            // handler cover the other exits.
            hideLoading()
        }
    }

    /**是否为编辑已有文章（articleId 不为空）。 */
    fun isEditingArticle(): Boolean = articleId != null

    /**删除与 postType 对应的当前草稿。 */
    suspend fun removeDraft(postType: Int) {
        // Only the draft loaded by init is removed, and only if its postType matches. After a new
        // article detail or with no draft loaded, nothing is deleted.
        val draft = draftLiveData.value ?: return
        if (draft.postDraft?.postType != postType) return
        withContext(Dispatchers.IO) { RemoveDraft(draft) }
    }


    /**
     * 初始化：读取草稿或文章详情，再并行加载社区配置、模块列表、顶部配置与同步开关。
     */
    fun init(
        objId: String?,
        circleId: String?,
        communityId: String?,
        articleId: String?,
        modules: ArrayList<CommunityModule>?,
        canChooseCommunity: Boolean
    ) {
        // No communityId means the user picks a community, so drafts are looked up and saved under
        // key -1.
        val selectCommunityMode = (communityId == null)
        this.objId = objId
        this.circleId = circleId
        this.articleId = articleId
        this.selectCommunityMode = selectCommunityMode

        // The handler hides loading if any step throws, which balances the showLoading below.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> hideLoading() }) {
            showLoading()
            val selectModuleId: Long?
            val draftSyncIm: Boolean?
            val resolvedCommunityId: String?
            if (articleId == null) {
                val draft = withContext(Dispatchers.IO) {
                    loadDraft(selectCommunityMode, communityId)
                }

                if (draft != null) {
                    selectModuleId = draft.postDraft?.moduleId
                    draftSyncIm = draft.postDraft?.syncIm
                    // The draft's communityId replaces the passed one, even when the draft stores
                    // null.
                    resolvedCommunityId = draft.postDraft?.communityId
                } else {
                    resolvedCommunityId = communityId
                    selectModuleId = null
                    draftSyncIm = null
                }
                // draft is published only on this path; the article path leaves it unchanged.
                draftLiveData.value = draft
            } else {
                // articleId 路径：拉取文章详情，社区 id 置空
                val map = ArrayMap<String, Any>()
                map["articleId"] = articleId
                val detailRes = BTApp.getInstances().httpServerKt.getCommunityDetail(map)
                // On failure loading is hidden and init stops before communityId, modules or sync
                // state are updated.
                if (detailRes.isFail) {
                    hideLoading()
                    return@launch
                }
                detailRes.data.let {
                    //更新模块
                    selectModuleId = it.moduleId
                    _communityDetail.value = it
                    draftSyncIm = null
                }
                // With no community id, the sync request below is skipped and the config request
                // is sent without communityId.
                resolvedCommunityId = null
            }
            this@EditPostVM.communityId = resolvedCommunityId

            // 社区配置延迟启动，由模块列表与顶部配置共用
            val communityConfigDeferred = async(start = CoroutineStart.LAZY) {
                fetchCommunityTopConfig(objId, circleId, resolvedCommunityId)
            }
            val modulesDeferred = async {
                loadModules(modules, communityConfigDeferred, this@EditPostVM)
            }
            val communityDetailDeferred = async {
                loadCommunityDetail(canChooseCommunity, communityConfigDeferred, this@EditPostVM)
            }
            val syncEnableDeferred = async {
                // Null when there is no community id, so the current syncEnabled value is kept
                // below.
                resolvedCommunityId?.let { FetchSyncEnabled(it) }
            }

            // 模块初始化完成
            val resolvedModules = modulesDeferred.await() ?: _moduleList.value!!
            val finalModules = ArrayList<CommunityModule>().apply {
                for (module in resolvedModules) {
                    if (module.showStatus != 1) continue
                    // The module id from the draft or article is reselected; with none, every
                    // module starts unselected.
                    module.isSelected = (selectModuleId != null) && module.moduleId == selectModuleId
                    add(module)
                }
            }
            // A single visible module is always selected, whatever the saved id was.
            if (finalModules.size == 1) finalModules.first().isSelected = true
            _moduleList.value = finalModules

            val newSyncEnabled = syncEnableDeferred.await() ?: _syncEnabled.value!!
            _syncEnabled.value = newSyncEnabled

            // A syncIm stored in the draft wins; otherwise the current value, which starts as
            // true, is kept.
            _syncIm.value = draftSyncIm ?: _syncIm.value

            val detail = communityDetailDeferred.await()
            // topConfig is set from the loadCommunityDetail result, and only after modules and
            // sync state are published.
            _topConfig.value = detail

            hideLoading()
        }
    }

}
