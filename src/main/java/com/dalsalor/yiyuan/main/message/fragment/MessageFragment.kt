package com.dalsalor.yiyuan.main.message.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ActivityMessageBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.activity.OpenServerActivity
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.message.activity.MessageActivity
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import com.dalsalor.yiyuan.main.message.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.MessageViewModel
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import com.dalsalor.yiyuan.utils.RxBus
import com.yanzhenjie.recyclerview.SwipeMenuItem
import app.core.ui.widget.recycler.loadmore.LoadMoreView
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.addDisposable

/**
 * 系统消息fragment
 */
class MessageFragment : BTBaseFragment() {
    private lateinit var mViewModel: MessageViewModel

    private lateinit var adapter: MessageAdapter

    /**
     * Local unread count. It starts from the first server response and drops by one each time an
     * unread message is opened.
     */
    private var systemMessageCount = 0
    private lateinit var mBinding: ActivityMessageBinding
    /**
     * The adapter holds this same list, so every change here must be followed by a matching notify
     * call.
     */
    private val data = arrayListOf<MessageBean.Data.Page.Result>()
    /**
     * The first response creates the label view on the activity. Later responses only update its
     * number.
     */
    private var isFirstLoad: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityMessageBinding.inflate(inflater, container, false)
        initViewProperty()
        initData()
        return mBinding.root
    }

    private fun initViewProperty() {
        adapter = MessageAdapter(data)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        mBinding.recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val result = data[adapterPosition]
            mViewModel.deleteMessage(result, this)
        }

        mBinding.recyclerView.setSwipeMenuCreator { _, rightMenu, position ->
            if (position < data.size) {
                val deleteItem = SwipeMenuItem(requireActivity())
                deleteItem.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.red_EE5251
                    )
                )
                deleteItem.setText("删除")
                deleteItem.setTextSize(14)
                deleteItem.setTextColor(Color.WHITE)
                deleteItem.setWidth(DimenUtils.dpToPx(requireActivity(), 68))
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                rightMenu.addMenuItem(deleteItem)
            }
        }

        adapter.loadMoreModule.loadMoreView = LoadMoreView()

        adapter.loadMoreModule.setOnLoadMoreListener {
            // pageNo goes up before the request. The observer then compares it with totalPages to
            // decide whether more pages remain.
            mViewModel.pageNo ++
            mViewModel.getMessageList(this)
        }

        mBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(),R.color.appColor))
        mBinding.refreshLayout.setOnRefreshListener {
            // Setting pageNo back to 1 makes the observer clear the list before adding the new
            // results.
            mViewModel.pageNo =1
            mViewModel.getMessageList(this)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val result = data[position]
            // Type 1 opens the detail screen directly. Type 2 loads the detail through the view
            // model first. Any other type does nothing.
            when (result.msgType) {
                1 -> {
                    MessageDetailActivity.start(requireActivity(), result.id.toInt(), MessageDetailActivity.TYPE_DETAILS_ID)
                }

                2 -> {
                    mViewModel.loadMessageDetail(
                        result.id.toInt(),
                        this@MessageFragment,
                        data[position].msgType
                    )
                }
            }
        }

        mBinding.recyclerView.adapter = adapter
    }

    private fun initData() {
        mViewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        mViewModel.data.observe(viewLifecycleOwner, createMessageObserver())

        mViewModel.getMessageList(this)

        observeMessageDetail()
    }

    private fun observeMessageDetail() {
        RxBus.instance.toObservable<MessageDetailBean>()
            .subscribe {
            // Finds the opened message by id and marks it read. Only the first match is updated.
            for (i in data.indices) {
                if (data[i].id == it.data.id) {
                    // Only a message that was still unread lowers the count, so opening the same
                    // message again never counts twice.
                    if (data[i].readStatus == 0) {
                        systemMessageCount--
                        (requireActivity() as MessageActivity).updateMessageLabelNum(
                            3,
                            systemMessageCount
                        )
                    }
                    data[i].readStatus = 1
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }.addDisposable(requireActivity())
    }

    //完成加载
    fun finishLoading(){
        mBinding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
    }

    private fun createMessageObserver(): Observer<MessageBean> =
        Observer<MessageBean> {

            mBinding.page = it.data.page
            // A page-1 response replaces the list, so a refresh shows no stale rows.
            if (data.size > 0) {
                if (mViewModel.pageNo == 1) {
                    data.clear()
                    adapter.notifyDataSetChanged()
                }
            }
            if (isFirstLoad) {
                systemMessageCount = it.data.systemMsgNum
                isFirstLoad = false
                (requireActivity() as MessageActivity).addMessageNumView(3, it.data.systemMsgNum)
            } else {
                (requireActivity() as MessageActivity).updateMessageLabelNum(
                    3,
                    it.data.systemMsgNum
                )
            }

            // The old size is the start of the new range. For example, 20 rows plus a page of 20
            // gives positions 20 to 39.
            val size = data.size
            data.addAll(it.data.page.result)
            adapter.notifyItemRangeInserted(size, it.data.page.result.size)

            mBinding.refreshLayout.isRefreshing = false
            // Once pageNo reaches totalPages, loading more stops. For example, page 3 of 3 ends
            // it.
            if (mViewModel.pageNo >= it.data.page.totalPages) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }

    //消息详情
    fun handleMessageDetail(messageDetailBean: MessageDetailBean) {
        val trackData = buildTrackData(messageDetailBean)
        // If args is null, nothing opens, but postDetail below still runs.
        messageDetailBean.data.action.args?.also {
            when (messageDetailBean.data.action.type) {
                1 -> requireActivity().let { activity -> WebActivity.jump(activity, it.url, trackData) }

                2 -> openTopicAction(it, trackData)
                3 -> openGameTab(it, trackData)
                // Types 8 and 9 both go to handleWebAction, which checks the type again to build
                // the URL.
                8 -> handleWebAction(messageDetailBean.data.action,trackData)
                9 -> handleWebAction(messageDetailBean.data.action,trackData)
                else -> {
                    // objType 1 with action type 6 opens the topic, and other types open the reply
                    // screen. objType 2 with type 5 opens the game comments, and other types open
                    // the reply screen.
                    if (it.objType == 1) {
                        if (messageDetailBean.data.action.type == 6) {
                            GameTopicActivity.start(requireContext(), it.objId, trackData)
                        } else {
                            MessageReplayActivity.startWithOpenId(
                                requireContext(),
                                it.commentId,
                                it.objId,
                                ""
                            )
                        }
                    } else if (it.objType == 2) {
                        if (messageDetailBean.data.action.type == 5) {
                            GameCommentActivity.launch(
                                requireContext(),
                                "评价《${it.gameName}》",
                                it.objId.toInt(),
                                it.gameName,
                                it.commentId,
                                0
                            )
                        } else {
                            MessageReplayActivity.start(
                                requireContext(),
                                it.commentId,
                                it.gameName,
                                1,
                                it.objId,
                                false
                            )
                        }

                    }
                }
            }
        }
        // Runs for every detail, whether or not a screen was opened.
        mViewModel.postDetail(messageDetailBean)
    }

    private fun buildTrackData(messageDetailBean: MessageDetailBean?): TrackData? {
        if (messageDetailBean == null) {
            return null
        }
        // The message id is passed to the tracker as a string.
        return TrackData.FACTORY
            .newTracker()
            .withTabId(messageDetailBean.data.msgListType.toString())
            .withTabTitle(messageDetailBean.data.title)
            .withId("${messageDetailBean.data.mid}")
    }

    private fun openTopicAction(actionBean: MessageDetailBean.Data.Action.ActionBean,trackData: TrackData?) {
        GameTopicActivity.start(requireActivity(), actionBean.link_id.toString(),trackData)
    }

    private fun openGameTab(actionBean: MessageDetailBean.Data.Action.ActionBean,trackData: TrackData?) {
        // gametab values outside 0 to 4 open nothing.
        when (actionBean.gametab) {
            0 -> GameInfoActivity.start(requireActivity(), actionBean.gameid, trackData)
            1 -> WelfareListActivity.jump(
                requireActivity(),
                actionBean.gameid,
                actionBean.gameName
            )
            2 -> GiftMainActivity.start(
                requireActivity(),
                actionBean.gameid,
                actionBean.gameName
            )
            3 -> OpenServerActivity.start(requireActivity(), actionBean.gameid, actionBean.gameName)

            4 -> VoucherListActivity.jump(requireActivity(), actionBean.gameid)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.instance.unregister(requireActivity())
    }

    //处理消息详情type 8 和 9跳web
    private fun handleWebAction(action: MessageDetailBean.Data.Action, trackData: TrackData?) {
        when(action.type){
            8 -> action.args?.run {
                WebActivity.jump(
                    requireContext(),
                    "https://share.portal.example/game/community/send/message/${objId}?articleId=${articleId}",
                    trackData
                )
            }
            9 -> action.args?.run {
                WebActivity.jump(
                    requireContext(),
                    "https://share.portal.example/game/community/post/detail/${articleId}",
                    trackData
                )
            }
        }
    }

    fun removeMessage(it: MessageBean.Data.Page.Result) {
        // The index is read before removal, because removing the item shifts the positions after
        // it.
        val indexOf = data.indexOf(it)
        data.remove(it)
        val size = data.size
        // When the last item is removed, the list reloads from page 1 instead of animating the
        // removal.
        if (size > 0) {
            adapter.notifyItemRemoved(indexOf)
        } else{
            //刷新
            adapter.notifyDataSetChanged()
            mViewModel.pageNo = 1
            mViewModel.getMessageList(this)
        }
    }
}
