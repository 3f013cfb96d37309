/*
 * Shows one topic in a single NestedScrollView: a header with a cover image and an optional video,
 * a list of games, and a paged comment list. onCreateView reads the "subjectID" argument, inflates
 * the binding, then calls initView to build the adapters and listeners and initData to attach
 * view-model observers. lazyLoad and onResume request the topic; its observer fills the header and
 * game list and, when comments are open, reloads comments from page 1. Paging state is shared by
 * comments, commentTotalCount, isLoadingComments and collectVm.pageNo, and the observers roll
 * pageNo back when a request fails.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.dalsalor.yiyuan.bean.details.TopicGameInfoBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.databinding.FragmentNewTopicFullBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiXmlLoader
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.adapter.GameTopicAdapter
import com.dalsalor.yiyuan.main.game.adapter.TopicGameCommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.viewholder.TopicGameMessageViewHolder
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.home.view.TopicGameItemDecoration
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.dueeeke.videoplayer.util.PlayerUtils
import com.norteria.yiyuan.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.ui.common.callback.IntPairCallback
import app.ui.common.callback.IntTripleCallback
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.ApiResponse2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.sq.analytics.ToastUtil2

class NewTopicFullFragment : BTBaseFragment() {

    /**
     * Built in initView around gameInfo. bindGameList refreshes it whenever a topic arrives.
     */
    var topicAdapter: GameTopicAdapter? = null

    /**
     * Set from the topic's openComment == 1. It decides whether the topic observer loads comments
     * and whether reaching the bottom fetches another page.
     */
    var commentOpen = false
    var commentAdapter: TopicGameCommentAdapter? = null

    /**
     * Server total from the latest comment page, compared with comments.size to decide whether
     * more pages exist. The delete observer lowers it by one for each successful delete.
     */
    var commentTotalCount = 0
    /**
     * Set by the scroll listener when it requests a page and cleared by the comment observer on
     * any result code, so repeated scroll events at the bottom send only one request at a time.
     */
    private var isLoadingComments = false
    var commentDialog: CommentDialog? = null
    var binding: FragmentNewTopicFullBinding? = null
    var topicData: GameTopicBean.DataBeanX? = null
    var topicBean: GameTopicBean? = null
    var trackData: TrackData? = null

    /**
     * Text view of the most recently tapped like button, stored in onLikeClick so the like
     * observer can show the new count on it.
     */
    var likeText: TextView? = null

    var likeIcon: ImageView? = null
    private val recommendVm: RecommendVM by viewModels()
    private val collectVm: GameCollectTopicVM by viewModels()

    /**
     * True only when the scroll listener itself paused a playing video. Scrolling back up
     * therefore resumes only that playback.
     */
    var scrollPaused = false
    /**
     * Replaced in onCreateView by the "subjectID" argument. initView dereferences it with !!, so
     * the fragment needs that argument; newInstance puts it there.
     */
    var subjectId: String? = "-1"

    /**
     * The same list object is handed to commentAdapter, so it is changed in place and followed by
     * notify calls rather than being replaced.
     */
    var comments: ArrayList<TopicCommentBean.DataPage.Result> = ArrayList()

    /**
     * Turns a comment page into list updates. For example, at pageNo 1 the list is cleared and
     * fully refreshed; at pageNo 3 with 20 held and 10 returned, it calls
     * notifyItemRangeInserted(20, 10). On failure pageNo is stepped back, but never below 1, so
     * the next scroll to the bottom asks for the same page again.
     */
    private fun createCommentObserver(): Observer<TopicCommentBean> {
        return Observer { commentResult ->
            isLoadingComments = false
            when (commentResult.code) {
                -1 -> {
                    if (collectVm.pageNo > 1) collectVm.pageNo--
                    ToastUtil2.showToast(requireActivity(), "系统错误")
                }
                0 -> {
                    // A successful result with no dataPage returns here, before
                    // updateLoadMoreState, so the footer keeps its current state.
                    val dataPage = commentResult.dataPage ?: return@Observer
                    commentTotalCount = dataPage.totalCount
                    var start = comments.size
                    // Page 1 comes from a reload, such as reloadComments, a publish or the update
                    // event, so earlier entries are discarded.
                    if (collectVm.pageNo == 1) {
                        start = 0
                        comments.clear()
                    }
                    comments.addAll(dataPage.result)
                    if (start == 0) {
                        commentAdapter?.notifyDataSetChanged()
                    } else {
                        commentAdapter?.notifyItemRangeInserted(start, comments.size - start)
                    }
                    // The label uses the result's commentCount, while paging uses
                    // dataPage.totalCount. After a delete, the label is rewritten from
                    // commentTotalCount.
                    binding?.commentCount = commentResult.commentCount.toString()
                    // hasBanner is true exactly when no comments are held.
                    binding?.hasBanner = comments.isEmpty()

                }
                else -> {
                    if (collectVm.pageNo > 1) collectVm.pageNo--
                    ToastUtil2.showToast(requireActivity(), commentResult.message)
                }
            }
            // Runs after the error branches too, so the loading footer set by the scroll listener
            // is replaced once a reply arrives.
            updateLoadMoreState();
        }
    }

    /**
     * 更新评论区状态
     */
    private fun updateLoadMoreState() {
        // Footer 0 is the default. Footer 2 is set only once all commentTotalCount comments are
        // held and at least one is, which is the same limit the scroll listener uses to stop
        // requesting pages.
        commentAdapter?.setFooterState(0);
        if (comments.size >= commentTotalCount) {
            if (comments.isEmpty()) {
                commentAdapter?.setFooterState(0)
            } else {
                commentAdapter?.setFooterState(2)
            }
        }
    }

    /**
     * 刷新评论区数据
     */
    private fun reloadComments() {
        // Resetting pageNo first makes the comment observer treat the reply as a fresh list.
        collectVm.pageNo = 1
        collectVm.loadComments(subjectId)
    }
    /**
     * Shows writeMessageRoot only while messageText has a non-empty visible area on screen.
     * getGlobalVisibleRect returns false when the view is fully clipped. It is called on every
     * scroll change and 200 ms after a topic loads.
     */
    private fun updateTitleVisibility() {
        val outRect = Rect()
        if (binding?.messageText?.getGlobalVisibleRect(outRect) == true && outRect.width() > 0 && outRect.height() > 0) {
            binding?.writeMessageRoot?.visibility = View.VISIBLE
        } else {
            binding?.writeMessageRoot?.visibility = View.GONE
        }

    }

    /**
     * Passed to topicAdapter when the adapter is built, so bindGameList refills its data list in
     * place instead of assigning a new object.
     */
    var gameInfo: TopicGameInfoBean = TopicGameInfoBean()

    /**
     * 将话题详情中游戏列表同步到适配器
     */
    fun bindGameList(x: GameTopicBean.DataBeanX) {
        // Each contentList entry's data is serialized to JSON and parsed back as DataBean. Only
        // entries of type "game" that parse to non-null are kept. An exception stops the loop, but
        // the games added before it remain.
        topicAdapter?.topicDataBean = x
        // A null subjectId is passed on as an empty string.
        topicAdapter?.setSubInfo(Triple(subjectId ?: "", x.title, x.type))
        gameInfo.data.clear()
        try {
            x.contentList?.forEach {
                val data = GsonUtils.fromJson(
                    GsonUtils.toJson(it.data),
                    GameTopicBean.DataBeanX.ContentListBean.DataBean::class.java
                )
                if (it.type == "game" && data != null) gameInfo.data.add(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cache size equals the game count, so the RecyclerView keeps all game views it has
        // created instead of rebinding them.
        binding?.bodyRecyclerView?.setItemViewCacheSize(gameInfo.data.size)
        topicAdapter?.notifyDataSetChanged()
    }

    fun onSubscribeChanged(data: SubscribeGameResultBean) {
        // Results whose position falls outside the current game list are ignored, for example
        // after a reload that left fewer games.
        if (data.position in gameInfo.data.indices) {
            topicAdapter?.updateReserve(data.position, data.reserve)
        }
    }

    /**
     * On success, comments reload from page 1 so the new one appears. The dialog was already
     * cleared and dismissed before the request.
     */
    private fun createPublishObserver(): Observer<BaseDataModel<CommentIdBean>> {
        return Observer {
            when (it.code) {
                -1 -> {
                    ToastUtil2.showToast(requireActivity(), "系统错误")
                }
                0 -> {
                    collectVm.pageNo = 1
                    collectVm.loadComments(subjectId)
                    ToastUtil2.showToast(requireActivity(), "发表成功")
                }
                else -> ToastUtil2.showToast(requireActivity(), it.message)
            }
        }
    }

    /**
     * Vertical offset of the scroll view, or 1 when no binding exists.
     */
    fun getScrollOffset(): Int {
        return binding?.topScroll?.scrollY ?: 1
    }

    /**
     * 曝光追踪
     * @param x 话题数据
     */
    fun bindExposureTracker( x: GameTopicBean.DataBeanX) {
        // Both lists get the same tag, built from the topic's title, id and type plus the tab
        // arguments. The tab values are null when the fragment was not created through
        // newInstance.
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")

        //游戏列表曝光绑定
        binding?.bodyRecyclerView?.let {
            ViewTagHelper.setTag(
                it, FragmentResolver.resolve(
                    x.title,
                    x.id.toString(),
                    x.type.toString(),
                    tabName,
                    tabId
                )
            )
        }



        //评论列表曝光绑定
        binding?.loadRecyclerView?.let {
            ViewTagHelper.setTag(
                it, FragmentResolver.resolve(
                    x.title,
                    x.id.toString(),
                    x.type.toString(),
                    tabName,
                    tabId
                )
            )
        }
    }

    /**
     * Each scroll change does three things: it requests the next comment page at the bottom,
     * pauses or resumes the video for spreadType 2, and updates the write bar and top-bar color.
     */
    private fun setupScrollListener() {
        binding?.topScroll?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (binding?.topScroll?.canScrollVertically(1) == false) {
                    // A new page is requested only while fewer than commentTotalCount comments are
                    // held, comments are open, and no page request is pending.
                    if (comments.size < commentTotalCount && commentOpen && !isLoadingComments) {
                        isLoadingComments = true
                        // pageNo is raised before the request. The comment observer lowers it
                        // again if the request fails.
                        collectVm.pageNo++
                        collectVm.loadComments(subjectId)
                        // Footer 1 stays until updateLoadMoreState resets it after the reply.
                        commentAdapter?.setFooterState(1)
                    }
                }
                if (topicData?.spreadType == 2) {
                    // The threshold uses integer division. For a cover 500 px high, 500 / 3 = 166,
                    // and 166 * 2 = 332, so the video pauses once scrollY exceeds 332.
                    if (scrollY > (binding?.coverImage?.measuredHeight ?: 0) / 3 * 2) {
                        if (binding?.videoPlayer?.isPlaying() == true) {
                            binding?.videoPlayer?.pausePlayback()
                            scrollPaused = true
                        }
                    } else {
                        if (scrollPaused) {
                            binding?.videoPlayer?.resumeOrStart()
                            scrollPaused = false
                        }
                    }
                }
            // These run on every scroll change, whatever the topic type. The posted event carries
            // 300 dp in pixels and the current scrollY.
            updateTitleVisibility()
            //通知顶部栏根据滚动距离改变颜色
            EventBus.getDefault().post(
                TopicColorEvent(DimenUtils.dpToPx(300, requireContext()), scrollY),
                "CHANGE_RECOMMEND_TOP_COLOR"
            )
        })
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it detaches with the view. initView has
     * already run, so the adapters exist when the first result arrives.
     */
    fun initData() {
        recommendVm.gameTopic.observe(viewLifecycleOwner, createTopicObserver())
        collectVm.commentsData.observe(viewLifecycleOwner, createCommentObserver())
        collectVm.publishResult.observe(viewLifecycleOwner, createPublishObserver())
        collectVm.deleteResult.observe(viewLifecycleOwner, createDeleteObserver())
        collectVm.likeResult.observe(viewLifecycleOwner, createLikeObserver())
        recommendVm.reserveGameResult.observe(viewLifecycleOwner) { data -> onSubscribeChanged(data) }
    }

    /**
     * Builds the game and comment adapters, the comment dialog and all click and scroll listeners.
     * onCreateView calls it after setting subjectId, which is dereferenced with !! here.
     */
    fun initView() {
        topicAdapter = GameTopicAdapter(
            requireActivity(),
            gameInfo,
            subjectId!!,
            trackData,
            object : IntPairCallback {
                override fun onIntPair(gameId: Int, reportPosition: Int) {
                    // The position reported by the holder becomes the index in the tracking data
                    // passed to the game screen.
                    val trackData = buildTrackData(reportPosition)
                    GameInfoActivity.launch(
                        requireActivity(),
                        gameId,
                        GrowingData.createSubjectData(
                            subjectId.orEmpty(),
                            topicData?.title ?: "",
                            5
                        ),
                        trackData
                    )
                }
            }, object : IntTripleCallback {
                // The holders pass (gameId, reserve state, position).
                override fun onIntTriple(id: Int, type: Int, position: Int) {
                    // The reservation is requested only when requireLogin returns true. Any
                    // non-empty message from the request is shown as a toast.
                    if (LoginHelper.requireLogin(requireContext())) {
                        recommendVm.reserveGame({ if (!it.isNullOrEmpty()) ToastUtil.show(it) }, position, id)
                    }
                }
            }
        )
        // One dialog is made per created view and reused for every write click.
        commentDialog = CommentDialog(requireActivity(), "写留言")
        binding?.bodyRecyclerView?.adapter = topicAdapter
        binding?.bodyRecyclerView?.layoutManager =
            LinearLayoutManager(requireContext())
        binding?.bodyRecyclerView?.addItemDecoration(
            TopicGameItemDecoration(
                DimenUtils.dpToPx(
                    requireContext(), 20
                )
            )
        )
        commentAdapter =
            TopicGameCommentAdapter(requireActivity(), comments, subjectId!!,lifecycleScope)
        binding?.loadRecyclerView?.adapter = commentAdapter
        binding?.loadRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        commentAdapter?.setListener(object : TopicGameMessageViewHolder.MessageListener {
            override fun onUserClick(postion: Int, openId: String, nickName: String) {
                EventReporter.trackTopicCommentUserClick(postion,topicBean?.data?.id?:0,topicBean?.data?.title?:"",openId,nickName)
            }
            override fun onLikeClick(postion: Int, textView: TextView, img: ImageView) {
                if (!LoginHelper.requireLogin(requireActivity())) {
                    return
                }
                // Stored so the like observer, which receives no view, can update this row once
                // the server replies.
                likeText = textView
                likeIcon = img
                collectVm.likeComment(comments[postion].commentId)
            }

            override fun onDeleteClick(postion: Int) {
                if (!LoginHelper.requireLogin(requireActivity())) {
                    return
                }
                collectVm.deleteComment(comments[postion].commentId)
                // Recorded for the delete observer, which removes this index once the server
                // confirms.
                commentPosition = postion
            }
        })
        setupScrollListener()
        commentDialog?.setListener(object : CommentDialog.CommitListener {
            override fun onCommit(commitBean: CommentDialog.CommitBean) {
                val content = commitBean.content
                val stringBuilder = commitBean.imgPaths
                // Images are counted from the dialog's image paths. Text alone, images alone, or
                // both are accepted.
                val picCount = ImgUploadManager.getInstance().countValidImages(stringBuilder)
                if (content.isEmpty() && picCount == 0) {
                    ToastUtil2.showToast(requireActivity(), "请输入内容")
                    return
                }
                // The dialog is cleared and closed before the publish result is known.
                commentDialog?.clearContent()
                commentDialog?.dismiss()
                collectVm.publishComment(
                    content,
                    subjectId,
                    stringBuilder
                )
                EventReporter.reportTopicReplyClick(
                    0, subjectId, 3, picCount,
                    EmojiXmlLoader.getInstance().containsEmoji(content),
                    EmojiXmlLoader.getInstance().extractEmojiIds(content)
                )
            }
        })
        binding?.writeMessageRoot?.setOnClickListener {
            // A local copy of subjectId is passed to the report call.
            val subjectId = subjectId
            EventReporter.reportTopicMessageButtonClick(subjectId,topicBean?.data?.title?:"")
            if (!LoginHelper.requireLogin(requireActivity())) {
                return@setOnClickListener
            }
            commentDialog?.let {
                // show is called only if the dialog is not already showing.
                if (!commentDialog!!.isShowing) {
                    commentDialog!!.show()
                }
            }
        }
    }

    /**
     * -1 means no delete is pending. The delete observer removes an item only when this is inside
     * the list.
     */
    private var commentPosition = -1

    /**
     * Requests the topic when the "subjectID" argument exists. onResume issues the same request,
     * so each path triggers the topic observer.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        if (requireArguments().getString("subjectID") != null) {
            recommendVm.loadSubject(requireArguments().getString("subjectID")!!)
        }
    }

    companion object {
        /**
         * The argument keys here must match those read by onCreateView, lazyLoad, onResume,
         * bindExposureTracker and buildTrackData.
         */
        fun newInstance(
            subjectId: String,
            tabName: String,
            tabId: String
        ): NewTopicFullFragment {
            val args = Bundle().apply {
                putString("subjectID", subjectId)
                putString("key_tab_name", tabName)
                putString("key_tab_id", tabId)
            }
            return NewTopicFullFragment().apply { arguments = args }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be set before initView, which passes subjectId!! to both adapters.
        subjectId = requireArguments().getString("subjectID")
        binding = FragmentNewTopicFullBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The topic is reloaded on every resume, and a success reloads comments from page 1 when
        // they are open.
        if (requireArguments().getString("subjectID") != null) {
            recommendVm.loadSubject(requireArguments().getString("subjectID")!!)
        }
    }

    private fun createTopicObserver(): Observer<GameTopicBean> {
        // Code -2 reloads comments and reports a page view without rebinding the page. Code 0 with
        // data binds the header, game list and comment state. Code -1 and other codes show a toast
        // only while the fragment is attached.
        return Observer { topic ->
            when (topic.code) {
                -2 -> {
                    reloadComments()
                    topic.data?.let {
                        EventReporter.reportTopicPageView(
                            topic.data.type,
                            topic.data.id,
                            topic.data.title
                        )
                    }
                }
                -1 -> {
                    if (!isDetached) {
                        showToast_("系统错误")
                    }
                }
                0 -> {
                    if (topic.data != null) {
                        EventReporter.reportTopicPageView(
                            topic.data.type,
                            topic.data.id,
                            topic.data.title
                        )
                        topicBean = topic
                        topicData = topic.data
                        binding?.topicData = topic.data
                        bindExposureTracker(topic.data)
                        // Only openComment == 1 enables comments. Any other value turns off
                        // showContent and paging.
                        commentOpen = (topic.data.openComment == 1)
                        binding?.showContent = commentOpen
                        topicData?.let { data ->
                            // 配置头部视图
                            bindTopicHeader(data)
                        }
                        //处理游戏列表类型卡片样式
                        gameInfo.type = topic.data.gameCardType
                        //填充游戏列表
                        bindGameList(topic.data)
                        if (commentOpen) {
                            reloadComments()
                            // 延迟更新标题可见性
                            TaskUtils.postDelayedMain({
                                updateTitleVisibility()
                            }, 200L)
                        }
                    }

                }
                else -> {
                    if (!isDetached) {
                        showToast_(topic.message)
                    }
                }
            }

        }
    }

    /**
     * 配置头部视图
     */
    private fun bindTopicHeader(x: GameTopicBean.DataBeanX) {
        // The cover loads through a custom target that sets the drawable only when it is non-null.
        // Video is set up only for spreadType 2 with a non-null pic as the thumbnail. Autoplay is
        // passed as false only when PlayerUtils.getNetworkType returns 4.
        binding?.topicData = x

        // 加载封面
        val coverUrl = x.picExt
        binding?.coverImage?.let {
            Glide.with(this)
                .load(coverUrl)
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .into(object : ImageViewTarget<Drawable>(it) {
                    override fun setResource(resource: Drawable?) {
                        resource?.let { drawable ->
                            it.setImageDrawable(drawable)

                        }

                    }
                })
        }
        // 视频
        val thumbUrl = x.pic
        if (x.spreadType == 2 && thumbUrl != null) {
            binding?.videoPlayer?.setThumbView(thumbUrl)
            binding?.videoPlayer?.setUpAndAutoPlay(x.videoPath, PlayerUtils.getNetworkType(requireContext()) != 4)
        }
        // The lifecycle owner is set for every topic, including topics that have no video.
        binding?.videoPlayer?.setLifecycleOwner(this)

    }

    /**
     * 根据下标构建曝光埋点数据
     */
    fun buildTrackData(index: Int): TrackData {
        // Missing topic fields become empty strings. The tab values come from the arguments and
        // may be null.
        val tabName = requireArguments().getString("key_tab_name")
        val tabId = requireArguments().getString("key_tab_id")
        val data = TrackData.newTracker()
            .withDefaults()
            .withName(topicData?.title ?: "")
            .withId(topicData?.id?.toString() ?: "")
            .withIndex(index)
            .withType(topicData?.type?.toString() ?: "")
            .withTabTitle(tabName)
            .withTabId(tabId)
        return data
    }


    private fun createDeleteObserver(): Observer<ApiResponse2> {
        // On success, it removes the recorded comment if its index is still valid. The range
        // change rebinds the following rows, so their positions shift. For example, deleting index
        // 1 of 5 calls notifyItemRemoved(1) and then notifyItemRangeChanged(1, 3).
        return Observer {
            when (it.code) {
                -1 -> {
                    ToastUtil2.showToast(requireActivity(), "系统错误")
                }
                0 -> {
                    if (commentPosition >= 0 && commentPosition < comments.size) {
                        ToastUtil.show("删除成功")
                        comments.remove(comments[commentPosition])
                        commentAdapter?.notifyItemRemoved(commentPosition)
                        commentAdapter?.notifyItemRangeChanged(
                            commentPosition,
                            comments.size - commentPosition
                        )
                        binding?.hasBanner = comments.isEmpty()
                    } else {
                        binding?.hasBanner = comments.isEmpty()
                    }
                    // The displayed count is the server total less the removed comment.
                    commentTotalCount -= 1
                    binding?.commentCount = commentTotalCount.toString()
                    // For example, if 25 of 25 comments were held, a delete leaves 24 of 24, so
                    // the footer is set to 2.
                    updateLoadMoreState()
                }
                else ->
                    ToastUtil2.showToast(requireActivity(), it.message)
            }
        }
    }


    private fun createLikeObserver(): Observer<TopicLikeBean> {
        // Updates the views stored by onLikeClick. Type 0 gets color_FF17171A and the _nor icon;
        // any other type gets appColor and the _sel icon.
        return Observer {
            when (it.code) {
                -1 -> {
                    ToastUtil2.showToast(requireActivity(), "系统错误")
                }
                0 -> {
                    likeText?.text = it.data.likeShow
                    likeText?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (it.data.type == 0) R.color.color_FF17171A else R.color.appColor
                        )
                    )
                    if (it.data.type == 0) {
                        likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                    } else {
                        likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                    }
                }
                else ->
                    ToastUtil2.showToast(requireActivity(), it.message)
            }

        }
    }

    /**
     * Receives EventBus posts tagged "update_topic_comment" on the main thread. Only the exact
     * string "update" reloads comments from page 1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_topic_comment")
    fun update(record: String) {
        if (record == "update") {
            collectVm.pageNo = 1
            collectVm.loadComments(subjectId)
        }
    }
}
