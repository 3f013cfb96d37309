/*
 * Shows one topic page in a single RecyclerView: content items and games from the recommend view
 * model, then, when the topic allows comments, a paged comment section from the collect-topic view
 * model. onResume and lazyLoad request the topic; its observer binds the adapter, works out where
 * the comments begin and, 800 ms later, asks for comment page 1, whose observer merges the results
 * into the shared comments list. Each scroll event tries to page more comments at the bottom,
 * toggles the floating comment entry and reports the scroll offset; when scrolling stops, the one
 * fully visible video below a 113 dp top band starts playing. Like, delete and publish go through
 * the view model and come back through LiveData observers, which update the remembered views, the
 * list and the footer status.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.databinding.FragmentTopicFullBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.adapter.GameViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.home.adapter.TopicFullAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dueeeke.videoplayer.util.PlayerUtils
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.norteria.yiyuan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.ui.download.tracker.view.FragmentResolver
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class TopicFullFragment : BTBaseFragment(){
    /**
     * Comments in adapter order. Indices from the comment click listener index into this list, and
     * each comment result either appends to it or, on page 1, replaces it.
     */
    private val comments = ArrayList<TopicCommentBean.DataPage.Result>()

    private lateinit var binding: FragmentTopicFullBinding

    private val recommendViewModel: RecommendVM by viewModels()

    private val collectViewModel: GameCollectTopicVM by viewModels()

    private lateinit var adapter: TopicFullAdapter

    /**
     * Set while a next page is being requested and cleared by every comment result, so repeated
     * scroll events at the bottom do not request the same page twice.
     */
    private var loadingMore = false

    /**
     * Set once pageNo reaches the server's total page count; reset whenever paging restarts at
     * page 1.
     */
    private var noMoreData = false

    /**
     * Index into comments, recorded by onDeleteClick and used by deleteCommentResult to remove the
     * same entry.
     */
    private var deletePosition = -1

    /**
     * Pixel height of a 113 dp band at the top; playVisibleVideo does not start a video whose
     * window top lies inside this band.
     */
    private var screenOffset = 0

    /**
     * True between onResume and onPause; the global-layout listener starts a video only while this
     * is set.
     */
    private var resumed = false

    /**
     * 点赞的评论索引
     */
    private var replyIndex = -1

    /**
     * Views of the most recently tapped like button; onLikeResult writes into whichever pair was
     * stored last.
     */
    private var likeText: TextView? = null

    private var likeIcon: ImageView? = null

    private var openComment = false

    /**
     * Adapter position where the comment section starts, used to scroll there and to decide when
     * the comment entry shows.
     */
    var commentPosition = 0

    /**
     * 是否进来第一次更新
     */
    private var isFirstPage = true

    /**
     * Assigned in onCreateView and kept in a field so the lambda can unregister itself by
     * reference.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Becomes true only when the delayed first comment request runs, so the comment entry stays
     * hidden before then.
     */
    private var commentReady: Boolean = false

    companion object {
        /**
         * The three keys written here are read back by onCreateView, lazyLoad, onResume and the
         * tracking helpers, so they must stay in sync.
         */
        fun newInstance(subjectId: String, tabName: String, tabId: String): TopicFullFragment {
            val fragment = TopicFullFragment()

            val bundle = Bundle()
            bundle.putString("subjectID", subjectId)
            bundle.putString("key_tab_name", tabName)
            bundle.putString("key_tab_id", tabId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Replaced from the arguments in onCreateView; passed to every comment request and tracking
     * call.
     */
    private var subjectId: String? = "-1"
    private lateinit var topicData: GameTopicBean.DataBeanX

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        subjectId = requireArguments().getString("subjectID")

        binding =
            FragmentTopicFullBinding.inflate(inflater, container, false)

        binding.rvGameList.layoutManager = WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        screenOffset  = DimenUtils.dpToPx(113, requireContext())
        // Registered inside post, so it is attached after the list has been laid out. Each scroll
        // tries to page, updates the comment entry and posts the scroll offset with a 300 dp
        // threshold under the tag CHANGE_RECOMMEND_TOP_COLOR.
        binding.rvGameList.post {
            binding.rvGameList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Auto-play on idle runs only when PlayerUtils reports a network type other
                    // than 4; the same check decides whether the global-layout listener is added.
                    if (PlayerUtils.getNetworkType(requireContext()) != 4) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            playVisibleVideo(binding.rvGameList)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    loadMoreIfAtBottom(dy)
                    updateCommentEntryVisibility()
                    EventBus.getDefault().post(
                        TopicColorEvent(
                            DimenUtils.dpToPx(300, requireContext()),
                            binding.rvGameList.computeVerticalScrollOffset()
                        ),"CHANGE_RECOMMEND_TOP_COLOR"
                    )
                }
            })
        }

        // The check calls hasComments, which tests for video players, so for a topic without
        // videos the listener stays attached and runs on every layout pass.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // 列表已布局且含有视频、页面可见时，播放可见视频并移除监听
            if (binding.rvGameList.childCount > 0 && hasComments() && resumed) {
                playVisibleVideo(binding.rvGameList)
                binding.rvGameList.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }

        }

        // A game click opens GameInfoActivity with subject data tagged 5 and tracking data built
        // for the clicked index; topicData is read here.
        adapter = TopicFullAdapter(requireContext(), requireActivity(), false, object: GameViewHolder.GameClickListener {
            override fun onGameClick(gameId: Int, index: Int) {
                GameInfoActivity.launch(
                    requireActivity(),
                    gameId,
                    GrowingData.createSubjectData(subjectId.orEmpty(), topicData.title, 5),
                    buildTrackData(index))
            }
        })

        binding.rvGameList.adapter = adapter

        setupObservers()

        return binding.root
    }

    /**
     * Binds all five LiveData streams to the view lifecycle and installs the comment click
     * handlers. It needs the adapter, so onCreateView calls it after the adapter is created.
     */
    fun setupObservers() {
        recommendViewModel.gameTopic.observe(viewLifecycleOwner, topicObserver())
        collectViewModel.commentsData.observe(viewLifecycleOwner, commentsObserver())
        collectViewModel.publishResult.observe(viewLifecycleOwner, publishObserver())
        collectViewModel.deleteResult.observe(viewLifecycleOwner, deleteCommentObserver())
        collectViewModel.likeResult.observe(viewLifecycleOwner, likeObserver())
        adapter.setCommentListener(object: MessageViewHolder.CommentClickListener{
            override fun onUserClick(index: Int, openId: String, nickName: String) {
                EventReporter.trackTopicCommentUserClick(
                    index, topicId, topicTitle, openId, nickName
                )
            }

            // Requires login first, then keeps the tapped text and icon views so the like result
            // restyles exactly this row.
            override fun onAgreeClick(index: Int, textView: TextView, img: ImageView) {
                if (!LoginHelper.requireLogin(requireActivity())) {
                    return
                }
                this@TopicFullFragment.replyIndex = index

                this@TopicFullFragment.likeText = textView
                this@TopicFullFragment.likeIcon = img
                collectViewModel.likeComment(comments[index].commentId)
            }

            // Requires login; the index is kept so the delete result removes the matching comment.
            override fun onDeleteClick(index: Int) {
                if (!LoginHelper.requireLogin(requireActivity())) {
                    return
                }
                collectViewModel.deleteComment(comments[index].commentId)
                this@TopicFullFragment.deletePosition = index
            }
        })

        binding.commentEntry.setOnClickListener { onCommentClick(it) }
    }

    /**
     * Puts the first comment 110 dp below the top of the list. scrollToPosition runs first, then
     * the offset variant sets the exact place.
     */
    fun scrollToLastCommentPosition() {
        binding.rvGameList.scrollToPosition(commentPosition)
        val manager = binding.rvGameList.layoutManager as LinearLayoutManager
        manager.scrollToPositionWithOffset(commentPosition,
            DimenUtils.dpToPx(
                requireActivity(),
                110
            ))
    }

    /**
     * Requests the subject when the base fragment triggers lazy loading; onResume sends the same
     * request, so the topic is also reloaded each time the page returns.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        val subjectID = requireArguments().getString("subjectID")
        if (subjectID != null) {
            recommendViewModel.loadSubject(subjectID)
        }
    }

    private var topicId = ""

    private var topicTitle = ""

    private fun topicObserver(): Observer<GameTopicBean> {
        return Observer { onTopicLoaded(it) }
    }

    /**
     * 专题加载完成
     */
    private fun onTopicLoaded(topic: GameTopicBean) {
        // The result code picks the path: -2 keeps the current binding and only restarts video
        // after 800 ms, 0 binds the whole topic, and -1 or any other code shows a toast unless the
        // fragment is detached.
        when (topic.code) {
            -2 -> {
                // Unlike the code 0 path, this one returns early when data is null.
                if (topic.data == null) return
                EventReporter.reportTopicPageView(topic.data.type, topic.data.id, topic.data.title)
                // Players are released, and 800 ms later the visible one is restarted, giving the
                // list time to settle.
                adapter.releaseAllVideos()
                GlobalScope.launch(Dispatchers.Main) {
                    delay(800)
                    playVisibleVideo(binding.rvGameList)
                }
            }
            0 -> {
                EventReporter.reportTopicPageView(topic.data.type, topic.data.id, topic.data.title)
                // topicData is first assigned here; buildTrackData and the game click handler
                // depend on it.
                topicData = topic.data
                binding.topic = topic.data
                reportTopicExposure(topic.data)
                if (!TextUtils.isEmpty(topic.data.backgroundColor)) {
                    adapter.setBackgroundColor(topic.data.backgroundColor)
                }

                adapter.releaseAllVideos()

                adapter.setPageTitle(requireArguments().getString("subjectID"))
                adapter.setPageId(topic.data.title)
                adapter.setExtraInfo(Triple(subjectId, topicData.title, 5))
                adapter.setSourceName(topic.data.fontColor)

                // The flags are set before updateTopic so the adapter receives them.
                topic.data = updateContentBottomFlags(topic.data)
                topicTitle = topic.data.title
                topicId = topic.data.id

                openComment = topic.data.openComment == 1
                // Example: a topic with 5 content items gets commentPosition 6.
                if (openComment) {
                    // 评论区位于正文内容之后
                    commentPosition = topic.data.contentList.size + 1
                }

                adapter.updateTopic(topic.data)

                // Caches as many views as the adapter holds items, so rows scrolled off screen are
                // reused without rebinding. This is repeated after each comment load because the
                // count grows.
                binding.rvGameList.setItemViewCacheSize(adapter.itemTotal)

                // The listener is added on every successful load, including reloads from onResume,
                // and removes itself once it has started a video.
                if (PlayerUtils.getNetworkType(requireContext()) != 4) {
                    // 滚动播放视频
                    binding.rvGameList.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                }

                if (openComment) {
                    // 延迟拉取评论数据
                    binding.rvGameList.postDelayed(Runnable {
                        noMoreData = false
                        this.collectViewModel.pageNo = 1
                        this.collectViewModel.loadComments(subjectId)
                        this.commentReady = true
                        updateCommentEntryVisibility()
                    }, 800)
                }

                binding.loadingLayout.visibility = View.GONE
            }
            -1 -> {
                if (!isDetached) {
                    showToast_("系统错误")
                }
            }
            else -> {
                if (!isDetached) {
                    showToast_(topic.message)
                }
            }
        }
    }

    /**
     * Pausing all players and clearing resumed keeps the layout listener from starting video while
     * the page is hidden.
     */
    override fun onPause() {
        super.onPause()
        adapter.pauseAllVideos()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true

        val subjectID = requireArguments().getString("subjectID")
        if (subjectID != null) {
            recommendViewModel.loadSubject(subjectID)
        }
    }

    private fun publishObserver(): Observer<BaseDataModel<CommentIdBean>> {
        return Observer { publishCommentResult(it) }
    }

    private fun commentsObserver(): Observer<TopicCommentBean> {
        return Observer { commentsResult(it) }
    }

    private fun deleteCommentObserver(): Observer<ApiResponse2> {
        return Observer { deleteCommentResult(it) }
    }

    private fun likeObserver(): Observer<TopicLikeBean> {
        return Observer { onLikeResult(it) }
    }

    /**
     * Restyles the remembered like views. Type 0 uses the grey colour and the plain icon, any
     * other type uses the app colour and the chosen icon, and likeShow replaces the text.
     */
    private fun onLikeResult(like: TopicLikeBean) {
        when (like.code) {
            0 -> {
                likeText?.text = like.data.likeShow

                likeText?.setTextColor(if (like.data.type == 0) ContextCompat.getColor(
                    requireActivity(),
                    R.color._8A8A8F
                ) else ContextCompat.getColor(requireActivity(), R.color.appColor))


                if (like.data.type == 0) {
                    likeIcon?.setImageResource(R.drawable.iv_agree)
                } else {
                    likeIcon?.setImageResource(R.drawable.iv_agree_choice)
                }

            }
            -1 -> ToastUtil2.show(requireActivity(), "系统错误")
            else -> {
                ToastUtil2.show(requireActivity(), like.message)
            }
        }
    }

    /**
     * 评论删除完成
     */
    private fun deleteCommentResult(response: ApiResponse2) {
        // On success, removes the comment at deletePosition, reports the removal to the adapter
        // and resets the footer to status 0 when no comments remain.
        when (response.code) {
            0 -> {
                ToastUtil2.show(requireActivity(), "删除成功")
                comments.remove(comments[deletePosition])
                adapter.notifyCommentsRemoved(deletePosition, false)
                if (comments.size == 0) adapter.setFootStatus(0)
            }
            -1 -> ToastUtil2.show(requireActivity(), "系统错误")
            else -> {
                ToastUtil2.show(requireActivity(), response.message)
            }
        }
    }

    /**
     * 评论提交完成
     */
    private fun publishCommentResult(response: BaseDataModel<CommentIdBean>) {
        // A successful publish restarts paging at page 1; the commentsResult that follows replaces
        // the list and may scroll to the comment section.
        when (response.code) {
            0 -> {
                adapter.setFootStatus(0)
                noMoreData = false
                collectViewModel.pageNo = 1
                collectViewModel.loadComments(subjectId)
                ToastUtil2.show(requireActivity(), "发表成功")
            }
            -1 -> ToastUtil2.show(requireActivity(), "系统错误")
            else -> {
                ToastUtil2.show(requireActivity(), response.message)
            }
        }
    }

    /**
     * 评论数据加载完成
     */
    private fun commentsResult(commentPage: TopicCommentBean) {
        // When page 1 arrives while comments are already shown, the old list is cleared and
        // reported as removed. originCommentSize then becomes 0, so the adapter receives a full
        // update.
        when (commentPage.code) {
            0 -> {

                if (commentPage.dataPage == null) return
                adapter.setPageTitle(subjectId)
                var oldItemCount = 0
                if (comments.size > 0 && collectViewModel.pageNo == 1) {
                    oldItemCount = comments.size
                    comments.clear()
                    adapter.notifyCommentsRemoved(oldItemCount, true)
                }

                // 原评论数量
                val originCommentSize = comments.size

                comments.addAll(commentPage.dataPage.result)

                // 之前没有评论时整体刷新
                if (originCommentSize == 0) {
                    adapter.updateComments(comments, true)
                    // && binds tighter than ||. The list scrolls when a refresh replaced existing
                    // comments, or when exactly one comment arrives after the first load, such as
                    // a first comment just published.
                    if (oldItemCount != 0 || comments.size == 1 && !isFirstPage) {
                        this.scrollToLastCommentPosition()
                    }
                } else {
                    adapter.updateComments(comments, false)
                }
                adapter.setHasMore(true)

                binding.rvGameList.setItemViewCacheSize(adapter.itemTotal)

                // The footer is reset to 0 and, on the last page, set to 2 if any comments exist.
                // Example: pageNo 3 with totalPages 3 sets noMoreData, while pageNo 2 with
                // totalPages 3 leaves paging open.
                adapter.setFootStatus(0)
                if (collectViewModel.pageNo >= commentPage.dataPage.totalPages) {
                    if (comments.isEmpty()) {
                        adapter.setFootStatus(0)
                    } else {
                        adapter.setFootStatus(2)
                    }
                    noMoreData = true
                }

                loadingMore = false

                isFirstPage = false
            }

            -1 -> {
                loadingMore = false
                // A failed page rolls pageNo back so the next bottom scroll asks for it again.
                // Example: a failure on page 3 leaves pageNo at 2, while a failure on page 1
                // leaves it at 1.
                if (collectViewModel.pageNo > 1) collectViewModel.pageNo--
                adapter.setFootStatus(0)
                ToastUtil2.show(requireActivity(), "系统错误")
            }
            else -> {
                loadingMore = false
                if (collectViewModel.pageNo > 1) collectViewModel.pageNo--
                adapter.setFootStatus(0)
                ToastUtil2.show(requireActivity(), commentPage.message)
            }
        }
    }

    /**
     * The click is reported before the login check. The dialog rejects a post that has empty text
     * and no valid image; otherwise it clears and closes the dialog, then publishes.
     */
    private fun onCommentClick(view: View) {
        EventReporter.reportTopicMessageButtonClick(subjectId, topicTitle)
        if (!LoginHelper.requireLogin(requireActivity())) {
            return
        }
        val dialog = CommentDialog(requireActivity(), "写留言")
        dialog.setListener(object : CommentDialog.CommitListener {
            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                val content = commitBean.content
                val imgPaths = commitBean.imgPaths
                val imageCount = ImgUploadManager.getInstance().countValidImages(imgPaths)
                if (content.isEmpty() && imageCount == 0) {
                    ToastUtil2.show(requireActivity(), "请输入内容")
                    return
                }

                dialog.clearContent()
                dialog.dismiss()

                collectViewModel.publishComment(content, subjectId, imgPaths)
                // The report carries the image count, whether the text contains emoji and the ids
                // of those emoji.
                EventReporter.reportTopicReplyClick(
                    0,
                    subjectId,
                    3,
                    imageCount,
                    EmojiXmlLoader.getInstance()
                        .containsEmoji(content),
                    EmojiXmlLoader.getInstance().extractEmojiIds(content)
                )
            }
        })

        dialog.show()
    }

    /**
     * Returns the list's vertical scroll offset, or 1 while the binding is not yet inflated.
     */
    fun getScrollOffset(): Int {
        if (this::binding.isInitialized) {
            return binding.rvGameList.computeVerticalScrollOffset()
        }
        return 1
    }

    /**
     * 触底自动加载更多
     */
    private fun loadMoreIfAtBottom(dy: Int) {
        //  && dy > 0：只有在向下滑动时才进行处理
        if (!this.binding.rvGameList.canScrollVertically(1)) {
            // canScrollVertically(1) returning false means the list cannot move further down. A
            // page is requested only on a downward scroll, with comments shown, the section open,
            // and no request in flight or end reached. pageNo is raised before the request and
            // rolled back if it fails.
            if (dy > 0 && !loadingMore && !noMoreData && comments.isNotEmpty() && openComment) {
                loadingMore = true
                adapter.setFootStatus(1)
                collectViewModel.pageNo++
                collectViewModel.loadComments(subjectId)
            }
        }
    }

    /**
     * 判断列表中是否含有视频播放器
     */
    fun hasComments(): Boolean {
        // True only when the adapter's video player collection exists and holds at least one
        // player; a null collection counts as false.
        return this.adapter.videoPlayers?.let {
            it.size() > 0
        } ?: false
    }

    /**
     * 更新评论入口显示
     */
    private fun updateCommentEntryVisibility() {
        // Example: with commentPosition 6, the entry shows once the last visible item position is
        // 6 or more and hides at 5 or less. Nothing changes until the first comment request has
        // run.
        if (openComment && commentReady && commentPosition > 0) {
            val manager = binding.rvGameList.layoutManager as LinearLayoutManager
            if (manager.findLastVisibleItemPosition() >= commentPosition) {
                binding.commentEntry.visibility = View.VISIBLE
            } else {
                binding.commentEntry.visibility = View.GONE
            }
        }
    }

    /**
     * EventBus handler on the main thread; only the string update triggers a reload. loadingMore
     * is set so bottom scrolling does not page until the result arrives.
     */
    @Subscriber(tag = "update_topic_comment", mode = ThreadMode.MAIN)
    fun update(s: String) {
        if (TextUtils.equals(s, "update")) {
            adapter.setFootStatus(0)
            noMoreData = false
            loadingMore = true
            collectViewModel.pageNo = 1
            collectViewModel.loadComments(subjectId)
        }
    }

    /**
     * Walks the attached children and considers only those whose tag is a VideoViewHolder. The
     * first one fully visible in its own bounds (top 0, bottom equal to its height) whose window
     * top lies below screenOffset is started after all players are paused, and the loop stops
     * there. Each video checked before it is paused.
     */
    private fun playVisibleVideo(recyclerView: RecyclerView) {
        var childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            if (child?.tag != null && child.tag is VideoViewHolder) {
                var videoViewHolder = (child.tag as VideoViewHolder)
                val location = Rect()
                videoViewHolder.binding.root.getLocalVisibleRect(location)
                val height = videoViewHolder.binding.root.height
                val position = IntArray(2)
                child.getLocationInWindow(position)

                if (location.top == 0 &&
                    location.bottom == height &&
                    position[1] > screenOffset
                ) {
                    adapter.pauseAllVideos()
                    videoViewHolder.binding.videoView.resumeOrStart()
                    return
                } else {
                    videoViewHolder.binding.videoView.pausePlayback()
                }
            }
        }
    }

    /**
     * Sets showBottom on every item except the last to whether the next item's type differs from
     * text; the last item keeps its value. Example: types text, image, text give true, false and
     * unchanged.
     */
    private fun updateContentBottomFlags(topic: GameTopicBean.DataBeanX): GameTopicBean.DataBeanX {
        //遍历所有Content，标记是否显示底部
        for (j in topic.contentList.indices) {
            if (j < topic.contentList.size - 1) {
                topic.contentList[j].showBottom = topic.contentList[j + 1].type != "text"
            }
        }
        return topic
    }

    /** 为游戏列表绑定曝光统计 */
    private fun reportTopicExposure(topic: GameTopicBean.DataBeanX) {

        // Tags the list view with a resolver built from the topic title, id and type plus the tab
        // name and id arguments.
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")
        ViewTagHelper.setTag(
            binding.rvGameList,
            FragmentResolver.resolve(
                topic.title,
                topic.id.toString(),
                topic.type.toString(),
                tabName,
                tabId
            ),
        )
    }

    /**
     * Returns null when no topic has been bound yet. Otherwise returns a tracker with default
     * values plus the topic name, id and type, the clicked index and the tab arguments.
     */
    private fun buildTrackData(index: Int): TrackData? {
        if (!this::topicData.isInitialized) return null
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")

        return TrackData.FACTORY.newTracker().withDefaults()
            .withName(topicData.title)
            .withId(topicData.id.toString())
            .withIndex(index)
            .withType(topicData.type.toString())
            .withTabTitle(tabName)
            .withTabId(tabId)
    }
}
