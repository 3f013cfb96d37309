/*
 * Shows a game's comments inside a scroll view, paging them in from GameInfoVM and letting the
 * user sort, like and delete comments and open the write-comment screen. onCreateView registers
 * observers on the view model's LiveData and asks for page 1. The comment observer then replaces
 * or appends rows in the shared comments list, which CommentAdapter reads directly, so every
 * change to that list is paired with an adapter notification. Scrolling to the bottom raises
 * commentPage and requests the next page, guarded by the loading and reachedEnd flags, while a
 * sort change goes through update, which clears the list and restarts at page 1. Positions seen on
 * screen and the seconds spent resumed are reported in onDestroy.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsalor.common.view.ObservableScrollView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseMVVMSelectedAdapter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.OrderType
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.game.CommentGiftBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.databinding.GameinfoCommentBinding
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.adapter.CommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameCommentOrderTypeAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norteria.yiyuan.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.base.common.feature.comment.adapter.listener.CommentActionListener
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.ListUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.ApiResponse2
import lib.common.core.base.back.BackPressListener
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.sq.analytics.ToastUtil2

/**
 * Implements the order-type adapter's select and item-click listeners and a back-press listener;
 * of the order-type callbacks only onItemSelected has a body, and onBackPressed closes the sort
 * popup.
 */
class CommentFragment : BTBaseFragment(),
    BaseMVVMSelectedAdapter.SelectListener<OrderType>,
    OnItemClickListener, BackPressListener {

    /**
     * Set in onCreateView and always reached through safe calls elsewhere, so a callback that
     * arrives with no view does nothing.
     */
    private var binding: GameinfoCommentBinding? = null // 视图绑定
    private val viewModelLazy by viewModels<GameInfoVM>()
    private var adapter: CommentAdapter? = null
    /**
     * The same list object is handed to CommentAdapter in setupList, so the adapter shows whatever
     * this list holds; every add, clear or remove here is followed by a notify call.
     */
    private val comments: ArrayList<GameCommentBean.Data.DataPage.Result> = arrayListOf()
    private var gameInfo: GameInfoResult.DataBean? = null
    /**
     * Refreshed from each successful page response; the write-comment action (type 5) shows a
     * toast and stops while it is false.
     */
    private var canComment = false
    /**
     * Sort key sent with page requests; the tab handlers and onItemSelected use 0 for 最新, 1 for 最热
     * and 2 for 游戏时长. The starting 3 equals none of them, so the first sort choice always reloads.
     */
    private var orderType = 3
    private var selectedPosition = -1
    /**
     * The bottom-of-scroll handler requests a page only while both loading and reachedEnd are
     * false.
     */
    private var loading = false
    private var reachedEnd = false
    /**
     * Given through setRestorePage; a nonzero value makes each resume query the gift status, and
     * it is the first argument of the write-comment reports and launch.
     */
    private var restorePage = 0
    /**
     * Row index of the comment whose delete request is in flight; the delete observer removes that
     * index once the server answers with code 0.
     */
    private var deletePosition = -1
    /**
     * likeText and likeIcon hold the views of the row whose like was tapped last; the like
     * observer restyles these views directly, so a response always lands on the row tapped last.
     */
    private var likeText: TextView? = null
    private var likeIcon: ImageView? = null
    private var gameName: String? = null
    /**
     * A set, so a position seen on many scroll passes is counted once; its size is reported in
     * onDestroy.
     */
    private val exposedItems: ArraySet<Int> by lazy { ArraySet() }
    /**
     * Grows by one per timer tick; the timer runs only between onResume and onPause, so this
     * counts seconds spent resumed.
     */
    private var elapsedSeconds = 0

    /**
     * Handles a page response. Code -1 and any other nonzero code only reset the footer loading
     * state and show a toast; code 0 updates the rows, the end flag and the sort list.
     */
    private val commentsLiveData = Observer<GameCommentBean> {
        // LiveData delivers only once the view is started, after setupList has built the adapter;
        // this return covers any call without one.
        adapter ?: return@Observer
        when (it.code) {
            -1 -> {
                adapter?.loadingState = 0
                showToast_("系统错误")
            }
            0 -> {
                canComment = it.data.canComment  //能否评论
                loading = false
                adapter?.loadingState = 0
                // Example: with totalPages 3, the response for page 3 sets reachedEnd and footer
                // state 2, so later bottom scrolls send no request.
                if (getViewModel().commentPage >= it.data.dataPage.totalPages) {
                    reachedEnd = true
                    adapter?.loadingState = 2
                }
                binding?.data = it.data
                // Page 1, or an empty list, replaces all rows; otherwise the new rows are appended
                // and notified as a range, e.g. 20 rows held and 10 arriving gives an insert at 20
                // with count 10.
                if (comments.size == 0 || getViewModel().commentPage == 1) {
                    comments.clear()
                    comments.addAll(it.data.dataPage.result)
                    adapter?.notifyDataSetChanged()
                } else {
                    val firstNewIndex = comments.size
                    comments.addAll(it.data.dataPage.result)
                    adapter?.notifyItemRangeInserted(firstNewIndex, it.data.dataPage.result.size)
                }
                // The sort list is rebuilt from every successful response, for page 1 and for
                // later pages alike.
                setupOrderTypes(it)
                // Exposure is measured after the next layout pass, once the new rows have
                // positions on screen.
                binding?.commentList?.let { list ->
                    OneShotPreDrawListener.add(list, Runnable { recordExposureItem() })
                }
            }
            else -> {
                adapter?.loadingState = 0
                showToast_(it.message)
            }
        }
    }


    /**
     * 删除评论
     */
    private val commentDeleteLiveData = Observer<ApiResponse2> {
        // Result of the request started in onDeleteClick; only code 0 changes the list.
        when (it.code) {
            -1 -> ToastUtil2.show(requireContext(), "系统错误")
            0 -> {
                adapter ?: return@Observer
                ToastUtil2.show(requireContext(), "删除成功")
                // The bound check keeps removeAt from throwing when the list has shrunk, e.g.
                // cleared by a reload, before the answer arrives.
                if (deletePosition < comments.size) {
                    comments.removeAt(deletePosition)
                }
                // A full refresh, so every row is rebound after the removal.
                adapter?.notifyDataSetChanged()
            }
            else -> {
                ToastUtil2.show(requireContext(), it.message)
            }
        }
    }

    /**
     * 评论点赞
     */
    private val topicLikeLiveData = Observer<TopicLikeBean> {
        when (it.code) {
            -1 -> ToastUtil2.show(requireContext(), "系统错误")
            0 -> {
                // The response carries the new like label; type 0 gives the plain color and
                // unselected icon, any other type the app color and selected icon.
                likeText?.text = it.data.likeShow
                likeText?.setTextColor(
                    if (it.data.type == 0) getColor(requireContext(), R.color.color_FF17171A)
                    else getColor(requireContext(), R.color.appColor)
                )
                if (it.data.type == 0) likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                else likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_sel)

            }
            else -> {
                ToastUtil2.show(requireContext(), it.message)
            }
        }
    }

    /**
     * Shows giftView only for a successful response whose data is a CommentGiftBean with status 0;
     * null data or any other case hides it.
     */
    private val giftLiveData = Observer<BaseDataModel<CommentGiftBean>> { model ->
        if (model?.data != null) {
            binding?.giftView?.apply {
                visibility =
                    if (model.isSuccess && (model.data as? CommentGiftBean)?.status == 0) View.VISIBLE else View.GONE
            }
            return@Observer
        }
        binding?.giftView?.visibility = View.GONE
    }

    /**
     * A Long.MAX_VALUE duration with a one-second interval makes this a seconds counter that in
     * practice ticks until cancelled, so onFinish is effectively never reached.
     */
    private val elapsedTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedSeconds++  // 🔥 增加 1 秒
        }

        override fun onFinish() {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GameinfoCommentBinding.inflate(inflater, container, false)
        // A new view starts again from the first page, so the kept rows are replaced, not appended to.
        getViewModel().commentPage = 1
        reachedEnd = false
        // Observers are tied to viewLifecycleOwner, so they detach with the view and a recreated
        // view registers them again.
        getViewModel().commentLiveData.observe(viewLifecycleOwner, createCommentObserver())
        // This first request passes no sort argument, unlike the requests made from update and
        // from the scroll listener.
        getViewModel().getGameComment(requireArguments().getInt(GAME_ID_KEY), false)
        getViewModel().agreeComment.observe(viewLifecycleOwner, createTopicLikeObserver())
        getViewModel().deleteBean.observe(viewLifecycleOwner, createCommentDeleteObserver())
        getViewModel().gameCommentGift.observe(viewLifecycleOwner, giftLiveData)
        setupList()
        // gameInfo may have been set through setGameInfo before the view existed, so it is bound
        // here once the binding exists.
        gameInfo?.run {
            binding!!.scoreLayout.bindData(this)
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both metrics are sent once, when the fragment itself is destroyed, not when only its
        // view is.
        EventReporter.trackCommentStayTime(elapsedSeconds)
        EventReporter.reportCommentCountView(exposedItems.size)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the ticks, so time spent paused is not counted.
        elapsedTimer.cancel()  // 🔥 Pause 时停止计时
    }

    override fun onResume() {
        super.onResume()
        elapsedTimer.start()  // 🔥 Resume 时开始计时
        // The gift status is queried again on every resume once a restore page has been given.
        if (restorePage != 0)
            getViewModel().getHasGameCommentGift(restorePage)
    }


    /**
     * EventBus handler, also called directly by the sort handlers with "update"; any other string
     * is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_game_comment")
    fun update(s: String) {
        adapter ?: return
        if (s != "update") return
        adapter?.loadingState = 0
        // Clears the rows and notifies their removal, then requests page 1 with the current
        // orderType. Setting loading blocks bottom-scroll paging until the answer comes, and the
        // empty list makes the observer take its replace branch.
        comments.size.let { size ->
            comments.clear() //立即清空列表
            adapter?.notifyItemRangeRemoved(0, size) //通知RecyclerView的适配器，从位置0开始的size个元素已被移除
            reachedEnd = false
            loading = true
            getViewModel().commentPage = 1
            getViewModel().getGameComment(requireArguments().getInt(GAME_ID_KEY), false, orderType)
        }

    }

    /**
     * May be called before or after the view exists; with no binding the value is kept for
     * onCreateView.
     */
    fun setGameInfo(game: GameInfoResult.DataBean?) {
        gameInfo = game
        binding?.scoreLayout?.bindData(gameInfo)
    }

    /**
     * Counts a row as exposed when its top lies at or below the list top and above the scroll
     * view's bottom, in window coordinates. Example: list top 400 and scroll view bottom 1800; a
     * row top at 1750 counts, one at 1800 does not. Only positions the layout manager has a view
     * for are checked, and launchWhenResumed holds the work while paused.
     */
    fun recordExposureItem() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            try {
                val commentListRtop = getViewRect(binding?.commentList).top
                val commentViewRbottom = getViewRect(binding?.scrollView).bottom
                val manager = binding?.commentList?.layoutManager as? LinearLayoutManager
                    ?: return@launchWhenResumed
                val adapter = binding?.commentList?.adapter ?: return@launchWhenResumed
                var index = 0
                val itemCount = adapter.itemCount
                while (index < itemCount) {
                    manager.findViewByPosition(index)?.let {
                        val rectRtop = getViewRect(it)
                        if (commentListRtop <= rectRtop.top &&
                            rectRtop.top < commentViewRbottom
                        ) {
                            exposedItems.add(index)
                        }
                    }
                    index++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * A null view gives an empty Rect with all edges at 0.
     */
    private fun getViewRect(v: View?): Rect {
        if (v == null) return Rect()
        val rect = Rect()
        val location = IntArray(2)
        v.getLocationInWindow(location)
        rect.set(
            location[0],
            location[1],
            location[0] + v.width,
            location[1] + v.height
        )
        return rect
    }

    /**
     * Builds the sort popup from the server's order types: position 0 is selected first, then each
     * entry with nowOrderType overrides it, so if several are flagged the last one wins.
     */
    private fun setupOrderTypes(it: GameCommentBean) {
        if (it.data.orderTypeList != null) {
            val types = it.data.orderTypeList as ArrayList<OrderType>
            AppLogUtil.logInfo("setGameOrderType", GsonUtils.toJson(it.data))
            // An empty list returns here, leaving any earlier popup adapter in place.
            if (!ListUtils.isNotNullOrEmpty(types)) return
            val orderTypeAdapter = GameCommentOrderTypeAdapter(types)
            orderTypeAdapter.selectedPosition = 0
            binding?.orderTypeText?.text = types[0].desc
            binding?.orderTypeList?.adapter = orderTypeAdapter
            orderTypeAdapter.setOnItemClickListener(this)
            orderTypeAdapter.setSelectClickListener(this)
            // 设置新数据源
            orderTypeAdapter.setNewInstance(types)
            // 刷新适配器
            orderTypeAdapter.notifyDataSetChanged()
            types.forEachIndexed { index, type ->
                if (type.nowOrderType) {//后台判断默认的是哪个类型（最新还是最热）： true是
                    orderTypeAdapter.selectedPosition = index
                    binding?.orderTypeText?.text = types[index].desc
                }
            }
        }
    }

    /**
     * Uses screen coordinates to match the raw touch position; the bounds include all four edges.
     */
    private fun isTouchInside(view: View?, x: Int, y: Int): Boolean {
        view ?: return false
        return IntArray(2).run {
            view.getLocationOnScreen(this)
            val left = this[0]
            val top = this[1]
            val right = left + view.measuredWidth
            val bottom = top + view.measuredHeight
            y in top..bottom && x in left..right
        }
    }

    /**
     * Hides popupLayer for any touch outside it and returns false so the overlay does not consume
     * the event.
     */
    private fun onRootTouch(view: View, event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY
        if (!isTouchInside(binding?.popupLayer, x.toInt(), y.toInt())) {
            binding?.popupLayer?.setVisibility(View.GONE)
        }
        view.performClick()
        return false
    }

    /**
     * This and the two methods below return the same observer instance on every call.
     */
    private fun createCommentObserver(): Observer<GameCommentBean> {
        return commentsLiveData
    }

    private fun createTopicLikeObserver(): Observer<TopicLikeBean> {
        return topicLikeLiveData
    }

    private fun createCommentDeleteObserver(): Observer<ApiResponse2> {
        return commentDeleteLiveData
    }

    private fun setupList() {
        (binding?.commentList?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding?.commentList?.setHasFixedSize(true);//防止重绘 如果已确定 RecyclerView布局大小保持不变 不需要requestLayout()
        // Nested scrolling is off, so the outer scroll view does the scrolling and paging is
        // driven from its listener below.
        binding?.commentList?.isNestedScrollingEnabled = false
        binding?.commentList?.layoutManager = LinearLayoutManager(requireContext())
        adapter = CommentAdapter(requireActivity(), comments, requireContext(),  requireArguments().getInt(GAME_ID_KEY),gameName,viewLifecycleOwner.lifecycleScope)
        binding?.commentList?.adapter = adapter
        // Click types: -1 closes the popup, 0 opens the rules page, 1 toggles the popup, 2, 3 and
        // 4 pick sort 1, 0 and 2, and 5 opens the write-comment screen.
        binding?.setOnTypeClickListener(object : OnTypeClickListener {
            override fun onClick(type: Int) {
                when (type) {
                    -1 -> binding?.setPopupVisible(false)
                    0 -> {
                        gameName?.let {
                            EventReporter.reportCommentRuleClick(
                                requireArguments().getInt(GAME_ID_KEY).toString(), it
                               )
                        }
                        binding?.setPopupVisible(false)
                        WebActivity.jump(
                            context,
                            "https://share.appsite.example/protocol/comment/rule"
                        )
                    }
                    1 -> {
                        val popupBinding = binding ?: return
                        // Toggles from the current popupVisible, treating a missing binding as
                        // hidden.
                        popupBinding.setPopupVisible(!(binding?.popupVisible ?: false))
                    }
                    2 -> {
                        gameName?.let {
                            EventReporter.reportCommentSortClick(
                                requireArguments().getInt(GAME_ID_KEY).toString(), it, "最热"
                            )
                        }
                        // Choosing the sort already in use only closes the popup, with no reload.
                        if (orderType == 1) {
                            binding?.setPopupVisible(false)
                            return
                        }
                        orderType = 1
                        binding?.orderTypeText?.text = "最热评价"
                        binding?.hotTab?.setTextColor(getColor(requireContext(), R.color.appColor))
                        binding?.latestTab?.setTextColor(getColor(requireContext(), R.color.c333333))
                        binding?.playTimeTab?.setTextColor(getColor(requireContext(), R.color.c333333))
                        binding?.setPopupVisible(false)
                        update("update")
                    }
                    3 -> {
                        gameName?.let {
                            EventReporter.reportCommentSortClick(
                                requireArguments().getInt(GAME_ID_KEY).toString(), it, "最新"
                            )
                        }
                        if (orderType == 0) {
                            binding?.setPopupVisible(false)
                            return
                        }
                        orderType = 0
                        binding?.orderTypeText?.text = "最新评价"
                        binding?.hotTab?.setTextColor(getColor(requireContext(), R.color.c333333))
                        binding?.latestTab?.setTextColor(getColor(requireContext(), R.color.appColor))
                        binding?.playTimeTab?.setTextColor(getColor(requireContext(), R.color.c333333))
                        binding?.setPopupVisible(false)
                        update("update")
                    }
                    4 -> {
                        gameName?.let {
                            EventReporter.reportCommentSortClick(
                                requireArguments().getInt(GAME_ID_KEY).toString(), it, "游戏时长"
                            )
                        }
                        if (orderType == 2) {
                            binding?.setPopupVisible(false)
                            return
                        }
                        orderType = 2
                        binding?.orderTypeText?.text = "游戏时长"
                        binding?.hotTab?.setTextColor(getColor(requireContext(), R.color.c333333))
                        binding?.latestTab?.setTextColor(getColor(requireContext(), R.color.c333333))
                        binding?.playTimeTab?.setTextColor(getColor(requireContext(), R.color.appColor))
                        binding?.setPopupVisible(false)
                        update("update")
                    }
                    5 -> {
                        EventReporter.reportGameWriteCommentClick(
                            restorePage.toString(),
                            gameName ?: ""
                        )
                        // Opening the write screen needs a login, canComment and a non-null
                        // gameName; each failing check stops here or below.
                        if (!LoginHelper.requireLogin(requireContext())) {
                            return
                        }
                        if (!canComment) {
                            ToastUtil.show("只有玩过游戏的玩家才能评价哦")
                            return
                        }
                        EventReporter.reportDetailsWriteCommentPageview(
                            restorePage.toString(),
                            gameName ?: ""
                        )
                        gameName?.let {
                            GameCommentActivity.launch(
                                requireContext(),
                                "评价《${it}》",
                                restorePage,
                                it,-1,0
                            )
                        }
                    }
                }
            }
        })
        binding?.orderTypeList?.layoutManager = LinearLayoutManager(requireContext())
        // Like and delete pass a row position that indexes comments directly.
        adapter!!.actionListener = object : CommentActionListener {
            override fun onLikeClick(
                position: Int,
                clickLikeText: TextView,
                clickLikeIcon: ImageView,
            ) {
                if (!LoginHelper.requireLogin(requireContext())) {
                    return
                }
                selectedPosition = position
                likeText = clickLikeText
                likeIcon = clickLikeIcon
                getViewModel().likeComment(comments[position].commentId)
            }

            override fun onDeleteClick(position: Int) {
                // Posts an empty payload under game_comment_delete before the delete request is
                // made.
                EventBus.getDefault().post("", "game_comment_delete")
                deletePosition = position
                getViewModel().deleteComment(comments[position].commentId)
            }

            override fun onReplyClick(resultBean: MessageReplayBean.Data) {
            }

            override fun onCollectClick(
                position: Int,
                clickCollectText: TextView,
                clickCollectIcon: ImageView,
                type: String
            ) {
            }
        }


        binding?.scrollView?.setScrollViewListener(object :
            ObservableScrollView.ScrollViewListener {
            override fun onScrollEnded(fastScroll: Boolean) {
            }

            override fun onScrollChanged(
                internalAdjustPan: NestedScrollView?,
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int,
            ) {

                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height, the largest scroll offset; e.g. content 3000 and viewport 1200 fire only
                // at 1800.
                val scrollView = binding?.scrollView
                // 滚动到底部时加载下一页
                val atBottom = scrollView != null &&
                    scrollView.scrollY == (scrollView.getChildAt(0)?.measuredHeight ?: 0) - scrollView.measuredHeight
                if (atBottom) {
                    if (loading || reachedEnd) {
                        return
                    }
                    // With no rows there is no next page to ask for; a reload from page 1 goes
                    // through update instead.
                    if (comments.isEmpty()) {
                        return
                    }
                    // The flags are set before the request so repeated callbacks at the bottom do
                    // not send duplicates; the observer clears loading on success.
                    loading = true
                    adapter?.loadingState = 1
                    getViewModel().commentPage += 1
                    getViewModel().getGameComment(requireArguments().getInt(GAME_ID_KEY), false, orderType)
                }
                // Exposure is checked again on every scroll change, not only at the bottom.
                recordExposureItem()
            }
        })
        binding?.touchOverlay?.setOnTouchListener(this::onRootTouch)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    /**
     * Consumes the back press only to close a visible popup; otherwise returns false.
     */
    override fun onBackPressed(): Boolean {
        binding?.popupLayer!!.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                return true
            }
        }
        return false
    }

    companion object {

        private const val GAME_ID_KEY = "game_id"
        /**
         * The game id is read with requireArguments throughout, which throws when no arguments are
         * set, so the fragment is built here.
         */
        fun newInstance(gameId: Int): CommentFragment {
            val args = Bundle()
            args.putInt(GAME_ID_KEY, gameId)
            val fragment = CommentFragment()
            fragment.arguments = args
            return fragment
        }

    }

    private fun getViewModel(): GameInfoVM {
        return viewModelLazy
    }

    override fun onBindItem(
        holder: BaseViewHolder?,
        item: OrderType,
        selected: Boolean
    ) {
    }

    override fun onItemChecked(view: View?, item: OrderType, position: Int) {

    }

    override fun onItemUnchecked(view: View?, item: OrderType, position: Int) {

    }

    /**
     * Same flow as the tab handlers, but the new sort key and its label come from the chosen item;
     * an unknown type is reported under its desc.
     */
    override fun onItemSelected(view: View?, item: OrderType, position: Int) {
        val typeName = when (item.orderType) {
            0 -> "最新"
            1 -> "最热"
            2 -> "游戏时长"
            else -> item.desc
        }
        gameName?.let {
            EventReporter.reportCommentSortClick(requireArguments().getInt(GAME_ID_KEY).toString(), it, typeName)
        }
        // Choosing the sort already in use only closes the popup.
        if (orderType == item.orderType) {
            binding?.setPopupVisible(false)
            return
        }
        orderType = item.orderType
        binding?.orderTypeText?.text = item.desc
        binding?.setPopupVisible(false)
        update("update")
    }

    /**
     * 关闭游戏评价下的筛选弹框
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "close_game_select_type")
    fun closeGameSelectType(key: String?) {
        binding?.setPopupVisible(false)
    }

    fun setRestorePage(page: Int) {
        this.restorePage = page
    }

    /**
     * Also pushed to the adapter when one exists; otherwise setupList passes it to the adapter's
     * constructor.
     */
    fun setGameName(gameName: String) {
        this.gameName = gameName
        adapter?.gameName = gameName
    }

    /**
     * Click callback for the binding; the meaning of each type is set by the when block in
     * setupList.
     */
    interface OnTypeClickListener {
        fun onClick(type: Int)
    }

}
