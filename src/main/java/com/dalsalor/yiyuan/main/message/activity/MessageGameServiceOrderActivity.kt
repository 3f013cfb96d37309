/*
 * Shows a paged list of messages for one message type, 2 or 3, chosen by the launching intent.
 * Page requests go through the view model, and its list results come back through the result
 * observer, which replaces or extends the local list. Tapping an item asks the view model for that
 * item's detail, and that reply arrives at the click observer. Pull-to-refresh reloads page 1, and
 * load-more asks for the page after the view model's current one until the total page count is
 * reached.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.custom.decoration.TopLastBottomDecoration
import com.dalsalor.yiyuan.databinding.ActivityMessageOfficialBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageGameServerAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.main.message.viewmodel.MessageDetailViewModel
import com.dalsalor.yiyuan.utils.extension.setLinearLayoutManager
import app.core.ui.widget.recycler.loadmore.LoadMoreView
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.ToastUtil
import app.core.common.util.ext.applyDefaultStyle
import tsch.stech.sq.analytics.EventReporter

class MessageGameServiceOrderActivity :
    BaseBindingActivity<ActivityMessageOfficialBinding>() {
    lateinit var adapter: MessageGameServerAdapter

    private val viewModel by viewModels<MessageDetailViewModel>()

    private val messages = ArrayList<NewMessageDetailBean>()

    /**
     * Defaults to 2, both before the intent is read and when the intent has no MESSAGE_TYPE extra.
     */
    private var messageType = 2

    /**
     * Taken from the last successful page, and set to 0 if that page had no data, so load-more
     * stops at once until a page reports a count.
     */
    private var totalPages: Int = 0

    override fun createBinding(): ActivityMessageOfficialBinding {
        return ActivityMessageOfficialBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Both observers are registered before the first request so the page-1 result is not
        // missed.
        viewModel.data.observe(this, createResultObserver())
        viewModel.messageDetailResult.observe(this, createClickObserver())

        loadPage(1)
    }

    override fun initViewProperty() {
        intent?.let {
            messageType = it.getIntExtra("MESSAGE_TYPE",2)
        }
        // Any type other than 2 or 3 leaves the title unchanged.
        when(messageType){
            2 -> binding.titleLayout.setTitleText("游戏服务")
            3 -> binding.titleLayout.setTitleText("问题处理提醒")
        }

        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.applyDefaultStyle()

        // The tap does not open anything here; the fetched detail comes back through
        // messageDetailResult and is handled in onItemClick.
        adapter = MessageGameServerAdapter(messages,messageType) { item ->
            viewModel.fetchMessageDetail(item.id, item.type)
        }

        val recyclerView = binding.recyclerView
        recyclerView.setLinearLayoutManager()
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            TopLastBottomDecoration(DimenUtils.dpToPx(27), DimenUtils.dpToPx(27))
        )

        swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        showEmptyView()
    }

    private fun refresh() {
        loadPage(1)
    }

    private fun loadMore() {
        val currentPage = viewModel.currentPage
        // For example, with page 3 loaded and 3 total pages the list is marked as finished, while
        // with page 2 of 3 it requests page 3.
        if (currentPage >= totalPages){
            adapter.loadMoreModule.loadMoreEnd(false)
        }else{
            loadPage(currentPage + 1)
        }
    }

    private fun onItemClick(bean: Any) {
        if (bean is String){
            ToastUtil.showToast(bean)
        }else if (bean is MessageDetailBean){
            //游戏服务跳转
            if (bean.data.msgType == 6 || bean.data.msgType == 7){
                MessageCenterHelper.INSTANCE.openMessageDetail(this, bean)
                // Message type 6 is reported as 2 and type 7 as 3; a missing title is sent as an
                // empty string.
                EventReporter.trackMessageContentClick(if (bean.data.msgType == 6) 2 else 3,bean.data.id,"","","",bean.data.title ?: "")
            }
        }
    }


    private fun createClickObserver(): Observer<Any> =
        Observer {
            onItemClick(it)
        }

    /**
     * 结果观察者
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createResultObserver() = Observer<BaseDataModel<PageData<NewMessageDetailBean>>> {
        if (it.isSuccess) {
            totalPages = it.data?.totalPages ?: 0
            val result = it.data?.result
            // Old items are cleared whenever page 1 comes back, so a refresh that returns nothing
            // shows the empty view; a failed page leaves the current list in place.
            if (messages.size > 0 && viewModel.currentPage == 1) {
                //下拉刷新的时候先清空数据
                messages.clear()
                adapter.notifyDataSetChanged()
            }
            if (!result.isNullOrEmpty()) {
                val oldSize = messages.size
                val addedSize = result.size
                messages.addAll(result)
                // A list that was empty, or was just cleared, is redrawn in full. Otherwise only
                // the new rows are inserted, so with 20 old items and 10 new ones the inserted
                // range starts at 20 and has 10 rows.
                if (oldSize == 0) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.notifyItemRangeInserted(oldSize, addedSize)
                }
            }
        } else {
            ToastUtil.showToast(it.message)
        }
        // Runs on success and on failure alike, so neither the refresh spinner nor the load-more
        // footer is left waiting.
        binding.swipeRefreshLayout.isRefreshing = false
        adapter.loadMoreModule.loadMoreComplete()
    }

    private fun showEmptyView() {
        val emptyView = EmptyView(this)
        emptyView.setMessage("暂无数据")
        adapter.setEmptyView(emptyView)
        // The padding is set after the view is handed to the adapter.
        emptyView.setPaddingTop(DimenUtils.dpToPx(26,this))
    }

    private fun loadPage(page: Int) {
        viewModel.fetchMessageList(page, messageType)
    }

    companion object {
        fun start(context: Context, messageType: Int) {
            // Returns without starting the screen when the login check fails.
            if (!LoginHelper.requireLogin(context)) return
            val starter = Intent(context, MessageGameServiceOrderActivity::class.java)
                .putExtra("MESSAGE_TYPE", messageType)
            context.startActivity(starter)
        }
    }
}
