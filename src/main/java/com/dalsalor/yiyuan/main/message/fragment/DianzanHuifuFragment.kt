package com.dalsalor.yiyuan.main.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import tsch.stech.qtech.util.addDisposable
import app.core.ui.widget.recycler.loadmore.LoadMoreView
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ActivityDzhfBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.message.activity.MessageActivity
import com.dalsalor.yiyuan.main.message.adapter.DZHFAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.DZHFViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.RxBus
import com.norteria.yiyuan.R

class DianzanHuifuFragment : BTBaseFragment() {


    private val viewModel: DZHFViewModel by viewModels()
    private lateinit var adapter: DZHFAdapter
    private lateinit var mBinding: ActivityDzhfBinding
    private val results: ArrayList<MessageBean.Data.Page.Result> = arrayListOf()
    private var isFirstLoad = true
    private var messageType = 4
    private var unreadCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityDzhfBinding.inflate(inflater, container, false)
        initViewProperty()
        initData()
        return mBinding.root
    }

    companion object {
        /**
         * 创建新的 [DianzanHuifuFragment] 实例
         * 
         * @param messageType 消息类型：3=点赞消息，4=回复消息
         * @return [DianzanHuifuFragment] 实例
         */
        fun newInstance(messageType: Int): DianzanHuifuFragment {
            val fragment = DianzanHuifuFragment()
            val args = Bundle()
            args.putInt("message_type", messageType)
            fragment.arguments = args
            return fragment
        }
    }

    fun initData() {
        arguments?.let {
            messageType = it.getInt("message_type", 4)
        }

        // 点赞页（messageType=3）在 Fragment 创建时加载数据
        if (messageType == 3) {
            viewModel.loadCurrentPage(this, messageType)
        }

        viewModel.data.observe(viewLifecycleOwner, messageObserver)
        observeMessageList()
        viewModel.messageDetailLiveData.observe(viewLifecycleOwner, Observer { bean ->
            handleMessageAction(bean)
        })
    }

    val messageObserver: Observer<MessageBean>
        get() = Observer { bean ->
            val label = if (messageType == 4) {
                0
            } else {
                1
            }
            mBinding.page = bean.data.page
            if (results.isNullOrEmpty().not() && viewModel.pageNo ==1){
                results.clear()
                adapter.notifyDataSetChanged()
            }
            val length =results.size
            results.addAll(bean.data.page.result)
            adapter.notifyItemRangeInserted(length,bean.data.page.result.size)
            mBinding.refreshLayout.isRefreshing = false
            if (viewModel.pageNo >= bean.data.page.totalPages) {
                adapter.loadMoreModule.loadMoreEnd(false)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }

            if (isFirstLoad) {
                isFirstLoad = false
                unreadCount = getMessageCount(bean.data)
                (requireActivity() as MessageActivity).addMessageNumView(label, unreadCount)
            } else {
                (requireActivity() as MessageActivity).updateMessageLabelNum(label, getMessageCount(bean.data))
            }
        }

    fun observeMessageList() {
        RxBus.instance.toObservable<MessageDetailBean>().subscribe { bean ->
            for (j in results.indices) {
                if (results[j].id == bean.data.id){
                    if (results[j].readStatus == 0){
                        unreadCount --
                        (requireActivity() as MessageActivity).updateMessageLabelNum(if (messageType == 4) 0 else 1, unreadCount)
                    }
                    results[j].readStatus = 1
                    adapter.notifyItemChanged(j)
                    break
                }
            }
        }.addDisposable(requireActivity())
    }

    private fun handleMessageAction(bean: MessageDetailBean?) {

        if (bean == null) return

        val args = bean.data.action.args
        RxBus.instance.post(bean)
        val keyData = buildTrackData( bean)
        if (messageType == 3) {
            if (args?.objType == 1) {
                // 专题
                EventReporter.reportLikesReceivedClick("专题")
            } else if (args?.objType == 2) {
                // 游戏
                EventReporter.reportLikesReceivedClick("游戏")
            }
        }
        if (bean.data.action.type == 1) {
            args?.let {
                WebActivity.jump(
                    requireActivity(),
                    it.url,
                    keyData
                )
            }
        } else if (args?.objType == 1) {
            if (bean.data.action.type == 6) {
                // 留言
                EventReporter.trackLikeReplyClick("留言", "专题")
                GameTopicActivity.start(requireContext(), args.objId, keyData)
            } else {
                // 回复
                if (args?.replyType == 1) {
                    EventReporter.trackLikeReplyClick("回复", "专题")
                } else {
                    // 回复的回复
                    EventReporter.trackLikeReplyClick("回复的回复", "专题")
                }
                MessageReplayActivity.startWithOpenId(
                    requireContext(),
                    args.commentId,
                    args.objId,
                    ""
                )
            }
        } else if (args?.objType == 2) {
            if (bean.data.action.type == 5) {
                // 评价
                EventReporter.trackLikeReplyClick("评价", "游戏")
                GameCommentActivity.launch(
                    requireContext(), "评价《${args.gameName}》",
                    args.objId.toInt(), args.gameName, args.commentId, 0
                )

            } else {
                // 回复
                if (args?.replyType == 1) {
                    EventReporter.trackLikeReplyClick("回复", "游戏")
                } else {
                    // 回复的回复
                    EventReporter.trackLikeReplyClick("回复的回复", "游戏")
                }
                MessageReplayActivity.start(
                    requireContext(),
                    args.commentId,
                    args.gameName,
                    1,
                    args.objId,
                    true
                )
            }
        } else if (args?.objType == 3) {
            if (bean.data.action.type == 9) {
                args?.let {
                    val articleId = it.articleId
                    WebActivity.jump(
                        requireContext(),
                        "https://share.example/game/community/post/detail/$articleId",
                        keyData
                    )
                }
            }
            if (bean.data.action.type == 8) {
                args?.let {
                    WebActivity.jump(
                        requireContext(),
                        "https://share.example/game/community/send/message/${it.objId}?articleId=${it.articleId}",
                        keyData
                    )
                }
            }
        }
    }
    fun initViewProperty() {

     adapter =   DZHFAdapter(requireActivity(), results) { data ->
                viewModel.fetchMessageDetail(data.id.toInt(), this, data.msgType)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadNextPage(this, messageType)
        }
        mBinding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.appColor
            )
        )
        mBinding.refreshLayout.setOnRefreshListener { viewModel.refreshMessageList(this, messageType) }
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * 从 MessageDetailBean 构建 TrackData
     */
    fun buildTrackData(bean: MessageDetailBean?): TrackData? {
        return bean?.let {
            TrackData.create()
                .withTabId(it.data.msgListType.toString())
                .withTabTitle(it.data.title)
                .withId(it.data.mid.toString())
        }
    }

    override fun onDestroy() {
                super.onDestroy()
        RxBus.instance.unregister(requireActivity())
    }
    fun onLoadComplete(){
        mBinding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * 获取消息数量
     * 使用API响应中的 actMsgNum 或 praiseMsgNum 字段
     */
    fun getMessageCount(data: MessageBean.Data): Int {
        return  if (messageType  == 4){
            data.actMsgNum
        }else{
            data.praiseMsgNum
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadCurrentPage(this,messageType)
    }
}
