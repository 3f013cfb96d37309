/*
 * Shows one topic: a single RecyclerView (recyclerTop) holds header views, the topic's content
 * rows and a paged comment list, all fed by GameCollectTopicVM through LiveData observers
 * registered in initData. initViewProperty must run first, because it builds the binding, adapter
 * and comment dialog and reads the topic id that initData and every observer use. The topic()
 * observer stores topicBean and then starts the label tabs, the content load and the first comment
 * page. The comment observers merge pages into commentList, which the adapter reads. Scroll
 * callbacks request further comment pages and toggle a pinned game card, and finish() posts a
 * dwell-time report event.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX
import com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.ReportEvent
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.ActTopicParent2Binding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.GameCollectTopicAdapter
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder
import com.dalsalor.yiyuan.main.game.help.GameTopicHeadHelp
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.game.viewmodel.TopicGameTypeVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.ShareUtil
import com.norteria.yiyuan.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.StatusBarUtil
import lib.shared.common.tracker.download.track.ext.bindTrack
import lib.shared.common.tracker.download.track.ext.createSubjectTrack
import tsch.stech.qtech.visibility.ApiResponse2
import app.ui.common.callback.GameTopicCallback
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.sq.analytics.ToastUtil2

/**
 * Implements View.OnClickListener so the header views registered in initViewProperty all reach
 * onClick, which dispatches by view id.
 */
class GameTopicActivity : BaseActivity(), View.OnClickListener {

    private val viewModel: GameCollectTopicVM by viewModels()
    private lateinit var headHelp: GameTopicHeadHelp
    private lateinit var binding: ActTopicParent2Binding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: GameCollectTopicAdapter
    /**
     * Adapter position of the first comment row, recomputed on each scrollToComments call.
     */
    private var topPosition = 0
    /**
     * Whether the pinned game card is shown; updateTopButton writes binding.showTop only when this
     * value actually changes.
     */
    private var showTop = false
    private var clickedIndex = -1
    /**
     * Index into commentList of the comment whose delete was requested; delete() removes that
     * entry when the server answers with code 0.
     */
    private var clickedPosition = -1
    private lateinit var commentDialog: CommentDialog
    private var startTime: Long = 0
    /**
     * Views of the comment row liked last; commentLike() writes the server's like state back into
     * them, so only the most recent tap is updated.
     */
    private var likeTextView: TextView? = null
    private var likeIcon: ImageView? = null
    /**
     * Comments loaded so far across pages, in server order; it is passed to the adapter by
     * appendComments and indexed by the row positions the comment listener reports.
     */
    private val commentList = java.util.ArrayList<TopicCommentBean.DataPage.Result>()
    /**
     * Set while a comment page request is in flight, so scrolling does not send a second request
     * before comments() answers.
     */
    private var loadingMore = false
    /**
     * Set once pageNo reaches totalPages; reset when a comment is posted or the update event
     * arrives.
     */
    private var noMoreComments = false
    /**
     * True only when the topic's openComment is 1; paging and the first comment load depend on it.
     */
    private var commentEnabled: Boolean = false
    /**
     * Index of the first "game" row in the content list, or -1 when none; together with
     * pendingScroll it enables updateTopButton.
     */
    private var scrollPosition = -1
    private var pendingScroll = false
    private var trackData: TrackData? = null
    private var subjectLabelId: String? = null
    private var labelName: String? = null
    private var subjectLabels: List<GameTopicBean.DataBeanX.SubjectLabel>? = null
    /**
     * Set only by topic(); reading it earlier throws, which is why share() and buildTrackData
     * check isInitialized first.
     */
    lateinit var topicBean: GameTopicBean
    private var shareInfo: ShareInfoResult? = null
    /**
     * Replaced in initViewProperty by the "id" extra, or by an empty string when the extra is
     * missing.
     */
    private var topicId: String? = "-1"

    override fun initViewProperty() {
        binding = ActTopicParent2Binding.inflate(this.layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTransparent(this, true)
        trackData = intent.getParcelableExtra("key_download_track")
        startTime = System.currentTimeMillis()
        headHelp = GameTopicHeadHelp(this, binding)
        // A missing extra becomes an empty string, so topicId is non-null from here on, which the
        // !! on the next line relies on.
        topicId = intent.getStringExtra("id") ?: ""
        commentDialog = CommentDialog(this, id = topicId!!)
        // The lambda routes game taps from adapter rows to onGameClick with the game id and row
        // position.
        adapter = GameCollectTopicAdapter(this, this, trackData)
        { gameId: Int, position: Int -> onGameClick(gameId, position) }
        // Kept in a field because updateTopButton queries it for laid-out views and the first
        // visible position.
        layoutManager = LinearLayoutManager(this).also { layout->
            binding.recyclerTop.layoutManager = layout

        }
        // Zero durations and no change animations make item updates such as footer and like
        // changes redraw in place.
        binding.recyclerTop.itemAnimator?.changeDuration = 0
        binding.recyclerTop.itemAnimator?.removeDuration = 0
        (binding.recyclerTop.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerTop.adapter = adapter
        binding.recyclerTop.setHasFixedSize(true)
        binding.recyclerTop.isFocusableInTouchMode = false
        binding.recyclerTop.isFocusable = false

        // All these views route taps to onClick, which dispatches by view id.
        binding.tvSubtitle.setOnClickListener(this)
        binding.ivCover.setOnClickListener(this)
        binding.divider.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        //监听滚动
        binding.recyclerTop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Each scroll step first checks whether the next comment page is due, then whether the
            // pinned game card should toggle.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                setupScrollListener(dy)
                updateTopButton()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        commentDialog.setListener(object : CommentDialog.GameTopicCommitListener {
            // A comment needs text or at least one valid image; otherwise a toast is shown and the
            // dialog stays open with its content.
            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                val comment = commitBean.content
                val imgPaths = commitBean.imgPaths
                val uploadCount = ImgUploadManager.getInstance().countValidImages(imgPaths)
                if (comment.isEmpty() && uploadCount == 0) {
                    showToast("请输入内容")
                    return
                }
                // The dialog is cleared and closed before the request is sent; the result arrives
                // through publishResult in comment().
                commentDialog.clearContent()
                commentDialog.dismiss()
                viewModel.publishComment(comment, topicId, imgPaths)
                // The report reuses the image count checked above and the emoji data taken from
                // the same text.
                EventReporter.reportCommentPost(
                    0, topicId, 3,
                    uploadCount,
                    EmojiXmlLoader.getInstance().containsEmoji(comment),
                    EmojiXmlLoader.getInstance().extractEmojiIds(comment)
                )
            }
        })
        adapter.setCommentListener(object : MessageViewHolder.CommentClickListener {
            override fun onUserClick(pos: Int, openId: String, nickName: String) {
                EventReporter.reportCommentUserClick(
                    pos,
                    topicBean.data.id,
                    topicBean.data.title,
                    openId,
                    nickName
                )
            }

            // Stores the row's views so commentLike() can update them when likeResult arrives; pos
            // indexes commentList.
            override fun onAgreeClick(pos: Int, text: TextView, img: ImageView) {
                if (!LoginHelper.requireLogin(this@GameTopicActivity)) return
                clickedIndex = pos
                likeTextView = text
                likeIcon = img
                viewModel.likeComment(commentList[pos].commentId)
            }

            // clickedPosition is read by delete() when deleteResult fires.
            override fun onDeleteClick(pos: Int) {
                if (!LoginHelper.requireLogin(this@GameTopicActivity)) return
                viewModel.deleteComment(commentList[pos].commentId)
                clickedPosition = pos
            }
        })
        // Every item gets a 12dp bottom gap; the last item gets 12 + 58 = 70dp.
        binding.recyclerList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val bottom =
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                        val space = 12
                        DimenUtils.dpToPx(space + 58, this@GameTopicActivity)
                    } else {
                        DimenUtils.dpToPx(12, this@GameTopicActivity)
                    }

                outRect.set(0, 0, 0, bottom)
            }
        })
    }

    /**
     * Loads the next comment page when a downward scroll (dy > 0) reaches the point where the list
     * can no longer scroll down. It requires no load in flight, more pages remaining, at least one
     * comment shown and comments enabled. pageNo is raised before loadComments, so after page 1 is
     * shown, reaching the end requests page 2 and shows footer state 1 until comments() resets it.
     */
    private fun setupScrollListener(dy: Int) {
        if (!binding.recyclerTop.canScrollVertically(1) && dy > 0) {
            if (!loadingMore && !noMoreComments && commentList.isNotEmpty()) {
                if (!commentEnabled) return
                loadingMore = true
                adapter.setFootState(1)
                viewModel.pageNo++
                viewModel.loadComments(topicId)
            }
        }
    }

    /**
     * Decides whether the pinned game card shows, based on where the game row at scrollPosition
     * sits; it does nothing until contents() has found a game row. The adapter position adds the
     * header view count, e.g. scrollPosition 2 with 3 header views looks up position 5.
     */
    private fun updateTopButton() {
        if (!pendingScroll || scrollPosition == -1) return

        val foundView = scrollPosition + adapter.headerViewTypes.size
        var bShow: Boolean? = null
        // When the row is laid out, its top edge decides: above the list top (top < 0) shows the
        // card, at or below it hides it, and an unchanged state yields null.
        layoutManager.findViewByPosition(foundView)?.let { view ->
            val top = view.top
            bShow = when {
                top < 0 && !showTop -> true
                top >= 0 && showTop -> false
                else -> null
            }
        }

        // When the row is not laid out, it counts as passed if the first visible position lies
        // beyond it; this branch can only show the card, never hide it.
        bShow ?: run {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            bShow = when {
                firstVisible > foundView && !showTop -> true
                else -> null
            }
        }

        // Only a real change is written to the field and the binding.
        bShow?.let {
            this.showTop = it
            binding.showTop = showTop
        }
    }

    /**
     * Ids not listed are ignored; login-gated actions return early when requireLogin reports
     * false.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_hint -> {
                if (!LoginHelper.requireLogin(this)) return
                commentDialog.show()
            }
            R.id.tv_agree_num, R.id.iv_agree -> {
                if (!LoginHelper.requireLogin(this)) return
                viewModel.toggleLike(topicId)
            }
            R.id.iv_message, R.id.tv_message_num -> scrollToComments()
            R.id.iv_shape, R.id.iv_shape_titleLayout -> share()
            // Rebuilds the label tabs, then reports open or close from headHelp.expanded; both
            // reports read topicBean.data, so they assume the topic response has arrived.
            R.id.iv_open, R.id.view_more_bg -> {
                subjectLabels?.let { createLabelTab(it) }
                if (headHelp.expanded) {
                    EventReporter.reportLabelsOpen(
                        topicBean.data.type,
                        topicBean.data.id,
                        topicBean.data.title
                    )

                } else {
                    EventReporter.reportLabelsClose(
                        topicBean.data.type,
                        topicBean.data.id,
                        topicBean.data.title
                    )
                }
            }
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle; the topic detail request goes out last,
     * and its observer topic() starts the content and comment loads.
     */
    override fun initData() {
        viewModel.observeGameCollectResult.observe(this, topic())
        viewModel.contentData.observe(this, contents())
        viewModel.bindTopicId(this, topicId)
        viewModel.commentsData.observe(this, comments())
        viewModel.topicLikeResult.observe(this, like())
        viewModel.publishResult.observe(this, comment())
        viewModel.deleteResult.observe(this, delete())
        viewModel.likeResult.observe(this, commentLike())
        viewModel.shareData.observe(this, shareObserver())
        topicId?.let {
            viewModel.fetchTopicDetail(this, it)
        }
    }

    /**
     * Keeps the latest share info for share(); the share button is shown only when shareStatus is
     * 1.
     */
    private fun updateShareStatus(info: ShareInfoResult) {
        shareInfo = info
        binding.setShowShare(info.shareStatus == 1)
    }

    /**
     * A null value leaves the earlier share info and button state unchanged.
     */
    private fun shareObserver() = Observer<ShareInfoResult> { share ->
        updateShareStatus(share ?: return@Observer)
    }

    /**
     * Does nothing until share info has arrived; the topic share report is sent only once
     * topicBean holds data, while the share and click report go out regardless.
     */
    private fun share() {
        val info = shareInfo ?: return
        val bean = ShareBean.Builder().setId(topicId!!).setFromType(3).setShareGroup(info).build()
        ShareUtil.getInstance().share(this, bean)
        EventReporter.reportShareClick(1, topicId)
        if (::topicBean.isInitialized && topicBean.data != null) {
            EventReporter.reportTopicShare(
                topicBean.data.type,
                topicBean.data.id,
                topicBean.data.title
            )
        }
    }

    /**
     * Handles the content rows for the selected label. A failed response only shows its message
     * and keeps the current rows; on success the rows replace the old ones, even when the new list
     * is empty.
     */
    private fun contents() = Observer<BaseDataModel<List<ContentListBean>>> { resp ->
        if (!resp.isSuccess){
            showToast(resp.message)
            return@Observer
        }
        adapter.replaceContents(resp.data)
        if (resp.data.isNullOrEmpty()) return@Observer



        // Only topic types 1 and 2 pin a game card: the first row of type "game" whose data is a
        // DataBean is pinned and its index stored, e.g. rows [text, game, text] give
        // scrollPosition 1. For other types, null topic data, no game row or a non-DataBean game
        // row, the chain yields null and the card include is hidden.
        topicBean.data.takeIf { it?.type == 1 || it?.type == 2 }?.let { _ ->
            val gameCard = resp.data
                .indexOfFirst { it.type == "game" }.takeIf { it != -1 }
                ?: return@let null

            gameCard
                .let { resp.data[it] }
                .data
                .takeIf { it is DataBean }
                ?.let {
                    scrollPosition = gameCard
                    pinComment(it as DataBean)
                    pendingScroll = true
                }
        } ?: run {
            binding.includeGameTopic.root.visibility = View.GONE
        }
    }



    /**
     * Merges one comment page into commentList; code 0 without a dataPage only ends the load,
     * while -1 and other codes end it with a toast.
     */
    private fun comments() =
        Observer<TopicCommentBean> { resp ->
            when (resp.code) {
                0 -> {
                    if (resp.dataPage == null) {
                        loadingMore = false
                        adapter.setFootState(0)
                        return@Observer
                    }
                    adapter.referer = topicId
                    var oldSize = 0
                    // When page 1 arrives while comments are held (after posting, login or the
                    // update event), the old rows are removed from the adapter first and oldSize
                    // records how many there were.
                    if (commentList.size > 0 && viewModel.pageNo == 1) {
                        oldSize = commentList.size
                        commentList.clear()
                        adapter.notifyCommentRange(oldSize, true)
                    }
                    val start = commentList.size
                    commentList.addAll(resp.dataPage.result)
                    // start 0 means a fresh list, handed to the adapter as a replacement, and
                    // after a refresh the view jumps to the comments. Otherwise only rows from
                    // start on are appended, e.g. 20 held plus a 20-item page appends from index
                    // 20.
                    if (start == 0) {
                        adapter.appendComments(commentList, true, 0)
                        if (oldSize != 0) scrollToComments()
                    } else {
                        adapter.appendComments(commentList, false, start)
                    }
                    // Sets the off-screen view cache to the adapter's total item count, which
                    // grows with each page.
                    binding.recyclerTop.setItemViewCacheSize(adapter.countItems())
                    adapter.setFootState(0)
                    // Reaching the last page stops paging; footer 2 is shown only when comments
                    // exist, footer 0 otherwise.
                    if (viewModel.pageNo >= resp.dataPage.totalPages) {
                        if (commentList.isEmpty()) {
                            adapter.setFootState(0)
                        } else {
                            adapter.setFootState(2)
                        }
                        noMoreComments = true
                    }
                    binding.tvFollow.text = resp.commentCount.toString()
                    loadingMore = false
                }

                -1 -> {
                    loadingMore = false
                    adapter.setFootState(0)
                    showToast("系统错误")
                }

                else -> {
                    loadingMore = false
                    adapter.setFootState(0)
                    showToast(resp.message)
                }
            }
        }

    /**
     * Applies the topic like result: likeShow goes into tvTitle, type 0 selects the unliked icon
     * and grey color, any other type the liked icon and app color, the same mapping topic()
     * applies to praiseType.
     */
    private fun like() = Observer<TopicLikeBean> { resp ->
        when (resp.code) {
            0 -> {
                if (resp.data == null) return@Observer

                binding.tvTitle.text = resp.data.likeShow
                if (resp.data.type == 0) {
                    binding.ivBack.setImageResource(R.drawable.iv_agree)
                    binding.tvTitle.setTextColor(
                        ContextCompat.getColor(this@GameTopicActivity, R.color._8A8A8F)
                    )
                } else {
                    binding.ivBack.setImageResource(R.drawable.iv_agree_choice)
                    binding.tvTitle.setTextColor(
                        ContextCompat.getColor(this@GameTopicActivity, R.color.appColor)
                    )
                }

            }

            -1 -> showToast("系统错误")
            else -> showToast(resp.message)
        }
    }

    /**
     * Applies the same like mapping to the views saved by onAgreeClick; if none were saved, the
     * safe calls do nothing.
     */
    private fun commentLike() = Observer<TopicLikeBean> { resp ->
        when (resp.code) {
            0 -> {
                if (resp.data == null) return@Observer
                likeTextView?.text = resp.data.likeShow
                likeTextView?.setTextColor(
                    if (resp.data.type == 0) ContextCompat.getColor(
                        this@GameTopicActivity,
                        R.color._8A8A8F
                    )
                    else ContextCompat.getColor(this@GameTopicActivity, R.color.appColor)
                )


                if (resp.data.type == 0) {
                    likeIcon?.setImageResource(R.drawable.iv_agree)
                } else {
                    likeIcon?.setImageResource(R.drawable.iv_agree_choice)
                }
            }

            -1 -> showToast("系统错误")
            else -> showToast(resp.message)
        }

    }

    /**
     * On success removes the entry at clickedPosition, notifies the adapter from that index and
     * resets the footer when the list becomes empty.
     */
    private fun delete() = Observer<ApiResponse2> { resp ->

        when (resp.code) {
            0 -> {
                showToast("删除成功")
                commentList.remove(commentList[clickedPosition])
                adapter.notifyCommentRange(clickedPosition, false)
                if (commentList.size == 0) adapter.setFootState(0)
            }

            -1 -> showToast("系统错误")
            else -> showToast(resp.message)
        }
    }

    /**
     * After a successful post, paging state resets and page 1 reloads; comments() then replaces
     * the old rows and scrolls to the comments.
     */
    private fun comment() =
        Observer<BaseDataModel<CommentIdBean>> { resp ->
            when (resp.code) {
                0 -> {
                    adapter.setFootState(0)
                    noMoreComments = false
                    viewModel.pageNo = 1
                    viewModel.loadComments(topicId)
                    showToast("发表成功")
                }

                -1 -> showToast("系统错误")
                else -> showToast(resp.message)
            }
        }


    /**
     * Main-thread EventBus handler for the "update_topic_comment" tag; only the payload "update"
     * reloads page 1, and loadingMore blocks scroll paging until comments() answers.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_topic_comment")
    fun update(login: String) {
        if (login == "update") {
            adapter.setFootState(0)
            noMoreComments = false
            loadingMore = true
            viewModel.pageNo = 1
            viewModel.loadComments(topicId)
        }
    }

    /**
     * Runs setup once the topic detail arrives: stores topicBean, then binds tracking, title, like
     * state, adapter context and header. Label tabs are built only when moreLabel is 1 and labels
     * exist, with the first label selected. Content for that label then loads, and comments load
     * only when openComment is 1.
     */
    private fun topic() =
        Observer<GameTopicBean> { resp ->
            when (resp.code) {
                0 -> {

                    if (resp.data == null) return@Observer
                    topicBean = resp
                    val dataX = resp.data

                    initTrack(dataX)
                    EventReporter.reportTopicView(
                        topicBean.data.type,
                        topicBean.data.id,
                        topicBean.data.title
                    )

                    commentEnabled = resp.data.openComment == 1
                    binding.titleLayout.setTitleText(resp.data.title)
                    if (resp.data.praiseType == 0) {
                        binding.ivBack.setImageResource(R.drawable.iv_agree)
                        binding.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this@GameTopicActivity,
                                R.color._8A8A8F
                            )
                        )
                    } else {
                        binding.ivBack.setImageResource(R.drawable.iv_agree_choice)
                        binding.tvTitle.setTextColor(
                            ContextCompat.getColor(
                                this@GameTopicActivity,
                                R.color.appColor
                            )
                        )
                    }
                    adapter.referer = topicId
                    adapter.pageSource = topicBean.data.title

                    adapter.setTopicInfo(
                        Triple(
                            topicId,
                            topicBean.data.title,
                            topicBean.data.type
                        )
                    )
                    // The adapter receives the rows after showBottom is set, and loadFinish is set
                    // on the same object afterwards.
                    markShowBottom(topicBean.data).also { data ->
                        adapter.setTopic(data)
                        data.loadFinish = true
                        binding.recyclerTop.setItemViewCacheSize(adapter.countItems())
                        binding.tvTitle.text = topicBean.data.likeShow.toString()
                        binding.includeGameTopicHeader.setItem(data)
                        headHelp.bindHeader(data)
                    }

                    subjectLabels = resp.data.subjectLabelList
                    // Without label tabs, subjectLabelId keeps its earlier value, null on the
                    // first load.
                    if (resp.data.moreLabel == 1 && !resp.data.subjectLabelList.isNullOrEmpty()) {
                        subjectLabelId = resp.data.subjectLabelList!![0].subjectLabelId
                        labelName = resp.data.subjectLabelList!![0].labelName
                        headHelp.expanded = false
                        subjectLabels?.let { createLabelTab(it) }
                        binding.setShowLabels(true)
                    } else binding.setShowLabels(false)
                    // Clears the content rows and requests those for the topic and the selected
                    // label id.
                    loadComments(topicId, subjectLabelId)
                    // With comments disabled the list shows no loading state and the comment card
                    // is hidden.
                    if (commentEnabled) {
                        adapter.setLoading(true)
                        viewModel.loadComments(topicId)
                    } else {
                        adapter.setLoading(false)
                        binding.cardView.visibility = View.GONE

                    }
                }

                -1 -> {
                    showToast("系统错误")
                }

                else -> showToast(resp.message)
            }
        }

    /**
     * String templates turn null title, id or type into "null" rather than failing.
     */
    private fun initTrack(topic: GameTopicBean.DataBeanX) {
        binding.recyclerTop.bindTrack(
            createSubjectTrack(
                "${topic.title}",
                "${topic.id}",
                "${topic.type}"
            )
        )

    }

    /**
     * Opens the game detail with subject data and a tracker carrying the tapped position; it reads
     * topicBean.data directly, so it assumes the topic response has arrived.
     */
    private fun onGameClick(gameId: Int, position: Int) {
        val clickTrackData =
            buildTrackData(position)
        GameInfoActivity.start(
            this,
            gameId,
            GrowingData.createSubjectData(
                topicId.toString(), topicBean.data.title,
                topicBean.data.type
            ),
            clickTrackData
        )
    }

    /**
     * Returns null until topicBean holds data; otherwise a tracker with the topic's title, id,
     * type and the given index.
     */
    private fun buildTrackData(index: Int): TrackData? {
        return if (::topicBean.isInitialized && topicBean.data != null) {
            return TrackData.FACTORY.newTracker().withDefaults()
                .withTitle(topicBean.data.title)
                .withId(topicBean.data.id.toString())
                .withIndex(index).withType(topicBean.data.type.toString())
        } else null

    }

    /**
     * Marks each row showBottom when the next row's type is not "text"; the last row is left as it
     * was. E.g. types [text, game, text] give true, false, unchanged. The same object is changed
     * and returned.
     */
    private fun markShowBottom(topic: DataBeanX): DataBeanX {
        val contentSize = topic.contentList.size


        for (i in 0 until contentSize) {
            if (i < topic.contentList.size - 1) {
                topic.contentList[i].showBottom = (topic.contentList[i + 1].type != "text")
            }
        }

        return topic
    }

    /**
     * Selecting a tab clears the pinned-card state, because contents() recomputes scrollPosition
     * from the new rows, then loads content for that label.
     */
    private fun createLabelTab(labels: List<GameTopicBean.DataBeanX.SubjectLabel>) {
        headHelp.createLabelTab(topicBean.data, labels) { _, labeled ->
            labelName = labeled.labelName
            pendingScroll = false
            scrollPosition = -1
            showTop = false
            binding.showTop = showTop
            loadComments(labeled.subjectId, labeled.subjectLabelId)
        }
    }

    /**
     * Content rows are emptied before the request; the label report is sent only when labelName is
     * set, and it reads topicBean.data.
     */
    private fun loadComments(topicId: String?, labelId: String?) {
        adapter.replaceContents(emptyList())
        viewModel.loadSubjectComments(topicId, labelId)
        labelName?.let {
            EventReporter.reportLabelSelect(
                topicBean.data.type,
                topicBean.data.id,
                topicBean.data.title,
                it
            )
        }
    }

    /**
     * After login, reloads comment page 1 and the topic detail, which runs topic() again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(login: UserData) {
        update("update")
        topicId?.let {
            viewModel.fetchTopicDetail(this, it)
        }
    }

    /**
     * Marks the game row as top and passes it to the header helper with a tracker indexed by
     * scrollPosition; contents() sets pendingScroll right after this call.
     */
    private fun pinComment(bean: DataBean) {
        bean.isTop = true
        headHelp.bindSingleGameTop(
            topicId ?: "", topicBean.data.title, topicBean.data.type,
            bean, buildTrackData(scrollPosition)
        )
    }

    private fun scrollToComments() {
        // scrollToPositionWithOffset with offset 0 aligns the item's top with the list top.
        // scrollToPosition alone only brings it into view. The comment header row follows the
        // header views and the content rows.
        topPosition = adapter.headerViewTypes.size + (adapter.contentItems?.size ?: 0)
        // For 2 header views and 5 content rows, both calls target position 7.
        binding.recyclerTop.scrollToPosition(topPosition)
        (binding.recyclerTop.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            topPosition, 0
        )
    }

    override fun setStatusBarWite(): Boolean {
        return false
    }

    /**
     * Videos in the list pause whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        adapter.pauseVideos()
    }

    /**
     * Reports dwell time: happenTime is the start in seconds and continuedTimes the whole seconds
     * elapsed, e.g. start 1,000,500 ms and finish 1,046,900 ms give 1000 and 46.
     */
    override fun finish() {
        super.finish()
        val durationSec = (System.currentTimeMillis() - startTime) / 1000
        val event = ReportEvent()
        event.eventId = 2
        event.happenTime = "${(startTime / 1000).toLong()}"
        event.continuedTimes = "$durationSec"
        event.pageId = topicId.toString()
        event.happenPage = "subject"
        EventBus.getDefault().post(event, "reportevent")
        EventBus.getDefault().post("", "gamecollecttopicfinish")

        // The isInitialized check lets finish run even if initViewProperty never built the
        // adapter.
        if (::adapter.isInitialized) adapter.pauseVideos()
    }

    /**
     * Videos are released here, after the pause in onPause and finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.releaseVideos()
    }

    companion object {
        /**
         * 启动话题详情
         *
         * @param topicId 话题 id
         */
        fun start(
            context: Context, topicId: String,
            aData: TrackData?,
        ) {
            // Same path as startWithFlag, without adding a new-task flag.
            startWithFlag(context, topicId, aData, newTask = false)
        }

        /**
         * Checks connectivity, then fetches the topic type before choosing the screen: type 6
         * opens NewGameTopicActivity, any other type or null data opens this activity. newTask
         * adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an Activity.
         */
        fun startWithFlag(
            context: Context, topicId: String,
            aData: TrackData?,
            newTask: Boolean
        ) {
            // Without a network connection only a toast is shown and no request is made.
            if (!LoginHelper.isConnected(context)) {
                ToastUtil2.showToast(context, "请检查网络状态")
                return
            }
            TopicGameTypeVM().fetchType(topicId, object : GameTopicCallback {
                override fun onFail(errorString: String) {
                    ToastUtil.showError(errorString)
                }

                override fun onGameTopic(response: GameTopicBean) {
                    if (response.data != null && response.data.type == 6) {
                        NewGameTopicActivity.launch(context, topicId, aData, newTask)
                    } else {
                        val intent = Intent(context, GameTopicActivity::class.java)
                        intent.putExtra("id", "$topicId")
                        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The tracker gets the current stack before it is put into the intent, and
                        // initViewProperty reads it back under the same key.
                        aData?.let {
                            it.stack = TrackStackHelper.build()
                            intent.putExtra("key_download_track", it)
                        }
                        context.startActivity(intent)

                    }
                }
            })

        }
    }
}
