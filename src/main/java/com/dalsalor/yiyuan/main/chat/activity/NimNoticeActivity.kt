/*
 * Shows a paged list of group notices for the team id taken from NimManager. initViewProperty
 * wires the list, the pull-to-refresh and the load-more listener, asks the view model for the
 * first page, then observes its LiveData. Each PageData that arrives goes through handlePageData,
 * which rewrites the shared items list that the adapter renders. Both load paths report failures
 * through the same error callback, which stops the refresh spinner, resets the adapter's load
 * state and shows the message.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.ErrorCallback
import app.common.base.widget.recycler.listener.LoadMoreListener
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.databinding.NimActivityGroupNoticeListBinding
import com.dalsalor.yiyuan.main.chat.adapter.NimNoticeAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.NimNoticeListViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.norteria.yiyuan.R

/**
 * 群公告
 */
class NimNoticeActivity : BaseActivity() {
    companion object {

        /**
         * Opens the notice screen only when the device has a connection and
         * LoginHelper.requireLogin passes. Without a connection the user gets a toast and nothing
         * starts.
         */
        fun start(activity: Activity) {
            if (!LoginHelper.isConnected(activity)) {
                ToastUtil2.showToast(activity, "请检查网络状态")
                return
            }
            if (!LoginHelper.requireLogin(activity)) return
            val intent = Intent(activity, NimNoticeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var mBinding: NimActivityGroupNoticeListBinding
    private lateinit var mAdapter: NimNoticeAdapter
    /**
     * The adapter holds this same list instance, so handlePageData edits it in place and then
     * tells the adapter which rows changed.
     */
    private val items = mutableListOf<Any>()
    private val viewModel by viewModels<NimNoticeListViewModel>()
    /**
     * Stays null until initViewProperty reads the team id. While it is null, the initial load,
     * refresh and load-more all do nothing.
     */
    private var groupId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = NimActivityGroupNoticeListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // mBinding is assigned before super.onCreate, so any base-class step that reads it finds
        // it initialized.
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        EventReporter.reportGroupBulletinPageview(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
        PageParamsUtils.getInstance().setPageParams(this, NimManager.getInstance().roomId, NimManager.getInstance().roomName)
        groupId = NimManager.getInstance().teamId
        mAdapter = NimNoticeAdapter(items)
        mBinding.noticeList.layoutManager = LinearLayoutManager(this)
        mBinding.noticeList.adapter = mAdapter
        mBinding.refreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.white))
        mBinding.refreshLayout.setColorSchemeResources(R.color.appColor)
        mBinding.refreshLayout.setOnRefreshListener { refreshNotices() }
        mAdapter.setLoadMoreListener(createLoadMoreListener())
        groupId?.let {
            viewModel.loadNoticeList(it, createErrorCallback())
        }
        // The first load is requested before observing. A page that arrives later is still
        // delivered, because LiveData keeps its latest value for new observers.
        viewModel.noticeLiveData.observe(this, createPageObserver())
    }

    override fun initData() {
    }

    private fun createLoadMoreListener(): LoadMoreListener = object : LoadMoreListener {
        override fun onLoadMore() {
            groupId?.let {
                viewModel.loadNextNoticeList(it, createErrorCallback())
            }
        }
    }

    private fun createErrorCallback(): ErrorCallback<String> = ErrorCallback {
        showLoadError(it)
    }

    /**
     * Runs for initial, refresh and next-page failures, so all three end in the same idle UI
     * state.
     */
    private fun showLoadError(msg: String?) {
        mAdapter.refreshLoadState()
        mBinding.refreshLayout.isRefreshing = false
        showErrorMsg(msg)
    }

    private fun createPageObserver(): Observer<PageData<NimNoticeBean>> = Observer {
        handlePageData(it)
    }

    private fun refreshNotices() {
        groupId?.let {
            viewModel.loadNoticeList(it, createErrorCallback())
        }
    }

    /**
     * A page with pageNo 1 replaces existing rows, and any other page appends. For example, 20
     * rows are shown and page 1 brings 20 more: the list is cleared, then rows 0 to 19 are
     * inserted. Page 2 with 20 rows is then inserted at 20, count 20. setLoadFailed gets true once
     * pageNo reaches totalPages, for example page 3 of 3.
     */
    private fun handlePageData(it: PageData<NimNoticeBean>) {
        val size = items.size
        if (size > 0 && it.pageNo == 1) {
            items.clear()
            mAdapter.notifyDataSetChanged()
        }
        val insertStart = items.size
        val addCount = it.result.size
        items.addAll(it.result)
        mAdapter.notifyItemRangeInserted(insertStart, addCount)
        mAdapter.setLoadFailed(it.pageNo >= it.totalPages)
        mBinding.refreshLayout.isRefreshing = false
    }
}
