/*
 * Shows a paged list of assistant messages that can be pulled to refresh, loaded further, swiped
 * to delete and tapped to open. initViewProperty sets up the adapter and all listeners, and
 * initData subscribes to three view-model results and requests page 1. The observers use
 * mAssistantAdapter, so initViewProperty must run before any result arrives. Every change goes
 * through messageList, which the adapter holds, and each change is followed by a matching adapter
 * notify call. Page 1 replaces the list and later pages append to it.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ActivityMessageAssistantBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageAssistantAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.extension.setLinearLayoutManager
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter
import app.core.ui.widget.recycler.loadmore.LoadMoreView
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.SwipeRefreshStyles
import app.core.common.util.ext.ViewClickUtils

class MessageAssistantActivity : BaseBindingActivity<ActivityMessageAssistantBinding>() {

    /**
     * Total page count from the last successful response. It is 0 until then, so load-more ends at
     * once.
     */
    private var totalPage: Int = 0
    /**
     * This is the same list the adapter shows, so it must only change together with a notify call.
     */
    private val messageList = arrayListOf<NewMessageDetailBean>()
    lateinit var mAssistantAdapter: MessageAssistantAdapter
    private val viewModel by viewModels<MessageDetailViewModel>()

    /**
     * Number of messages asked for in each page request.
     */
    private val pageSize = 5

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, MessageAssistantActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initData() {
        viewModel.data.observe(this@MessageAssistantActivity) {
            if (it.isSuccess) {
                // A missing totalPages becomes 0, so the next load-more call ends paging.
                totalPage = it.data?.totalPages ?: 0
                it.data?.result?.let { result ->
                    if (messageList.size > 0 && viewModel.currentPage == 1) {
                        messageList.clear()
                        if (result.isEmpty()) {
                            mAssistantAdapter.notifyDataSetChanged()
                        }
                    }
                    if (result.isNotEmpty()) {
                        val positionStart = messageList.size
                        val itemCount = result.size
                        messageList.addAll(result)
                        // For example, the first 5 items into an empty list trigger a full
                        // refresh. A second page of 5 starts at position 5 and inserts rows 5 to
                        // 9.
                        if (positionStart == 0) {
                            mAssistantAdapter.notifyDataSetChanged()
                        } else {
                            mAssistantAdapter.notifyItemRangeInserted(positionStart, itemCount)
                        }
                    }
                }
            } else {
                StringUtils2.showToast(it.message)
            }

            // Runs on success and on failure, so the refresh spinner and the load-more footer
            // always reset.
            binding.swipeContent.isRefreshing = false
            mAssistantAdapter.loadMoreModule.loadMoreComplete()
        }

        // The event is untyped. A String is shown as a toast, and a MessageDetailBean opens the
        // detail and is reported. Other types are ignored.
        viewModel.messageDetailResult.observe(this) { event ->
            when (event) {
                is String -> StringUtils2.showToast(event)
                is MessageDetailBean -> {
                    MessageCenterHelper.INSTANCE.openMessageDetail(this, event)
                    val messageId = event.data.id
                    val title = event.data.title

                    // A null title is reported as an empty string.
                    EventReporter.trackMessageContentClick(
                        5,
                        messageId,
                        "",
                        "",
                        "",
                        title.orEmpty()
                    )
                }
            }
        }

        // On success, the returned data is the deleted message, which is then removed locally.
        viewModel.deleteMessageResult.observe(this@MessageAssistantActivity) {
            if (it.isSuccess) {
                deleteMessage(it.data)
            } else StringUtils2.showToast(it.message)
        }

        loadPage(1)
    }

    fun deleteMessage(message: NewMessageDetailBean) {
        // The index is read before removal, because removing the item shifts the later rows.
        val attributeDetail = messageList.indexOf(message)
        messageList.remove(message)
        val size = messageList.size
        // When the last row goes, a full refresh lets the adapter switch to its empty view.
        if (size > 0) {
            mAssistantAdapter.notifyItemRemoved(attributeDetail)
        } else {
            mAssistantAdapter.notifyDataSetChanged()
        }
    }

    override fun createBinding() = ActivityMessageAssistantBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        SwipeRefreshStyles.applyDefaultStyle(binding.swipeContent)

        mAssistantAdapter = MessageAssistantAdapter(messageList)
        binding.swipeContent.setColorSchemeColors(ContextCompat.getColor(this@MessageAssistantActivity, R.color.appColor))

        binding.swipeContent.setOnRefreshListener {
            loadPage(1)
        }
        mAssistantAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        // For example, with currentPage 2 and totalPage 3, page 3 is loaded. At page 3 of 3,
        // loadMoreEnd is called instead.
        mAssistantAdapter.loadMoreModule.setOnLoadMoreListener {
            val nextPage = viewModel.currentPage + 1
            if (viewModel.currentPage < totalPage) {
                loadPage(nextPage)
            } else {
                mAssistantAdapter.loadMoreModule.loadMoreEnd()
            }
        }

        binding.titleBar.setBackListener {
            finish()
        }

        // Only data rows get a delete button. Positions past the list, such as the footer, get an
        // empty menu.
        binding.recyclerView.setSwipeMenuCreator { _, rightMenu, position ->
            if (position < messageList.size) {
                val rightItem = SwipeMenuItem(this@MessageAssistantActivity)
                with(ViewClickUtils) { rightItem.setupTextButton() }
                rightMenu.addMenuItem(rightItem)
            }
        }

        // The list is not changed here. The row is removed only when deleteMessageResult reports
        // success.
        binding.recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
                viewModel.deleteMessage(messageList[adapterPosition])
        }

        // The row is marked read and redrawn at once, without waiting for the detail fetch to
        // return.
        mAssistantAdapter.setOnItemClickListener { _, _, position ->
            val messageDetail = messageList[position]
            viewModel.fetchMessageDetail(messageDetail.id, messageDetail.type)
            messageDetail.readStatus = 1
            mAssistantAdapter.notifyItemChanged(position)
        }

        binding.recyclerView.setLinearLayoutManager()
        binding.recyclerView.adapter = mAssistantAdapter
        binding.recyclerView.addItemDecoration(
            TopLastBottomDecoration(
                DimenUtils.dpToPx(17),
                DimenUtils.dpToPx(20)
            )
        )

        // The adapter shows this view while messageList is empty.
        showEmptyView()
    }

    /**
     * 设置空视图的相关属性
     */
    private fun showEmptyView() {
        val emptyView = EmptyView(this@MessageAssistantActivity)
        emptyView.setMessage("暂无数据")
        mAssistantAdapter.setEmptyView(emptyView)
        emptyView.setPaddingTop(DimenUtils.dpToPx(26, this@MessageAssistantActivity))

    }

    /**
     * 加载数据
     */
    private fun loadPage(page: Int) {
        // Every page request, whether a refresh or load-more, goes through here with the fixed
        // pageSize.
        viewModel.fetchMessageList(page, pageSize)
    }
}
