/*
 * Shows one game topic: a header with like state, a picture or video, a list of game cards and a
 * paged comment list, with liking, commenting, sharing and game reservation. initViewProperty
 * builds the two adapters and wires listeners, and initData attaches the view model observers and
 * requests the topic detail. Each server reply then comes back through one of the
 * create...Observer functions, which update the binding and the shared comments and gameInfo
 * collections. The topic reply decides whether comments are open, and only then are comments
 * loaded, so paging, footer state and the comment count all follow from it. finish reports the
 * time spent on the page.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicGameInfoBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.ReportEvent
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActivityNewGameTopicBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.GameTopicAdapter
import com.dalsalor.yiyuan.main.game.adapter.TopicGameCommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicGameMessageViewHolder
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.home.view.TopicGameItemDecoration
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.ShareUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.dueeeke.videoplayer.util.PlayerUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.support.core.tracker.download.exposure.recycler.FragmentBinder
import app.support.core.tracker.download.exposure.recycler.FragmentResolver
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.sq.analytics.ToastUtil2
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper

/**
 * 游戏专题详情
 */
class NewGameTopicActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated in onCreate; every later access goes through ?. except the setContentView call
     * right after inflation.
     */
    private var binding: ActivityNewGameTopicBinding? = null
    private var shareInfo: ShareInfoResult? = null
    private val collectTopicViewModel by viewModels<GameCollectTopicVM>()
    private val recommendViewModel by viewModels<RecommendVM>()

    /**
     * 专题id
     */
    private var gameId: String? = "-1"
    /**
     * Game cards of the topic. The content observer refills its data list; topicAdapter receives
     * this same object, and reserveGameResult checks positions against it.
     */
    private var gameInfo = TopicGameInfoBean()
    /**
     * Loaded comments in display order. The comments and delete observers change it, and each
     * change is followed by a notify call on commentAdapter, which was built from this list.
     */
    private val comments = ArrayList<TopicCommentBean.DataPage.Result>()
    /**
     * Row of the last comment a delete was requested for, -1 until then. The delete observer
     * checks it against comments.size, so -1 or an out-of-range value removes no row.
     */
    private var selectedCommentPosition = -1

    companion object {
        /**
         * Shows a toast and starts nothing when LoginHelper reports no connection. When trackData
         * is given, its stack is filled from TrackStackHelper before it goes into the intent, so
         * the caller's object is changed as well. FLAG_ACTIVITY_NEW_TASK is needed by Android when
         * context is not an Activity.
         */
        fun launch(context: Context, id: String, trackData: TrackData?, isNewTask: Boolean) {
            if (!LoginHelper.isConnected(context)) {
                ToastUtil2.show(context, "请检查网络状态")
                return
            }
            val intent = Intent()
            intent.setClass(context, NewGameTopicActivity::class.java)
            intent.putExtra("id", "" + id)
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            trackData?.apply {
                stack = TrackStackHelper.build()
                intent.putExtra("key_download_track", trackData)
            }
            context.startActivity(intent)
        }

    }

    private var topicBean: GameTopicBean? = null

    /**
     * Views of the comment row last tapped for a like; createTopicLikeObserver writes each reply
     * into these, so a reply redraws whichever row was tapped most recently.
     */
    private var likeView: TextView? = null
    /**
     * Server total from the last comments page, lowered by one on each successful delete; compared
     * with comments.size to decide whether more pages remain.
     */
    private var totalCommentCount = 0

    private var topicAdapter: GameTopicAdapter? = null

    private var commentAdapter: TopicGameCommentAdapter? = null

    /**
     * Milliseconds when initViewProperty ran; finish turns the gap to now into the stay time.
     */
    private var startTime: Long = 0

    /**
     * 是否允许评论
     */
    private var open = false
    private var commentDialog: CommentDialog? = null
    private var likeIcon: ImageView? = null
    private var fromName: String? = null
    private var trackData: TrackData? = null
    /**
     * Screen y of scrollView, measured on the first scrollToComments call; 0 means not yet
     * measured.
     */
    private var scrollY = 0
    /**
     * Stops the scroll listener from requesting the next page twice; cleared at the start of every
     * comments reply, whatever its code.
     */
    private var isLoadingComments = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding exists before super.onCreate runs, so any code reached from the base class's
        // onCreate already sees it non-null.
        binding = ActivityNewGameTopicBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
    }

    override fun onDestroy() {
        binding?.videoPlayer?.release()
        super.onDestroy()
    }

    override fun initViewProperty() {
        // Same key that launch writes the tracking data under.
        trackData = intent.getParcelableExtra("key_download_track")
        startTime = System.currentTimeMillis()
        // A missing id becomes an empty string, so gameId is non-null from here on and the
        // gameId!! uses below hold.
        val id = intent.getStringExtra("id") ?: ""
        gameId = id


        gameInfo.let {
            topicAdapter = GameTopicAdapter(
                this,
                it,
                id,
                trackData,
                { gId, position ->
                    val trackData = buildTrackData(position)
                    // Opens the tapped game's page. Before the topic reply arrives, buildTrackData
                    // returns null and the subject data falls back to "-1", "" and 0.
                    GameInfoActivity.launch(this, gId,GrowingData.createSubjectData(gameId ?: "-1",topicBean?.data?.title?:"",topicBean?.data?.type?:0), trackData)
                },
                { gameId: Int, _: Int, position: Int ->
                    if (LoginHelper.requireLogin(this)) {
                        // Needs a login. A non-empty message from the view model is toasted, and
                        // the result with its position returns through reserveGameResult.
                        recommendViewModel.reserveGame(
                            { msg ->
                                if (!msg.isNullOrEmpty()) {
                                    ToastUtil.show(msg)
                                }
                            }, gameId, position
                        )
                    }
                })
        }
        binding?.commentList?.adapter = topicAdapter
        binding?.commentList?.layoutManager = LinearLayoutManager(this)
        // Game cards are spaced 20 dp apart.
        binding?.commentList?.addItemDecoration(TopicGameItemDecoration(DimenUtils.dpToPx(this, 20)))

        commentDialog = CommentDialog(this, "", gameId!!)

        commentAdapter = TopicGameCommentAdapter(this, comments, gameId!!, lifecycleScope)
        binding?.gameListView?.adapter = commentAdapter
        binding?.gameListView?.layoutManager = LinearLayoutManager(this)
        commentAdapter?.setListener(object : TopicGameMessageViewHolder.MessageListener {
            override fun onUserClick(position: Int, openId: String, nickName: String) {
                EventReporter.trackTopicCommentUserClick(
                    position,
                    topicBean?.data?.id ?: 0,
                    topicBean?.data?.title ?: "",
                    openId, nickName
                )
            }

            override fun onLikeClick(position: Int, view: TextView, imgLike: ImageView) {
                if (!LoginHelper.requireLogin(this@NewGameTopicActivity)) {
                    return
                }
                likeView = view
                likeIcon = imgLike
                // The tapped views are kept so the like reply can redraw this row.
                collectTopicViewModel.likeComment(comments[position].commentId)
            }

            override fun onDeleteClick(position: Int) {
                if (!LoginHelper.requireLogin(this@NewGameTopicActivity)) {
                    return
                }
                collectTopicViewModel.deleteComment(comments[position].commentId)
                // Stored for the delete observer, which removes this row when the server reports
                // success.
                selectedCommentPosition = position
            }
        })


        binding?.backButton?.setOnClickListener {
            finish()
        }
        binding?.timeText?.setOnClickListener(this)
        binding?.titleText?.setOnClickListener(this)
        binding?.coverImage?.setOnClickListener(this)
        binding?.contentText?.setOnClickListener(this)
        binding?.moreButton?.setOnClickListener(this)
        binding?.avatarImage?.setOnClickListener(this)

        // A page is requested only when the view cannot scroll further down, fewer than
        // totalCommentCount comments are loaded, comments are open and no page is in flight.
        // Example: at the bottom with 20 of 45 loaded, the footer goes to state 1, pageNo moves
        // from 1 to 2 and the next page is loaded; the comments observer appends it.
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { it, _, _, _, _ ->
            binding?.scrollView?.let { view ->
                // 检查是否滑动到底部
                if (!view.canScrollVertically(1) && comments.size < totalCommentCount && open && !isLoadingComments) { // 如果不能再向下滚动，说明滑动到底部
                    isLoadingComments = true
                    commentAdapter?.setFooterState(1)
                    collectTopicViewModel.pageNo += 1
                    collectTopicViewModel.loadComments(gameId)
                }
            }
        })
        commentDialog?.setListener(object : CommentDialog.CommitListener {
            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                val content = commitBean.content
                val imgPaths = commitBean.imgPaths
                // Only images ImgUploadManager counts as valid matter; no text and no valid image
                // leaves the dialog open with a toast.
                val imgCount = ImgUploadManager.getInstance().countValidImages(imgPaths)
                if (content.isEmpty() && imgCount == 0) {
                    showToast("请输入内容")
                } else {
                    // The dialog is cleared and closed before publishing; the outcome arrives in
                    // createCommentPublishObserver.
                    commentDialog?.clearContent()
                    commentDialog?.dismiss()
                    collectTopicViewModel.publishComment(
                        content,
                        gameId,
                        imgPaths
                    )
                    // Reports the reply with its image count and whether the text holds emoji,
                    // plus their ids.
                    EventReporter.reportTopicReplyClick(
                        0,
                        gameId,
                        3,
                        imgCount,
                        EmojiXmlLoader.getInstance().containsEmoji(content), EmojiXmlLoader.getInstance().extractEmojiIds(content)
                    )
                }
            }
        })
    }

    override fun initData() {
        // Each reply is handled by the matching create...Observer function, all tied to this
        // activity's lifecycle; gameId here is the id initViewProperty read from the intent.
        collectTopicViewModel.observeGameCollectResult.observe(this, createTopicObserver())
        collectTopicViewModel.contentData.observe(this, createContentObserver())
        collectTopicViewModel.bindTopicId(this, gameId)
        collectTopicViewModel.commentsData.observe(this, createCommentsObserver())
        collectTopicViewModel.topicLikeResult.observe(this, createTopicLikeStatusObserver())
        collectTopicViewModel.publishResult.observe(this, createCommentPublishObserver())
        collectTopicViewModel.deleteResult.observe(this, createCommentDeleteObserver())
        collectTopicViewModel.likeResult.observe(this, createTopicLikeObserver())
        collectTopicViewModel.shareData.observe(this, createShareObserver())

        // The reply goes to createTopicObserver, which starts the first comments load when
        // comments are open.
        gameId?.let { collectTopicViewModel.fetchTopicDetail(this, it) }

        recommendViewModel.reserveGameResult.observe(this) {
            reserveGameResult(it)
        }
    }

    private fun buildTrackData(position: Int): TrackData? {
        // Returns null until the topic reply has set topicBean; otherwise the tracker carries the
        // topic's title, id and type with the card position as index.
        val topicBean = topicBean?.data ?: return null

        return TrackData.newTracker().withDefaults()
            .withTitle(topicBean.title)
            .withId(topicBean.id.toString())
            .withIndex(position)
            .withType(topicBean.type.toString())
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "update_topic_comment")
    fun update(flag:String){
        // EventBus handler on the main thread; only the flag "update" reloads comments from page
        // 1, and any other string is ignored.
        if(flag == "update"){
            collectTopicViewModel.pageNo = 1
            collectTopicViewModel.loadComments(gameId)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(data: UserData) {
        // After login, comments reload from page 1 and the topic detail is fetched again.
        update("update")
        gameId?.let { collectTopicViewModel.fetchTopicDetail(this, it) }
    }

    private fun createCommentPublishObserver() = Observer<BaseDataModel<CommentIdBean>> {
        // Code 0 reloads from page 1, so the comments observer rebuilds the whole list with the
        // new comment; -1 shows a generic error and any other code the server message.
        when (it.code) {
            0 -> {
                // 成功
                collectTopicViewModel.pageNo = 1
                collectTopicViewModel.loadComments(gameId)
                showToast("发表成功")
            }
            -1 -> {
                showToast("系统错误")
            }
            else -> {
                showToast(it.message)
            }
        }
    }

    private fun createContentObserver() =
        Observer<BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>> {
            // A successful non-empty list replaces gameInfo.data with only items whose type is
            // "game" and whose data is a DataBean. Example: items of types game, text, game give
            // two cards. A null or empty list leaves the current cards in place.
            if (it.isSuccess) {
                val data = it.data
                if (data != null) {
                    if (data.isNotEmpty()) {
                        gameInfo.data.clear()
                        data.forEach { item ->
                            val dataBean = item.data
                            if (item.type == "game" && dataBean is GameTopicBean.DataBeanX.ContentListBean.DataBean) {
                                gameInfo.data.add(dataBean)
                            }
                        }

                        // The view cache is sized to the card count so each card's view stays
                        // built while scrolling.
                        binding?.commentList?.setItemViewCacheSize(gameInfo.data.size)
                        topicAdapter?.notifyDataSetChanged()
                    }
                }
            } else {
                showToast(it.message)
            }
        }

    private fun createCommentDeleteObserver() = Observer<ApiResponse2> {
        // Example: deleting row 3 of 10 removes it, reports row 3 removed and rebinds the 6 rows
        // from 3 onward so their positions stay current. hasVideo is set to whether the list is
        // now empty.
        when (it.code) {
            0 -> {
                if (selectedCommentPosition >= 0 && selectedCommentPosition < comments.size) {
                    showToast("删除成功")
                    comments.remove(comments[selectedCommentPosition])
                    commentAdapter?.notifyItemRemoved(selectedCommentPosition)
                    commentAdapter?.notifyItemRangeChanged(selectedCommentPosition, comments.size - selectedCommentPosition)
                    binding?.hasVideo = comments.isEmpty()
                } else {
                    binding?.hasVideo = comments.isEmpty()
                }
                // After a delete, the count shown is the server total less the removed comment.
                totalCommentCount -= 1
                binding?.commentCount = totalCommentCount.toString()

                updateCommentFooter()
            }
            -1 -> {
                // 系统错误
                showToast("系统错误")
            }
            else -> {
                showToast(it.message)
            }
        }
    }

    private fun createTopicLikeObserver() = Observer<TopicLikeBean> {
        // likeShow replaces the tapped row's count text; type 0 draws the unliked look with the
        // dark colour and nor icon, any other value the liked look with appColor and the sel icon.
        when (it.code) {
            0 -> {
                likeView?.text = it.data.likeShow
                likeView?.setTextColor(
                    if(it.data.type == 0)
                        ContextCompat.getColor(this,com.norteria.yiyuan.R.color.color_FF17171A) else
                        ContextCompat.getColor(this,com.norteria.yiyuan.R.color.appColor))
                if (it.data.type == 0) {
                    likeIcon?.setImageResource(com.norteria.yiyuan.R.drawable.game_info_comment_like_icon_nor)
                } else {
                    likeIcon?.setImageResource(com.norteria.yiyuan.R.drawable.game_info_comment_like_icon_sel)
                }
            }
            -1 -> {
                // 系统错误
                showToast("系统错误")
            }
            else -> {
                showToast(it.message)
            }
        }
    }

    private fun createTopicLikeStatusObserver() = Observer<TopicLikeBean> {
        // Redraws the topic's own like count and icon from the toggle reply; a success with null
        // data changes nothing.
        when (it.code) {
            0 -> {
                // 专题点赞状态改变
                val data = it.data
                if (data != null) {
                    binding?.titleText?.text = data.likeShow
                    if (data.type == 0) {
                        binding?.coverImage?.setImageResource(com.norteria.yiyuan.R.drawable.game_info_comment_like_icon_nor)
                        binding?.titleText?.setTextColor(
                            ContextCompat.getColor(
                                this,
                                com.norteria.yiyuan.R.color.color_FF17171A
                            )
                        )
                    } else {
                        binding?.coverImage?.setImageResource(com.norteria.yiyuan.R.drawable.game_info_comment_like_icon_sel)
                        binding?.titleText?.setTextColor(
                            ContextCompat.getColor(
                                this,
                                com.norteria.yiyuan.R.color.appColor
                            )
                        )
                    }
                }
            }
            -1 -> {
                // 系统错误
                showToast("系统错误")
            }
            else -> {
                showToast(it.message)
            }
        }
    }

    private fun createCommentsObserver() = Observer<TopicCommentBean> {
        // Cleared first so a failed or empty reply still lets the scroll listener ask again.
        isLoadingComments = false
        when (it.code) {
            0 -> {
                // A success without dataPage returns here and skips updateCommentFooter.
                val data = it.dataPage ?: return@Observer
                // 总评论数量
                totalCommentCount = data.totalCount
                var lastCommentSize = comments.size
                // pageNo 1 replaces the list; later pages append. Example: 20 loaded and page 2
                // brings 20 more gives notifyItemRangeInserted(20, 20). When nothing was loaded
                // before, the whole adapter is refreshed instead.
                if (collectTopicViewModel.pageNo == 1) {
                    comments.clear()
                    lastCommentSize = 0
                }
                comments.addAll(data.result)
                if (lastCommentSize == 0) {
                    commentAdapter?.notifyDataSetChanged()
                } else {
                    commentAdapter?.notifyItemRangeInserted(
                        lastCommentSize,
                        comments.size - lastCommentSize
                    )
                }
                binding?.apply {
                    // The shown count is the reply's commentCount, while paging uses
                    // totalCommentCount.
                    commentCount = it.commentCount.toString()
                    hasVideo = comments.isEmpty()
                }
            }
            -1 -> {
                // 系统错误
                showToast("系统错误")
            }
            else -> {
                showToast(it.message)
            }
        }

        updateCommentFooter()
    }

    private fun createShareObserver() = Observer<ShareInfoResult> {
        // A null value is ignored. The stored info is what shareTopic waits for, and
        // binding.isLoading is true when shareStatus is 1.
        it?.apply {
            shareInfo = this
            binding?.isLoading = shareStatus == 1
        }

    }


    private fun createTopicObserver() = Observer<GameTopicBean> {
        when (it.code) {
            0 -> {
                if (it.data != null) {
                    // topicBean is set first because bindLikeState reads likeShow from it. open
                    // comes from openComment == 1 and gates both this first comments load and
                    // later paging in the scroll listener.
                    this.topicBean = it
                    it.data?.apply {
                        applyTitleHighlight(this)
                        EventReporter.reportTopicPageView(type, id, title)
                        open = this.openComment == 1
                        binding?.isFollowed = open
                        bindTopicContent(this)
                        bindLikeState(this)
                        // The card type is set before applyTopicData passes the topic to
                        // topicAdapter.
                        gameInfo.type = gameCardType
                        applyTopicData(gameId, fromName, this)
                        if (open) {
                            collectTopicViewModel.loadComments(gameId)
                        }
                    }
                }
            }
            -1 -> {
                // 系统错误
                showToast("系统错误")
            }
            else -> {
                showToast(it.message)
            }
        }
    }

    private fun bindLikeState(item: GameTopicBean.DataBeanX) {
        // praiseType 0 gives the unliked look and any other value the liked look, with the same
        // drawables and colours as the toggle observer.
        if (item.praiseType == 0) {
            binding?.coverImage?.setImageResource(com.norteria.yiyuan.R.drawable.game_info_comment_like_icon_nor)
            binding?.titleText?.setTextColor(ContextCompat.getColor(this, com.norteria.yiyuan.R.color.color_FF17171A))
        } else {
            binding?.coverImage?.setImageResource(com.norteria.yiyuan.R.drawable.game_info_comment_like_icon_sel)
            binding?.titleText?.setTextColor(ContextCompat.getColor(this, com.norteria.yiyuan.R.color.appColor))
        }
        var title = "0"

        topicBean?.data?.apply {
            // A plain decimal integer string is normalised; any other text is shown as it is.
            // When topicBean or its data is null, the shown count stays "0".
            title = likeShow?.toIntOrNull()?.toString() ?: likeShow ?: "0"
        }

        binding?.topicDescription = title
    }

    @Instrumented
    override fun onClick(v: View?) {
        // VdsAgent is told of every click before it is handled. Liking and opening the comment
        // dialog need a login; sharing and scrolling to comments do not.
        VdsAgent.onClick(this, v)
        when (v?.id) {
            com.norteria.yiyuan.R.id.tv_agree_num, com.norteria.yiyuan.R.id.iv_agree -> {
                if (!LoginHelper.requireLogin(this)) {
                    return
                }
                collectTopicViewModel.toggleLike(gameId)
            }
            com.norteria.yiyuan.R.id.iv_share_icon -> {
                shareTopic()
            }
            com.norteria.yiyuan.R.id.iv_message, com.norteria.yiyuan.R.id.tv_replay_count -> {
                scrollToComments()
            }
            com.norteria.yiyuan.R.id.tv_hint -> {
                if (!LoginHelper.requireLogin(this)) {
                    return
                }

                commentDialog?.apply {
                    show()
                    VdsAgent.showDialog(this)
                }
            }
        }
    }

    /**
     * 瞄点完成
     */
    override fun finish() {
        // Runs on every finish call, the back button included. Example: startTime 5,000 ms and
        // finish at 65,500 ms give happenTime "5" and continuedTimes "60", both truncated to whole
        // seconds. The report and a "gamecollecttopicfinish" notice are posted after super.finish.
        super.finish()
        val currentTime = System.currentTimeMillis()
        val staySeconds = (currentTime - startTime) / 1000
        val startSeconds = startTime / 1000
        val reportInfo = ReportEvent()
        reportInfo.eventId = 2
        reportInfo.happenTime = startSeconds.toString() + ""
        reportInfo.continuedTimes = staySeconds.toString() + ""
        reportInfo.pageId = gameId.toString()
        reportInfo.happenPage = "subject"
        EventBus.getDefault().post(reportInfo, "reportevent")
        EventBus.getDefault().post("", "gamecollecttopicfinish")
    }

    /**
     * 分享
     */
    private fun shareTopic() {

        // Does nothing until the share observer has stored share info.
        if (shareInfo == null) return

        // The share is keyed by this topic id with from type 3.
        val shareBean: ShareBean = ShareBean.Builder()
            .setId(gameId!!)
            .setFromType(3)
            .setShareGroup(shareInfo!!)
            .build()
        ShareUtil.getLazyInstance().share(this, shareBean)

        EventReporter.reportShareActionSheetPageview(1, gameId)

        topicBean?.data?.apply {
            EventReporter.reportTopicShareClick(type, id, title)
        }
    }

    private fun applyTopicData(
        id: String?,
        fromName: String?,
        item: GameTopicBean.DataBeanX
    ) {
        // The adapter gets the topic and its (id, title, type) triple before the view is reported
        // with fromName.
        topicAdapter?.topicDataBean = item
        topicAdapter?.setSubInfo(Triple(gameId ?: "", item.title, item.type))

        collectTopicViewModel.reportTopicView(id, fromName)
    }

    private fun updateCommentFooter() {
        commentAdapter?.setFooterState(0)
        // The footer always drops to state 0 first. It becomes 2 only when all totalCommentCount
        // comments are loaded and at least one is.
        if (comments.size >= totalCommentCount) {
            // Example: 25 of 25 loaded gives state 2, 10 of 25 stays 0, and 0 of 0 stays 0.
            if (comments.isEmpty()) {
                commentAdapter?.setFooterState(0)
            } else {
                commentAdapter?.setFooterState(2)
            }
        }
    }

    private fun scrollToComments() {
        // Example: gameListView top at screen y 1400 and scrollView at 200 give a distance of
        // 1200. When scrollView sits at y 0, the cache is never filled and is measured again on
        // each call.
        val location = IntArray(2)
        binding?.gameListView?.getLocationOnScreen(location)
        val y = location[1]

        // 记录滚动容器在屏幕上的 y 坐标
        if (scrollY == 0) {
            val scrollViewLocation = IntArray(2)
            binding?.scrollView?.getLocationOnScreen(scrollViewLocation)
            scrollY = scrollViewLocation[1]
        }
        val distance = y - scrollY
        // A fling and a smooth scroll are both started with the same distance.
        binding?.scrollView?.fling(distance)
        binding?.scrollView?.smoothScrollBy(0, distance)
    }

    fun reserveGameResult(result: SubscribeGameResultBean) {
        // Replies whose position is outside the current game cards are ignored.
        if (result.position >= 0 && result.position < gameInfo.data.size) {
            topicAdapter?.updateReserve(result.position, result.reserve)
        }
    }

    private fun bindTopicContent(itemBean: GameTopicBean.DataBeanX) {
        // Glide loads pic into likeButton with the loading placeholder for both waiting and error;
        // setResource ignores null drawables, so the view keeps what it last showed.
        binding?.gameTopic = itemBean
        val pic = itemBean.pic
        binding?.likeButton?.let { imageView ->
            Glide.with(this)
                .load(pic)
                .placeholder(com.norteria.yiyuan.R.drawable.ic_loading_placeholder)
                .error(com.norteria.yiyuan.R.drawable.ic_loading_placeholder)
                .into(object : ImageViewTarget<Drawable>(imageView) {
                    override fun setResource(resource: Drawable?) {
                        if (resource != null) {
                            imageView.setImageDrawable(resource)
                        }
                    }
                })
        }

        // The video is set up only for spreadType 2 with a picture; autoplay's second argument is
        // false only when getNetworkType returns 4.
        if (itemBean.spreadType == 2 && itemBean.pic != null) {
            binding?.videoPlayer?.setThumbView(itemBean.pic)
            binding?.videoPlayer?.setUpAndAutoPlay(itemBean.videoPath, PlayerUtils.getNetworkType(this) != 4)
        }
        // The player gets this activity as its lifecycle owner whether or not a video was set up.
        binding?.videoPlayer?.setLifecycleOwner(this)
    }

    private fun applyTitleHighlight(item: GameTopicBean.DataBeanX) {
        // Both lists are bound with the same parameters, built from the topic's title, id and
        // type.
        binding?.commentList?.let {
            FragmentBinder.bind(
                it, FragmentResolver.buildParams(item.title,item.id.toString(),item.type.toString())
            )
        }
        binding?.gameListView?.let {
            FragmentBinder.bind(
                it, FragmentResolver.buildParams(item.title,item.id.toString(),item.type.toString())
            )
        }
    }
}
