/*
 * Shows one message-center list, chosen by the type passed at launch, with pull-to-refresh, paged
 * load-more, swipe-to-delete and inline reply. Every request goes through MessageDetailViewModel,
 * and results come back through the LiveData observers registered in initViewModel. Tapping a row
 * marks it read and asks the view model for details. The click observer then routes to a web page,
 * community post, topic, game comment, reply screen or chat, based on action type and objType. The
 * messages list is shared by reference with the adapter, so each change to it is followed by a
 * matching adapter notify call.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.SwipeRefreshStyles
import app.core.common.util.ext.ViewClickUtils
import app.core.ui.widget.recycler.loadmore.LoadMoreView
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.message.ExtFieldBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ActivityMessageInteractiveBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.message.adapter.MessageInteractiveAdapter
import com.dalsalor.yiyuan.main.message.fragment.NewFanActivity
import com.dalsalor.yiyuan.main.message.helper.MessageReplyDialogHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.extension.setLinearLayoutManager
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.norteria.yiyuan.R

/**
 * 消息中心：点赞收藏，回复，@ 消息公共界面
 */
class MessageInteractiveActivity : BaseBindingActivity<ActivityMessageInteractiveBinding>() {

    /**
     * Built in initAdapter over the same messages instance, so positions the adapter reports index
     * straight into messages.
     */
    private lateinit var adapter: MessageInteractiveAdapter

    private val viewModel: MessageDetailViewModel by viewModels()
    /**
     * Mutated only by the list and delete observers. Every add, clear or remove here must be
     * paired with an adapter notify call, or the RecyclerView goes out of step.
     */
    private val messages = ArrayList<NewMessageDetailBean>()
    /**
     * Copied from each successful list response and 0 before the first one, so onLoadMore calls
     * loadMoreEnd when no page has arrived yet.
     */
    private var totalPages: Int = 0
    /**
     * Read lazily from the launch extra and defaults to 1 when KEY_TYPE is absent. It is sent with
     * every list request and with click tracking.
     */
    private val messageType: Int by lazy { intent.getIntExtra(KEY_TYPE, 1) }

    /**
     * Created in initData. The reply callback in initAdapter uses it, so it must exist before a
     * reply can be tapped.
     */
    private lateinit var replyHelper: MessageReplyDialogHelper



    companion object {
        private const val KEY_TYPE = "key_type"

        /**
         * Sets KEY_TYPE, the only launch value this activity reads.
         */
        fun start(
            context: Activity,
            type: Int
        ) {
            val intent = Intent(context, MessageInteractiveActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityMessageInteractiveBinding {
        return ActivityMessageInteractiveBinding.inflate(layoutInflater)
    }

    /**
     * Loads page 1 and the new-fan count. Their results arrive through the observers that
     * initViewModel registers here.
     */
    override fun initData() {
        initReplyHelper()
        initViewModel()
        // The list observer treats currentPage 1 as a replace, not an append.
        loadPage(1)
        viewModel.fetchNewFansCount()
    }

    private fun initReplyHelper() {
        replyHelper = MessageReplyDialogHelper(this, viewModel)
    }

    /**
     * The adapter must exist before initRecyclerView attaches it and before showEmptyView sets its
     * empty view, so initAdapter comes before both.
     */
    override fun initViewProperty() {
        initRefreshLayout()
        initAdapter()
        initRecyclerView()
        initRedCount()
        showEmptyView()
    }

    private fun initRefreshLayout() {
        SwipeRefreshStyles.applyDefaultStyle(binding.swipeContent)
        binding.swipeContent.setColorSchemeColors(
            ContextCompat.getColor(
                this@MessageInteractiveActivity,
                R.color.appColor
            )
        )
        // A refresh reloads page 1, which the list observer clears and refills. The spinner is
        // stopped in that observer on both success and failure.
        binding.swipeContent.setOnRefreshListener {
            loadPage(1)
        }
        // Closes the screen, with the back icon's click area enlarged by 8 through ViewClickUtils.
        ViewClickUtils.expandClickAreaLater(binding.ivBack, View.OnClickListener {
            finish()
        }, 8)
    }

    private fun initAdapter() {
        adapter = MessageInteractiveAdapter(messages)
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        // A whole-row click passes clickType 1, while the item callback uses the default 0. Either
        // value is forwarded to fetchMessageDetail.
        adapter.setOnItemClickListener { _, _, position -> openMessage(position, 1) }
        adapter.setItemClickCallback { position ->
            openMessage(position)
        }

        // Picks the reply form from reply.businessType. 0 opens a community reply tagged "1", 1
        // opens a game reply tagged "3", and 2 opens a game reply tagged "2". A null reply, any
        // other type, or a missing reply object sets handled to false.
        adapter.setReplyClickCallback { message, reply, position ->
            val title = message.title
            val handled = when (reply?.businessType) {
                0 -> {
                    val communityReply = reply?.communityCommentReply
                    if (communityReply != null) {
                        replyHelper.communityCommentReply(
                            StringUtils2.parseIntSafe(message.id),
                            "1",
                            title,
                            communityReply
                        )
                        true
                    } else {
                        false
                    }
                }
                1, 2 -> {
                    val gameReply = reply?.gameCommentReply
                    if (gameReply != null) {
                        // The message id is parsed with parseIntSafe, so the helper always gets an
                        // Int.
                        replyHelper.gameCommentReply(
                            StringUtils2.parseIntSafe(message.id),
                            if (reply?.businessType == 1) "3" else "2",
                            title,
                            gameReply
                        )
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
            // Unhandled replies fall back to opening the message like a normal tap.
            if (!handled) {
                openMessage(position)
            }
        }
    }

    private fun initRecyclerView() {
        binding.rv.apply {
            setLinearLayoutManager()
            addItemDecoration(
                TopLastBottomDecoration(
                    DimenUtils.dpToPx(17),
                    DimenUtils.dpToPx(20)
                )
            )
            // Only asks the view model to delete. The row is removed later by the delete observer,
            // and only when the request succeeds.
            setOnItemMenuClickListener { menuBridge, position ->
                menuBridge.closeMenu()
                viewModel.deleteMessage(messages[position])
            }

            // Positions at or beyond messages.size get no delete item, which also keeps
            // messages[position] in range for the menu listener.
            setSwipeMenuCreator { _, rightMenu, position ->
                if (position >= messages.size) return@setSwipeMenuCreator
                val deleteItem = SwipeMenuItem(this@MessageInteractiveActivity).apply {
                    with(ViewClickUtils) {
                        setupTextButton()
                    }
                }
                rightMenu.addMenuItem(deleteItem)
            }
            // Set after the swipe-menu listeners: the swipe list refuses them once it has an adapter.
            // The qualified name is needed because a bare adapter inside apply means the
            // RecyclerView's own property.
            adapter = this@MessageInteractiveActivity.adapter
        }
    }

    /**
     * Tapping opens the new-fans screen and hides the badge locally. The badge is shown again only
     * if the count observer fires again with a positive count.
     */
    private fun initRedCount() {
        binding.tvNewFan.setOnClickListener {
            ClickTracker.open(this@MessageInteractiveActivity, NewFanActivity::class.java)
            binding.vRedCount.visibility = View.GONE
        }
    }

    /**
     * Each LiveData is bound to this activity's lifecycle, so updates arrive only while it is
     * active.
     */
    private fun initViewModel() {
        viewModel.data.observe(this, createListObserver())
        viewModel.messageDetailResult.observe(this, createClickObserver())
        viewModel.deleteMessageResult.observe(this, createDeleteObserver())
        viewModel.newFansCountLiveData.observe(this, createRedCountObserver())
        viewModel.commentResult.observe(this, createReplyObserver())
    }

    /**
     * 未读粉丝数
     */
    private fun createRedCountObserver(): Observer<Int> = Observer { count ->
        if (count > 0) {
            // A count of 150 shows "99+", and 7 shows "7". A count of zero or less leaves the
            // badge as it is rather than hiding it.
            binding.vRedCount.text = if (count > 99) "99+" else count.toString()
            binding.vRedCount.visibility = View.VISIBLE
        }
    }

    /**
     * A String result is an error text shown as a toast. A MessageDetailBean is routed by action
     * type and objType, and any other value is ignored.
     */
    private fun createClickObserver(): Observer<Any> = Observer { result ->
        when (result) {
            is String -> StringUtils2.showToast(result)
            is MessageDetailBean -> {
                val action = result.data.action.args
                val track = createDownloadTrack()

                // msgType 为 3 时上报来源（专题或游戏）
                if (result.data.msgType == 3) {
                    when {
                        action?.objType == 1 ->
                            EventReporter.reportLikesReceivedClick("专题")

                        action?.objType == 2 ->
                            EventReporter.reportLikesReceivedClick("游戏")
                    }
                }

                // Type 1 carries a URL. A community-post URL opens the native detail screen, and
                // any other URL opens the web view.
                if (result.data.action.type == 1) {
                    result.data.action.args?.run {
                        // 社区帖子
                        if (url.startsWith("https://web.example/game/community/post/detail/")) {
                            // A comment target is passed only when objType is 3, replyCommentId is
                            // nonzero and the click came from clickOrigin 1. Its last argument is
                            // 1 when a second-level comment exists, else 0.
                            val commentJumpInfo = if (objType == 3
                                && replyCommentId != 0
                                && result.data.clickOrigin == 1
                            ) {
                                CommentJumpInfo(
                                    replyCommentId,
                                    replySecondCommentId,
                                    if (hasSecondComment()) 1 else 0
                                )
                            } else {
                                null
                            }
                            CommunityDetailActivity.openByUrl(
                                this@MessageInteractiveActivity, url, track, commentJumpInfo
                            )
                        } else {
                            // 纯网页
                            WebActivity.jump(this@MessageInteractiveActivity, url, track)
                        }
                    }
                } else {
                    // Every other action type is routed by objType. Combinations not matched below
                    // do nothing.
                    if (action?.objType == 1) { // 专题
                        // Type 6 opens the topic itself. Any other type opens the reply thread for
                        // action.commentId, with replyCommentId defaulting to 0.
                        if (result.data.action.type == 6) {
                            EventReporter.trackLikeReplyClick("留言", "专题")
                            GameTopicActivity.start(
                                this@MessageInteractiveActivity,
                                action.objId,
                                track
                            )
                        } else {
                            // A replyType of 1 is tracked as a direct reply, and every other value
                            // as a reply to a reply.
                            if (action?.replyType == 1) {
                                EventReporter.trackLikeReplyClick("回复", "专题")
                            } else {
                                EventReporter.trackLikeReplyClick("回复的回复", "专题")
                            }
                            MessageReplayActivity.startWithOpenId(
                                this@MessageInteractiveActivity,
                                action.commentId,
                                action.objId,
                                "",
                                action?.replyCommentId ?: 0
                            )
                        }

                    } else if (action?.objType == 2) { // 游戏评价
                        // Type 5 opens the game's comment screen, titled with the game name inside
                        // the 评价《》 wrapper. Other types open the reply thread.
                        if (result.data.action.type == 5) {
                            EventReporter.trackLikeReplyClick("评价", "游戏")
                            GameCommentActivity.launch(
                                this@MessageInteractiveActivity,
                                "评价《" + action.gameName + "》",
                                action.objId.toInt(),
                                action.gameName,
                                action.commentId,
                                0
                            )
                        } else { // 回复游戏或游戏评论
                            if (action?.replyType == 1) {
                                EventReporter.trackLikeReplyClick("回复", "游戏")
                            } else {
                                EventReporter.trackLikeReplyClick("回复的回复", "游戏")
                            }
                            MessageReplayActivity.start(
                                this@MessageInteractiveActivity,
                                action.commentId,
                                action.gameName,
                                1,
                                action.objId,
                                true,
                                action?.replyCommentId ?: 0
                            )
                        }
                    } else if (action?.objType == 3) { // 社区
                        // Type 9 opens the post by articleId in the web view, and type 8 opens the
                        // message page built from objId and articleId. Other types do nothing.
                        if (result.data.action.type == 9) {
                            result.data.action.args?.run {
                                WebActivity.jump(
                                    this@MessageInteractiveActivity,
                                    "https://web.example/game/community/post/detail/" + articleId,
                                    track
                                )
                            }
                        }
                        if (result.data.action.type == 8) {
                            result.data.action.args?.run {
                                WebActivity.jump(
                                    this@MessageInteractiveActivity,
                                    "https://web.example/" + String.format(
                                        "game/community/send/message/%s?articleId=%s",
                                        objId,
                                        articleId
                                    ),
                                    track
                                )
                            }
                        }
                    } else if (result.data.action.type == 14 && action?.objType == 4) { // @ 消息
                        // A priority target is built only when hasAitInfo() is true. Otherwise
                        // jumpEnterBean is null and the chat opens without one.
                        val jumpEnterBean = action?.takeIf {
                            it.hasAitInfo()
                        }?.let {
                            AitPriorityBean(
                                it.messageId!!, it.sendUserName!!
                            )
                        }

                        // A missing tid is passed as an empty string.
                        NimEnterHelper.enter(
                            this,
                            JumpEnterBean.createWithTid(action?.tid ?: "", -1, 2, NimEnterSourceType.MESSAGE_CENTER, jumpEnterBean)
                        )
                        // Reports the click with content tag "4", the tid and the message title,
                        // with a null title sent as empty.
                        EventReporter.trackMessageContentClick(
                            messageType,
                            result.data.id,
                            "4",
                            "",
                            action?.tid,
                            result.data.title.orEmpty()
                        )
                    }
                }

            }
        }
    }

    /**
     * On success the item returned by the server is removed from the list. On failure only the
     * server message is shown.
     */
    private fun createDeleteObserver(): Observer<BaseDataModel<NewMessageDetailBean>> = Observer {
        if (it.isSuccess) {
            deleteMessage(it.data)
        } else {
            StringUtils2.showToast(it.message)
        }
    }


    private fun loadPage(page: Int) {
        viewModel.fetchMessageList(page, messageType)
    }

    /**
     * With currentPage 2 and totalPages 3, page 3 is requested. With currentPage 3, the footer is
     * set to ended. This relies on the view model advancing currentPage.
     */
    private fun onLoadMore() {
        if (viewModel.currentPage < totalPages) {
            loadPage(viewModel.currentPage + 1)
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 打开消息
     */
    private fun openMessage(index: Int, clickType: Int = 0) {
        // The index comes from adapter callbacks and must be inside messages.
        val message = messages[index]
        viewModel.fetchMessageDetail(message.id, message.type, clickType)
        // Marks the row read locally and redraws it at once, without waiting for the detail
        // response.
        message.readStatus = 1
        adapter.notifyItemChanged(index)
        // Only msgType 4 has its extField parsed as JSON. For every other type replyContainer is
        // null.
        val replyContainer = message.takeIf { it.msgType == 4 }?.extField?.let {
            GsonUtils.fromJson(it, ExtFieldBean::class.java)
        }
        when {
            // A game reply is tracked as "3" when businessType is 1 and "2" otherwise. A community
            // reply is tracked as "1" with its article id. Any other message is tracked as "4"
            // unless msgType is 8 or 4, so those cases send nothing here.
            replyContainer?.gameCommentReply != null -> EventReporter.trackMessageContentClick(
                messageType,
                message.id?.let { StringUtils2.parseIntSafe(it) } ?: 0,
                if (replyContainer.businessType == 1) "3" else "2",
                replyContainer.gameCommentReply?.relaReplyCommentid,
                "",
                message.title.orEmpty()
            )

            replyContainer?.communityCommentReply != null -> EventReporter.trackMessageContentClick(
                messageType,
                message.id?.let { StringUtils2.parseIntSafe(it) } ?: 0,
                "1",
                replyContainer.communityCommentReply?.relaReplyArticleId,
                "",
                message.title.orEmpty()
            )

            message.msgType != 8 && message.msgType != 4 ->
                EventReporter.trackMessageContentClick(
                    messageType,
                    StringUtils2.parseIntSafe(message.id),
                    "4",
                    "",
                    "",
                    message.title.orEmpty()
                )
        }
    }

    /**
     * Handles both refresh and load-more responses. currentPage in the view model tells them
     * apart.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createListObserver(): Observer<BaseDataModel<PageData<NewMessageDetailBean>>> {
        return Observer {
            if (it.isSuccess) {
                // Updated even when the page has no items, so onLoadMore sees the latest total.
                totalPages = it.data?.totalPages ?: 0
                // Page 1 replaces the list, so a refresh that returns nothing shows the empty view.
                // Later pages are appended.
                if (messages.size > 0 && viewModel.currentPage == 1) {
                    messages.clear()
                    adapter.notifyDataSetChanged()
                }
                // A null or empty result adds nothing. With 20 rows present and 10 new ones, rows
                // 20 to 29 are inserted. When starting from 0, a full refresh replaces the empty
                // view.
                it.data?.result?.takeIf(List<*>::isNotEmpty)?.let { list ->
                    val start = messages.size
                    val count = list.size
                    messages.addAll(list)
                    if (start == 0) {
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.notifyItemRangeInserted(start, count)
                    }
                }
            } else {
                StringUtils2.showToast(it.message)
            }
            // Runs on both success and failure, so the spinner and the load-more footer never stay
            // stuck.
            binding.swipeContent.isRefreshing = false
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Code 0 shows success and -1 shows a fixed system-error text. Any other code shows the server
     * message.
     */
    private fun createReplyObserver(): Observer<BaseDataModel<CommentIdBean>> = Observer {
        when (it.code) {
            0 -> showToast("回复成功")
            -1 -> showToast("系统错误")
            else -> showToast(it.message)
        }
    }

    /**
     * Uses the activity's simple class name for both fields, so every jump from this screen
     * carries the same source.
     */
    fun createDownloadTrack(): TrackData =
        TrackData.create(
            MessageInteractiveActivity::class.java.simpleName,
            MessageInteractiveActivity::class.java.simpleName
        )

    /**
     * The empty view says 暂无数据 and is padded 26dp from the top.
     */
    fun showEmptyView() {
        EmptyView(this).let {
            it.setMessage("暂无数据")
            adapter.setEmptyView(it)
            it.setPaddingTop(DimenUtils.dpToPx(26, this))
        }
    }

    /**
     * Finds and removes the row by equality. When the last row goes, a full refresh lets the
     * adapter show the empty view instead of animating a removal.
     */
    fun deleteMessage(message: NewMessageDetailBean) {
        val index = messages.indexOf(message)
        messages.remove(message)
        if (messages.size > 0) {
            adapter.notifyItemRemoved(index)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

}
