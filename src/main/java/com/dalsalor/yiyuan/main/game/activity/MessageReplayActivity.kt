/*
 * Shows one comment with its paged replies, either a topic comment (message type 0) or a game
 * comment (type 1), and lets the user like, collect, delete and reply. Intent extras supply the
 * ids. initViewProperty picks MessageReplyAdapter or GameCommentReplayAdapter from the type, and
 * initData registers observers on MessageReplayViewModel and requests the first page. Both
 * adapters share replyList, whose first entry is the parent comment and whose later entries are
 * replies. Click callbacks store a position or view in fields that the matching observer reads
 * when the result arrives. Paging runs on viewModel.pageNo with the loadingMore guard, and
 * successful changes set dataChanged so finish() posts an EventBus update.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.databinding.ActMessageReplayBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.dialog.game.CommentManagerDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.game.adapter.GameCommentReplayAdapter
import com.dalsalor.yiyuan.main.game.adapter.MessageReplyAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.MessageReplayViewModel
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.norteria.yiyuan.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.core.ui.widget.recycler.loadmore.LoadMoreView
import app.base.common.feature.comment.adapter.listener.CommentActionListener
import app.ui.common.callback.PairCallback
import tsch.stech.qtech.util.ListUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.NumberParser
import app.core.common.util.isValid
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

/**
 * Acts as its own click listener for the header like icon and like count, which onClick handles.
 */
class MessageReplayActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActMessageReplayBinding
    /**
     * Stays -1 when the message_id extra is missing. It is the parent comment id used for detail
     * loads, parent replies, header likes and root deletion.
     */
    private var messageId = -1;//消息ID
    /**
     * Read from the typd_id extra. Replies need it to be non-null, and setupEditIcon parses it as
     * the game id.
     */
    private var typeId: String? = null;//typd_id
    /**
     * Set in initViewProperty. It decides which adapter is built and which adapter later calls
     * use, so the other lateinit adapter is never initialised.
     */
    private var messageType = 0;//消息类型 0 话题评论 1 游戏评论
    private lateinit var adapter: MessageReplyAdapter
    private lateinit var gameReplayAdapter: GameCommentReplayAdapter
    /**
     * Passed by reference to whichever adapter is built. Entry 0 is the parent comment; later
     * entries are replies in page order.
     */
    private val replyList = ArrayList<MessageReplayBean.Data>()
    /**
     * Position of the reply whose like was requested. likeObserver reads it when likeTopItem is
     * false.
     */
    private var likePosition = -1
    /**
     * Views captured at click time so that likeObserver can update them directly without rebinding
     * the row.
     */
    private var likeCountView: TextView? = null
    private var likeIcon: ImageView? = null
    /**
     * Dialog for replying to the parent from the bottom bar. It is built once in
     * initCommentDialog, while row replies create a new dialog each time.
     */
    private lateinit var commentDialog: CommentDialog
    /**
     * Row index sent for deletion. On success, deleteObserver removes this index from replyList.
     */
    private var selectedPosition = -1
    /**
     * Text of the latest submission, kept so that reportReplyEvent can report emoji use once the
     * server answers.
     */
    private var lastReplyContent: String = ""
    /**
     * Number of valid images in the latest submission, stored at send time and reported later by
     * reportReplyEvent.
     */
    var reportImgSize = -1

    /**
     * Created on first use in showManagerDialog and reused after that.
     */
    var commentManagerDialog: CommentManagerDialog? = null
    //是否需要刷新
    private var dataChanged = false

    /**
     * True when the pending like targets the parent (row 0 or the header). It makes likeObserver
     * update both row 0 and the header views.
     */
    var likeTopItem = false

    /**
     * Keeps checkPointToComment to one run per activity, even though later page-1 reloads call it
     * again.
     */
    private var pointToCommentChecked = false

    /**
     * Comment id from the reply_point_comment_id extra, where 0 means none. It is passed with each
     * detail request and turns on the one-time highlight.
     */
    private var replyPointCommentId = 0

    /**
     * Scoped to this activity by viewModels(), so pageNo and the observed data survive
     * configuration changes.
     */
    private val viewModel: MessageReplayViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set before super.onCreate, so it is already assigned for any
        // override the base class reaches from its onCreate.
        binding = ActMessageReplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds the game-comment adapter over replyList and wires its load-more, row-action and reply
     * callbacks. It is used when messageType is 1.
     */
    private fun initGameAdapter() {
        gameReplayAdapter = GameCommentReplayAdapter(this, replyList)
        gameReplayAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        gameReplayAdapter.loadMoreModule.setOnLoadMoreListener {
            // loadingMore blocks a second page request while one is pending. replayObserver clears
            // it on success, and onPageLoadFailed clears it on failure and also rolls pageNo back.
            if (loadingMore) return@setOnLoadMoreListener
            loadingMore = true
            // pageNo moves forward before the request so that replayObserver sees the page it is
            // handling. For example, going from 1 to 2 appends the new replies instead of
            // rebuilding the list.
            viewModel.pageNo += 1
            viewModel.getCommentDetail(messageId, replyPointCommentId)
        }
        gameReplayAdapter.setCommentListener(object : CommentActionListener {
            override fun onCollectClick(position: Int, likeTv: TextView, img: ImageView, type: String) {
                if (LoginHelper.requireLogin(this@MessageReplayActivity)) {
                    if (ListUtils.isNullOrEmpty(replyList)) return
                    // A type of "1" reports a collect click, and any other value reports a cancel
                    // click. The same type is then passed to collectComment.
                    if(type == "1"){
                        EventReporter.reportEvaluateCollectClick(typeId,replyList[position].commentId)
                    }else{
                        EventReporter.reportEvaluateCancelCollectClick(typeId,replyList[position].commentId)
                    }

                    viewModel.collectComment(replyList[position].commentId, type)
                }
            }

            override fun onLikeClick(position: Int, likeTv: TextView, img: ImageView) {
                if (LoginHelper.requireLogin(this@MessageReplayActivity)) {
                    if (ListUtils.isNullOrEmpty(replyList)) return
                    // A tap on row 0 is a like of the parent comment, so likeObserver will also
                    // refresh the header like views.
                    likeTopItem = position == 0
                    likePosition = position
                    likeCountView = likeTv
                    likeIcon = img
                    viewModel.likeComment(replyList[position].commentId)
                }
            }

            override fun onDeleteClick(position: Int) {
                if (LoginHelper.requireLogin(this@MessageReplayActivity)) {
                    if (ListUtils.isNullOrEmpty(replyList)) return
                    if(messageType == 1) {
                        EventReporter.reportGameDeleteReplyClick(typeId.toString(), gameName, replyList[position].commentId)
                    }
                    // selectedPosition has to be stored before the request because deleteObserver
                    // reads it when the result comes back.
                    selectedPosition = position
                    viewModel.deleteComment(replyList[position].commentId)
                }
            }

            override fun onUserClick(data: MessageReplayBean.Data) {
                typeId?.let {
                    EventReporter.reportCommentUserClick(data.commentId,
                        it.toInt(),gameName,data.openid,data.nickname,data.authType != 0,data.showFrameImg())
                }
            }
        })
        gameReplayAdapter.setReplyListener(object : GameCommentReplayAdapter.ReplyActionListener {
            override fun onReply(data: MessageReplayBean.Data) {
                if (!LoginHelper.requireLogin(this@MessageReplayActivity)) return
                if(messageType == 1){
                    EventReporter.trackEvaluateReplyButtonClick(typeId,gameName)
                }
                // A new dialog is built for each row reply. contentId supplies the message id for
                // game comments.
                val dialog = CommentDialog(context = this@MessageReplayActivity,
                    id = contentId,
                    type = messageType)
                dialog.setListener(object : CommentDialog.CommitListener {
                    //回复评论
                    override fun onCommit(commitBean: CommentDialog.CommitBean) {
                        val content = commitBean.content
                        val imgPaths = commitBean.imgPaths
                        // Sending needs the parent to be loaded (a non-empty list and a set
                        // nickName) and a non-null typeId. Otherwise the submission is ignored and
                        // the dialog stays open.
                        if (replyList.isEmpty() || nickName == null || typeId == null) return
                        reportImgSize = ImgUploadManager.getInstance().countValidImages(imgPaths)
                        // A submission with no text and no valid image is rejected with a toast.
                        // Text alone or one image alone is enough.
                        if (content.isEmpty() && reportImgSize == 0) {
                            showToast("请输入内容")
                            return
                        }
                        dialog.clearContent()
                        dialog.dismiss()
                        // A reply to the parent at position 0 sends an empty target; any other row
                        // sends its comment id. For example, a reply to the item at position 2
                        // with commentId 57 sends "57".
                        val canReplyCommentId =
                            if (gameReplayAdapter.getItemPosition(data) == 0) "" else data.commentId.toString()
                        lastReplyContent = content

                        viewModel.sendComment(content,
                            typeId!!,
                            messageId,
                            data.nickname,
                            messageType,
                            canReplyCommentId,
                            imgPaths,
                            1)
                    }
                })
                dialog.setHintText("回复@" + data.nickname)
                dialog.show()
            }

        })
        binding.gameCommentReplayRecycle.adapter = gameReplayAdapter
    }

    /**
     * Reads the ids from the intent, starts the first page request and attaches observers for the
     * detail, reply, delete, like and collect results. initCommentDialog runs last and reads
     * contentId, so it relies on messageType already having been set by initViewProperty.
     */
    override fun initData() {
        messageId = intent.getIntExtra("message_id", -1)
        typeId = intent.getStringExtra("typd_id")
        replyPointCommentId = intent.getIntExtra("reply_point_comment_id", 0)

        viewModel.data.observe(this, replayObserver())
        viewModel.getCommentDetail(messageId, replyPointCommentId)
        viewModel.commentLiveData.observe(this, replySubmitObserver())
        viewModel.deleteLiveData.observe(this, deleteObserver())
        viewModel.likeLiveData.observe(this, likeObserver())
        viewModel.collectLiveData.observe(this, collectObserver())

        initCommentDialog()
    }

    /**
     * messageType has to be read here before any adapter or dialog is built, because the branch
     * below and contentId both depend on it.
     */
    override fun initViewProperty() {
        messageType = intent.getIntExtra("message_type", 0)
        // Lays the list out vertically. Change animations are then turned off so that the
        // notifyItemChanged calls for likes, collects and the highlight redraw rows in place
        // instead of cross-fading.
        binding.gameCommentReplayRecycle.layoutManager = LinearLayoutManager(this)
        (binding.gameCommentReplayRecycle.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        // The header like icon and its count both go to onClick, which likes the parent comment.
        binding.ivAgree.setOnClickListener(this)
        binding.tvAgreeNum.setOnClickListener(this)
        if (messageType == 0) {
            initAdapter()
        } else {
            initGameAdapter()
        }
    }

    /**
     * Topic-comment version of initGameAdapter. Collecting does nothing here, and the reply path
     * also reports a topic reply event right after sending.
     */
    private fun initAdapter() {
        adapter = MessageReplyAdapter(this, replyList)
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (loadingMore) return@setOnLoadMoreListener
            loadingMore = true
            viewModel.pageNo += 1
            viewModel.getCommentDetail(messageId, replyPointCommentId)
        }
        adapter.setItemListener(object : CommentActionListener {

            override fun onCollectClick(position: Int, likeTv: TextView, img: ImageView, type: String) {

            }
            override fun onLikeClick(position: Int, likeTv: TextView, img: ImageView) {
                if (!LoginHelper.requireLogin(this@MessageReplayActivity))
                    return
                likeTopItem = position == 0
                likePosition = position
                likeCountView = likeTv
                likeIcon = img
                viewModel.likeComment(replyList[position].commentId)
            }

            override fun onDeleteClick(position: Int) {
                if (!LoginHelper.requireLogin(this@MessageReplayActivity))
                    return
                selectedPosition = position
                viewModel.deleteComment(replyList[position].commentId)
            }

            override fun onUserClick(data: MessageReplayBean.Data) {
                typeId?.let { EventReporter.trackCommentDetailUserClick(NumberParser.parseIntOrZero(it),
                    data.commentId,
                    data.openid,
                    data.nickname) }
            }
        })
        adapter.setReplyListener(object : MessageReplyAdapter.ReplyCallback {
            override fun onReply(data: MessageReplayBean.Data) {
                if (!LoginHelper.requireLogin(this@MessageReplayActivity))
                    return
                val dialog = CommentDialog(context = this@MessageReplayActivity,
                    id = contentId,
                    type = messageType)
                dialog.setListener(object : CommentDialog.CommitListener {
                    override fun onCommit(commitBean: CommentDialog.CommitBean) {
                        val content = commitBean.content
                        val imgPaths = commitBean.imgPaths
                        // Same precondition as the game reply path: the parent must be loaded and
                        // typeId must be present.
                        if (replyList.isEmpty() || nickName == null || typeId == null) return

                        val reportImgSize =
                            ImgUploadManager.getInstance().countValidImages(imgPaths)

                        if (content.isEmpty() && reportImgSize == 0) {
                            showToast("请输入内容")
                            return
                        }
                        dialog.clearContent()
                        dialog.dismiss()
                        // Same target rule as the game path: an empty string for the parent at
                        // position 0, otherwise the reply's comment id.
                        val canReplyCommentId =
                            if (adapter.getItemPosition(data) == 0) "" else data.commentId.toString()
                        lastReplyContent = content

                        viewModel.sendComment(content,
                            typeId!!,
                            messageId,
                            data.nickname,
                            messageType,
                            canReplyCommentId,
                            imgPaths,
                            3)

                        // This event is sent straight after the request, before the server
                        // answers. reportReplyEvent can report again when the result arrives.
                        EventReporter.reportTopicReplyClick(data.commentId,
                            typeId!!,
                            2,
                            reportImgSize,
                            EmojiXmlLoader.getInstance().containsEmoji(content),
                            EmojiXmlLoader.getInstance().extractEmojiIds(content))
                    }
                })

                dialog.setHintText("回复@" + data.nickname)
                dialog.show()
            }
        })
        binding.gameCommentReplayRecycle.adapter = adapter
    }

    /**
     * Set when a load-more page request starts, and cleared once its result has been handled.
     */
    private var loadingMore = false
    /**
     * Parent comment's nickname from the last detail response. It is null until the first
     * successful load, which blocks replies before then.
     */
    private var nickName: String? = null

    /**
     * Handles each detail page. Code 0 with data updates the header and merges the page into
     * replyList. Missing data, code -1 and other codes go to onPageLoadFailed, and the error codes
     * also show a toast.
     */
    @SuppressLint("SetTextI18n")
    private fun replayObserver(): Observer<MessageReplayBean> =
        Observer<MessageReplayBean> {
            when (it.code) {
                0 -> {
                    if (it.data == null) {
                        onPageLoadFailed()
                        return@Observer
                    }
                    // The header binding and like style are taken from the parent on every page,
                    // so later pages refresh them too.
                    binding.data = it.data
                    when (it.data.praiseSelf) {
                        true -> binding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                        false -> binding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                    }
                    binding.tvAgreeNum.setTextColor(
                        if (it.data.praiseSelf) ContextCompat.getColor(this,
                            R.color.appColor) else ContextCompat.getColor(this,
                            R.color.color_FF17171A)
                    )
                    // The title shows the parent's total reply count, not the number of rows
                    // loaded so far.
                    binding.actTitleBar.setTitleText("${it.data.replyNum}条回复")

                    nickName = it.data.nickname
                    binding.tvCommentReplay.text = "回复@" + it.data.nickname
                    // pageNo 1 means a fresh load (first open or after a reply), so the list is
                    // rebuilt. For example, page 1 with 3 replies gives 4 entries, and page 2 with
                    // 3 more gives 7.
                    val isFirstPull = viewModel.pageNo == 1
                    if (isFirstPull) {
                        replyList.clear()
                    }
                    // The parent is added only to an empty list, so it stays at index 0 and is not
                    // repeated when later pages are appended.
                    if (replyList.size == 0) {
                        it.data.showTop = true
                        it.data.showSplit = false
                        replyList.add(it.data)
                    }
                    replyList.addAll(it.data.replyList)
                    //没有回复顶部只显示主回复
                    if (replyList.size == 1) {
                        replyList[0].showEmpty = true
                    }
                    if (messageType == 0) {
                        updateAdapterState(it.data.replyPageNum)
                    } else {//游戏评论
                        updateGameAdapterState(it.data.replyPageNum)
                    }

                    // Only a fresh load scrolls to the top, so appending a page keeps the user's
                    // scroll position.
                    if (isFirstPull) {
                        scrollToTop()
                    }
                    // Runs on every successful page and rebinds the more button each time.
                    setupEditIcon(it)

                    // The load-more guard is cleared here on success, and by onPageLoadFailed on
                    // a failure.
                    loadingMore = false

                    // Only a first-page result can start the highlight, and pointToCommentChecked
                    // limits it to a single run.
                    if (viewModel.pageNo == 1) {
                        checkPointToComment()
                    }
                }

                -1 -> {
                    onPageLoadFailed()
                    showToast("系统错误")
                }

                else -> {
                    onPageLoadFailed()
                    showToast(it.message)
                }
            }
        }

    /**
     * Only undoes a pending load-more, so a failed first load with loadingMore false returns at
     * once. pageNo steps back but never below 1, so the next load-more asks for the same page. For
     * example, a failed page 3 leaves pageNo at 2, and the retry moves it back to 3.
     */
    private fun onPageLoadFailed() {
        if (!loadingMore) return
        loadingMore = false
        if (viewModel.pageNo > 1) viewModel.pageNo -= 1
        // Uses the adapter that matches messageType, since only that one was initialised.
        if (messageType == 0) adapter.loadMoreModule.loadMoreFail() else gameReplayAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * Applies a collect result to the entry at index 0. The pair's second value is the status: "0"
     * selects the normal icon and default colour, and any other value selects the highlighted
     * ones.
     */
    private fun collectObserver(): Observer<Pair<BaseDataModel<GameCommentCollectBean>, String>> =
            Observer<Pair<BaseDataModel<GameCommentCollectBean>, String>> {
                when (it.first.code) {
                    0 -> {
                        if (it.first.data == null) {
                            showToast(it.first.message)
                            return@Observer
                        }
                        dataChanged = true
                        replyList[0].collectStatus = it.second
                        replyList[0].collectTotal = it.first.data!!.collectTotal.toString()

                        // Row 0's views are updated directly when the row is laid out.
                        // findViewByPosition returns null when it is off screen, and the row is
                        // then rebound with notifyItemChanged(0) instead.
                        val topItemView: View? = binding.gameCommentReplayRecycle.layoutManager?.findViewByPosition(0)

                        var collectCountView: TextView? =
                            topItemView?.findViewById(R.id.tv_collect_num)
                        var collectIcon: ImageView? = topItemView?.findViewById(R.id.item_iv_collect)

                        collectCountView?.text = it.first.data!!.collectTotal.toString()
                        collectCountView?.setTextColor(ContextCompat.getColor(this,
                            if (it.second == "0") R.color.color_FF17171A else R.color.appColor))

                        collectIcon?.setImageResource(if (it.second == "0") R.drawable.comment_collect_icon_nor else R.drawable.comment_collect_icon_sel)
                        if (collectIcon == null || collectCountView == null) {
                            if (messageType == 0) {
                                adapter.notifyItemChanged(0)
                            } else {
                                gameReplayAdapter.notifyItemChanged(0)
                            }

                            return@Observer
                        }
                    }

                    -1 -> {
                        showToast("系统错误")
                    }

                    else -> {
                        showToast(it.first.message)
                    }
                }
            }

    /**
     * On success, removes selectedPosition from replyList and redraws the whole list. When only
     * the parent is left, it shows the empty state and ends load-more.
     */
    private fun deleteObserver(): Observer<ApiResponse2> =
        Observer<ApiResponse2> {
            when (it.code) {
                0 -> {
                    dataChanged = true
                    showToast("删除成功")
                    if (messageType == 0) {
                        replyList.removeAt(selectedPosition)
                        if (replyList.size == 1) {
                            replyList[0].showEmpty = true
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        replyList.removeAt(selectedPosition)
                        if (replyList.size == 1) {
                            replyList[0].showEmpty = true
                            gameReplayAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                        gameReplayAdapter.notifyDataSetChanged()
                    }
                    // Scrolls back to the top after every successful delete.
                    binding.gameCommentReplayRecycle.scrollToPosition(0)
                }

                -1 -> {
                    showToast("系统错误")
                }

                else -> {
                    showToast(it.message)
                }
            }
        }

    /**
     * Applies a like result. data.type 1 marks the comment as liked and 0 as not liked, and
     * likeShow is the count to display. likeTopItem chooses between the parent, which also updates
     * the header views, and a reply row at likePosition.
     */
    private fun likeObserver(): Observer<TopicLikeBean> =
        Observer<TopicLikeBean> {
            // Ignores the result when no page has loaded, because both branches index into
            // replyList.
            if (ListUtils.isNullOrEmpty(replyList)) return@Observer
            when (it.code) {
                0 -> {
                    dataChanged = true
                    if (likeTopItem) {
                        replyList[0].likeNum = it.data.likeShow
                        replyList[0].praiseSelf = it.data.type == 1

                        val topItemView: View? = binding.gameCommentReplayRecycle.layoutManager?.findViewByPosition(0)

                        var likeCountView: TextView? = topItemView?.findViewById(R.id.tv_agree_num)
                        var likeIcon: ImageView? = topItemView?.findViewById(R.id.iv_agree)

                        likeCountView?.text = it.data.likeShow
                        likeCountView?.setTextColor(if (it.data.type == 0) ContextCompat.getColor(
                            this, R.color.color_FF17171A) else ContextCompat.getColor(this,
                            R.color.appColor))

                        likeIcon?.setImageResource(if (it.data.type == 0) R.drawable.game_info_comment_like_icon_nor else R.drawable.game_info_comment_like_icon_sel)
                        if (likeIcon == null || likeCountView == null) {
                            if (messageType == 0) {
                                adapter.notifyItemChanged(0)
                            } else {
                                gameReplayAdapter.notifyItemChanged(0)
                            }
                        }

                        // The header above the list shows the same parent like, so it is kept in
                        // step with row 0.
                        binding.tvAgreeNum.text = it.data.likeShow
                        binding.tvAgreeNum.setTextColor(if (it.data.type == 0) ContextCompat.getColor(
                            this, R.color.color_FF17171A) else ContextCompat.getColor(this,
                            R.color.appColor))
                        if (it.data.type == 0) {
                            binding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                        } else {
                            binding.ivAgree.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                        }
                    } else {
                        // The range check covers a stored position that has gone stale, for
                        // example after a delete shrank the list.
                        if (likePosition in replyList.indices) {
                            replyList[likePosition].likeNum = it.data.likeShow
                            replyList[likePosition].praiseSelf = it.data.type == 1
                            binding.gameCommentReplayRecycle.adapter?.notifyItemChanged(likePosition)
                        }
                        // The stored count view may have been recycled for another row since the
                        // tap. It is written only when its holder is still at likePosition;
                        // otherwise the notifyItemChanged above handles the redraw.
                        val likeHolder = this.likeCountView?.let { v -> binding.gameCommentReplayRecycle.findContainingViewHolder(v) }
                        if (likeHolder?.adapterPosition != likePosition) return@Observer
                        this.likeCountView?.text = it.data.likeShow
                        this.likeCountView?.setTextColor(if (it.data.type == 0) ContextCompat.getColor(
                            this, R.color.color_FF17171A) else ContextCompat.getColor(this,
                            R.color.appColor))
                        if (it.data.type == 0) {
                            likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                        } else {
                            likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                        }
                    }
                }

                -1 -> {
                    showToast("系统错误")
                }

                else -> {
                    showToast(it.message)
                }
            }
        }

    /**
     * Reports the outcome first, for every code. On success it resets pageNo to 1 and reloads, and
     * replayObserver then rebuilds replyList so the new reply appears.
     */
    private fun replySubmitObserver(): Observer<BaseDataModel<CommentIdBean>> =
        Observer<BaseDataModel<CommentIdBean>> {
            reportReplyEvent(it.code,it.data)
            when (it.code) {
                0 -> {
                    dataChanged = true
                    viewModel.pageNo = 1
                    viewModel.getCommentDetail(messageId, replyPointCommentId)
                    showToast("回复成功")
                }

                -1 -> {
                    showToast("系统错误")
                }

                else -> {
                    showToast(it.message)
                }
            }
        }

    private fun scrollToTop() {
        binding.gameCommentReplayRecycle.scrollToPosition(0)
    }

    /**
     * Once pageNo reaches replyPageNum, no more pages are offered. loadMoreEnd gets false when
     * replies exist and true when only the parent is listed. For example, with replyPageNum 3,
     * pages 1 and 2 call loadMoreComplete and page 3 ends paging.
     */
    private fun updateGameAdapterState(replyPageNum: Int) {
        gameReplayAdapter.notifyDataSetChanged()
        if (viewModel.pageNo >= replyPageNum) {
            if (replyList.size > 1) {
                gameReplayAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                gameReplayAdapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            gameReplayAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Same paging rule as updateGameAdapterState for the topic adapter, except the list is redrawn
     * after the load-more state is set rather than before.
     */
    private fun updateAdapterState(replyPageNum: Int) {
        val pageNo = viewModel.pageNo
        if (pageNo >= replyPageNum) {
            if (replyList.size > 1) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        //刷新
        adapter.notifyDataSetChanged()
    }

    /**
     * The more button shows only when the opener passed show_edit_icon and the parent author's
     * user id matches the logged-in user's id.
     */
    private fun setupEditIcon(it: MessageReplayBean) {
        val showEditIcon = intent.getBooleanExtra("show_edit_icon", false)
        if (showEditIcon && it.data.userid.toString() == LoginHelper.getUserId()) {
            binding.ivMore.visibility = View.VISIBLE
        } else {
            binding.ivMore.visibility = View.GONE
        }

        var commentGameName = "" //当前评论所属游戏的名字
        var commentGameId = 0 //当前评论所属游戏的id
        var manageCommentId = -1 //当前评论评论id
        // A typd_id that is not an integer makes toInt throw. The catch then resets all three
        // values, including the game name that was already read.
        try {
            commentGameName = intent.getStringExtra("game_name") ?: ""
            commentGameId = intent.getStringExtra("typd_id")?.toInt()?:0
            manageCommentId = intent.getIntExtra("message_id",-1)
        } catch (e: Exception) {
            commentGameName = ""
            commentGameId = 0
            manageCommentId = -1
        }
        // The listener is replaced on each successful page load and captures the values read here.
        binding.ivMore.setOnClickListener {
            showManagerDialog(commentGameName, commentGameId, manageCommentId)
            EventReporter.reportCommentDetailMoreClick(commentGameId.toString(), commentGameName, manageCommentId)
        }
    }

    /**
     * Builds the bottom-bar dialog once. Its submissions reply to the parent, so the target is an
     * empty string and the parent's nickname is sent.
     */
    private fun initCommentDialog() {
        commentDialog = CommentDialog(context = this,
            id = contentId,
            type = messageType)
        commentDialog.setListener(object : CommentDialog.CommitListener {
            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                val content = commitBean.content
                val imgPaths = commitBean.imgPaths

                // reportImgSize is stored before the validity checks, so it changes even when the
                // submission is then ignored.
                reportImgSize = ImgUploadManager.getInstance().countValidImages(imgPaths)

                if (replyList.isEmpty() || nickName == null || typeId == null) return
                if (content.isEmpty() && reportImgSize == 0) {
                    showToast("请输入内容")
                    return
                }
                commentDialog.clearContent()
                commentDialog.dismiss()
                lastReplyContent = content

                viewModel.sendComment(content,
                    typeId!!,
                    messageId,
                    nickName!!,
                    messageType,
                    "",
                    imgPaths,
                    0)

            }

        })

        binding.tvCommentReplay.setOnClickListener {
            // Opening the dialog needs the parent to be loaded, because the hint reads
            // replyList[0].
            if (replyList.isEmpty()) return@setOnClickListener
            if (!LoginHelper.requireLogin(this)) return@setOnClickListener
            if(messageType == 1) {
                EventReporter.reportDetailsWriteReplyClick(typeId.toString(), gameName)
            }
            commentDialog.setHintText("回复@" + replyList[0].nickname)
            commentDialog.show()
        }
    }

    /**
     * The dialog and its callbacks are created on the first call and reused afterwards, so the
     * name, game id and comment id they captured come from that first call.
     */
    private fun showManagerDialog(commentGameName: String, commentGameId: Int, manageCommentId: Int) {
        if (commentManagerDialog == null) {
            commentManagerDialog = CommentManagerDialog(this, object : PairCallback{
                override fun onFirst() {
                    //删除根评论
                    viewModel.deleteRootComment(messageId){
                        // On success, the update event is posted and the screen closes. Any server
                        // message is shown as a toast whether or not the delete succeeded.
                        if(it.code == 0){//删除根评论成功
                            commentManagerDialog?.dismiss()
                            //告诉评论列表数据有变化
                            EventBus.getDefault().post("update", "update_game_comment")
                            finish() //直接关闭根评论
                        }
                        if(!it.message.isNullOrEmpty()){
                            ToastUtil.showToast(it.message)
                        }
                    }
                }

                override fun onSecond() {
                    // Opens GameCommentActivity with a title built from the game name, passing the
                    // game id, game name and this comment's id.
                    GameCommentActivity.launch(this@MessageReplayActivity,
                        "评价《$commentGameName》",
                        commentGameId,
                        commentGameName,
                        manageCommentId,
                        1)
                    EventReporter.reportCommentMoreEditClick(commentGameId.toString(), commentGameName, manageCommentId)
                    commentManagerDialog?.dismiss()
                }
            })
        }
        commentManagerDialog?.apply {
            if (!this.isShowing) {
                this.show()
            }
        }
    }

    /**
     * Posts the update only when something changed, on the topic or game tag chosen by
     * messageType, and then finishes as usual.
     */
    override fun finish() {
        if (dataChanged) {
            if (messageType == 0) {
                EventBus.getDefault().post("update", "update_topic_comment")
            } else {
                EventBus.getDefault().post("update", "update_game_comment")
            }
        }
        super.finish()
    }

    /**
     * A header tap likes the parent itself. It sends messageId instead of a row's commentId and
     * makes the header views the targets that likeObserver updates.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_agree || v?.id == R.id.tv_agree_num) {
            if (!LoginHelper.requireLogin(this)) return
            likeCountView = binding.tvAgreeNum
            likeIcon = binding.ivAgree
            likeTopItem = true
            viewModel.likeComment(messageId)
        }
    }

    /**
     * 指定了回复评论ID时，短暂高亮显示第一条回复
     */
    private fun checkPointToComment() {
        // Runs only when a target id was given, and only once. Position 1 is the first reply after
        // the parent, so a list holding only the parent does nothing.
        if (replyPointCommentId == 0) return
        if (pointToCommentChecked) return
        pointToCommentChecked = true
        val topSize = replyList.size
        val positon = if (topSize > 1) 1 else -1
        if (positon == -1) return
        // The row may not be laid out yet, so the highlight waits until the view at position 1
        // attaches and then removes the listener.
        binding.gameCommentReplayRecycle.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                if (binding.gameCommentReplayRecycle.getChildAdapterPosition(view) == positon) {
                    // 移除监听避免重复
                    binding.gameCommentReplayRecycle.removeOnChildAttachStateChangeListener(this)
                    // lifecycleScope cancels this when the activity is destroyed. The size check
                    // after each delay covers a list that shrank in the meantime, and the non-null
                    // payload asks for a partial rebind of that row.
                    lifecycleScope.launch {
                        delay(100)
                        // 执行首次高亮
                        if (positon >= replyList.size) return@launch
                        replyList[positon].highlightBg = true
                        binding.gameCommentReplayRecycle.adapter?.notifyItemChanged(positon, Any())
                        // The highlight stays on for 3000 ms before highlightBg is cleared.
                        delay(3000)
                        // 恢复默认背景
                        if (positon >= replyList.size) return@launch
                        replyList[positon].highlightBg = false
                        binding.gameCommentReplayRecycle.adapter?.notifyItemChanged(positon, Any())
                    }
                }
            }
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    /**
     * Delivered on the main thread for the personal_comment_data_update tag. The
     * sendCommentSuccess payload closes the screen, which also runs the update logic in finish().
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "personal_comment_data_update")
    private fun updateComment(data: String) {
        if (data == "sendCommentSuccess") {
            finish()
        }
    }

    /**
     * moduleType is 1 for a success code and 0 otherwise, and commentId falls back to "-1" when
     * there is no data. enterType 0 reports for both comment types, enterType 1 only for game
     * comments, and null data or any other enterType reports nothing. It uses lastReplyContent and
     * reportImgSize as stored at send time.
     */
    private fun reportReplyEvent(code: Int, data: CommentIdBean?) {
        val moduleType = if(code == 0) 1 else 0
        val commentId = data?.commentId ?: "-1"
        if (data?.enterType == 0) {
            if (messageType == 1) {
                EventReporter.reportReplyReleaseClick(typeId.toString(),gameName,1,messageId,reportImgSize,commentId,moduleType,EmojiXmlLoader.getInstance().containsEmoji(lastReplyContent),
                    EmojiXmlLoader.getInstance().extractEmojiIds(lastReplyContent))
            } else {
                EventReporter.reportTopicReplyClick(messageId,typeId, 2, reportImgSize,EmojiXmlLoader.getInstance().containsEmoji(lastReplyContent),
                    EmojiXmlLoader.getInstance().extractEmojiIds(lastReplyContent))
            }

        } else if (data?.enterType == 1) {
            if(messageType == 1) {//游戏类型
                EventReporter.reportReplyReleaseClick(typeId.toString(),gameName,2,messageId,reportImgSize,commentId,moduleType,EmojiXmlLoader.getInstance().containsEmoji(lastReplyContent),
                    EmojiXmlLoader.getInstance().extractEmojiIds(lastReplyContent))
            }
        }
    }

    /**
     * Read from the intent on each access. It is an empty string when the extra is missing or
     * rejected by isValid.
     */
    val gameName: String
        get() {
            val tempGameName = intent.getStringExtra("game_name") ?: ""
            return if(tempGameName.isValid()) tempGameName else ""
        }

    /**
     * Game comments use the message id, and topic comments use typeId or an empty string when it
     * is null. It depends on messageType, so it is only correct after initViewProperty has run.
     */
    val contentId: String
        get() {
            return if (messageType == 1) messageId.toString() else typeId ?: ""
        }

    companion object {
        /**
         * Puts every extra this screen reads. replyPointCommentId defaults to 0, which means no
         * highlight.
         */
        fun start(context: Context, messageId: Int, gameName: String?, messType: Int, typeId: String, showEditIcon: Boolean,replyPointCommentId: Int = 0) {
            val starter = Intent(context, MessageReplayActivity::class.java)
                .putExtra("message_id", messageId)
                .putExtra("message_type", messType)
                .putExtra("game_name", gameName)
                .putExtra("typd_id", typeId)
                .putExtra("show_edit_icon", showEditIcon)
                .putExtra("reply_point_comment_id", replyPointCommentId)
            context.startActivity(starter)
        }

        /**
         * Always opens as a topic comment. No game_name or show_edit_icon extra is set, so
         * gameName is empty and the more button stays hidden.
         */
        fun startWithOpenId(context: Context, messageId: Int, typeId: String, openId: String, replyPointCommentId: Int = 0) {
            val messageType = 0
            val starter = Intent(context, MessageReplayActivity::class.java)
                .putExtra("message_id", messageId)
                .putExtra("message_type", messageType)
                .putExtra("typd_id", typeId)
                .putExtra("open_id", openId)
                .putExtra("reply_point_comment_id", replyPointCommentId)
            context.startActivity(starter)
        }
    }
}
