/*
 * Shows a paged list of messages from MessageDetailViewModel, with pull-to-refresh, load-more,
 * tap-to-open and swipe-to-delete. initData attaches three LiveData observers that route page
 * results, detail results and delete results to handlePageResult, handleEvent and
 * handleDeleteResult. messageList is the adapter's backing list and is shared by every handler,
 * and each change to it is followed by the matching adapter notification. Paging compares
 * viewModel.currentPage with totalPages, which is taken from the last successful page result.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBinding
import com.dalsalor.yiyuan.main.message.adapter.OfficialAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.SwipeRefreshStyles
import app.core.common.util.ext.ViewClickUtils
import app.core.ui.widget.recycler.loadmore.LoadMoreView
import tsch.stech.sq.analytics.EventReporter

class MessageOfficialActivity : BaseBindingActivity<ActivityMessageOfficialBinding>() {

    private lateinit var officialAdapter: OfficialAdapter

    private val viewModelLazy: Lazy<MessageDetailViewModel> = viewModels()
    private val viewModel
        get() = viewModelLazy.value

    /**
     * Passed to OfficialAdapter as its data, so it must be changed only together with an adapter
     * notify call.
     */
    private val messageList = ArrayList<NewMessageDetailBean>()

    /**
     * Stays 0 until a successful page result arrives. While it is 0, any next page of 1 or more
     * fails the check in onLoadMore, so loading just ends.
     */
    private var totalPages: Int = 0

    override fun createBinding(): ActivityMessageOfficialBinding = ActivityMessageOfficialBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.data.observe(this, createPageObserver())
        viewModel.messageDetailResult.observe(this, createEventObserver())
        viewModel.deleteMessageResult.observe(this, createDeleteObserver())
        loadPage(1)
    }

    override fun initViewProperty() {
        SwipeRefreshStyles.applyDefaultStyle(binding.swipeRefreshLayout)
        officialAdapter = OfficialAdapter(messageList)
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.appColor))
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        binding.recyclerView.apply {
            setOnItemMenuClickListener { bridge, position ->
                onItemMenuClick(bridge, position)
            }

            setSwipeMenuCreator { left, right, position ->
                createSwipeMenu(left, right, position)
            }

            officialAdapter.loadMoreModule.loadMoreView = LoadMoreView()
            officialAdapter.loadMoreModule.setOnLoadMoreListener {
                onLoadMore()
            }
            officialAdapter.setOnItemClickListener { adapter, _, position ->
                onItemClick(adapter, position)
            }
            addItemDecorationCallbacks()
            adapter = officialAdapter
            addItemDecoration(
                TopLastBottomDecoration(
                    DimenUtils.dpToPx(17),
                    DimenUtils.dpToPx(20)
                )
            )
        }
        showEmptyView()
    }

    /**
     * Worked example: with currentPage 2 and totalPages 3, page 3 is requested. Once currentPage
     * is 3, nextPage is 4, which is greater than 3, so loadMoreEnd is called and no request is
     * made.
     */
    private fun onLoadMore() {
        val nextPage = viewModel.currentPage + 1
        if (nextPage <= totalPages) {
            loadPage(nextPage)
        } else {
            officialAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = messageList[position]
        viewModel.fetchMessageDetail(item.id, item.type)
        // The row is marked read and its tip is cleared locally as soon as the detail request is
        // sent, without waiting for the result, and only that row is redrawn.
        item.apply {
            readStatus = 1
            messageTips = ""
            adapter.notifyItemChanged(position)
        }
    }

    private fun createSwipeMenu(left: SwipeMenu, right: SwipeMenu, position: Int) {
        // Rows at or past messageList.size get no menu item.
        if (position < messageList.size) {
            SwipeMenuItem(this).apply {
                // setupTextButton is called with ViewClickUtils in scope and the new item as
                // receiver. The item is added to the right-hand menu only, and the left menu stays
                // empty.
                with(ViewClickUtils) { setupTextButton() }
            }.also {
                right.addMenuItem(it)
            }
        }
    }

    /**
     * A String result is shown as a toast. A MessageDetailBean opens the detail screen and reports
     * the click with its id and title, using an empty title when the title is null. Results of any
     * other type are ignored.
     */
    private fun handleEvent(it: Any) {
        if (it is String) {
            StringUtils2.showToast(it)
        } else if (it is MessageDetailBean) {
            MessageCenterHelper.INSTANCE
                .openMessageDetail(
                    this,
                    it
                )
            EventReporter.trackMessageContentClick(
                0,
                it.data.id,
                "",
                "",
                "",
                it.data.title ?: ""
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handlePageResult(it: BaseDataModel<PageData<NewMessageDetailBean>>) {
        if (it.isSuccess) {
            // Missing data gives totalPages 0, which stops further load-more.
            totalPages = it.data?.totalPages ?: 0

            val result = it.data?.result
            // The list is cleared whenever page 1 arrives. A refresh that returns nothing
            // shows the empty view.
            if (messageList.size > 0 && viewModel.currentPage == 1) {
                messageList.clear()
                officialAdapter.notifyDataSetChanged()
            }
            if (!result.isNullOrEmpty()) {
                val positionStart = messageList.size
                messageList.addAll(result)
                // A full refresh is used when the list was empty, either on first load or after
                // the clear above. Otherwise only the appended range is announced: for example, 20
                // existing items plus 10 new ones gives notifyItemRangeInserted(20, 10).
                if (positionStart == 0) {
                    officialAdapter.notifyDataSetChanged()
                } else {
                    officialAdapter.notifyItemRangeInserted(positionStart, result.size)
                }
            }
        } else {
            StringUtils2.showToast(it.message)
        }
        // Runs on both success and failure, so the refresh spinner and the load-more state are
        // always reset.
        binding.swipeRefreshLayout.isRefreshing = false
        officialAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * The list is changed only after the ViewModel reports a successful delete, using the item
     * carried in the result.
     */
    private fun handleDeleteResult(it: BaseDataModel<NewMessageDetailBean>) {
        if (it.isSuccess) {
            deleteMessage(it.data)
        } else {
            StringUtils2.showToast(it.message)
        }
    }

    private fun onItemMenuClick(bridge: SwipeMenuBridge, position: Int) {
        bridge.closeMenu()
        // Only the delete request is sent here. The row stays in messageList until
        // deleteMessageResult reports success.
        viewModel.deleteMessage(messageList[position])
    }

    private fun onRefresh() {
        loadPage(1)
    }

    /**
     * Shared by first load, pull-to-refresh and load-more. The results come back through
     * viewModel.data into handlePageResult.
     */
    private fun loadPage(page: Int) {
        viewModel.fetchMessageList(page, 0)
    }

    private fun showEmptyView() {
        val emptyView = EmptyView(this)
        emptyView.setMessage("暂无数据")
        // The adapter shows this view whenever messageList is empty.
        officialAdapter.setEmptyView(emptyView)
        emptyView.setPaddingTop(DimenUtils.dpToPx(26, this))
    }

    fun deleteMessage(message: NewMessageDetailBean) {
        // The index is read before removal so that notifyItemRemoved gets the row's old position.
        // Both indexOf and remove match by equals, so the first equal item is the one affected.
        val index = messageList.indexOf(message)
        messageList.remove(message)
        val size: Int = messageList.size
        // When the last row is removed, a full refresh is used so the empty view can appear.
        if (size > 0) {
            officialAdapter.notifyItemRemoved(index)
        } else {
            officialAdapter.notifyDataSetChanged()
        }
    }

    private fun createEventObserver(): Observer<Any> = Observer {
        handleEvent(it)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createPageObserver() =
        Observer<BaseDataModel<PageData<NewMessageDetailBean>>> {
            handlePageResult(it)
        }

    private fun createDeleteObserver() =
        Observer<BaseDataModel<NewMessageDetailBean>> {
            handleDeleteResult(it)
        }
}
