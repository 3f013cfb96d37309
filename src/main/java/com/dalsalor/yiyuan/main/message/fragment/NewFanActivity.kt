/*
 * Shows a paged list of new fans in a RecyclerView, backed by a list that this activity and
 * NewFanAdapter share. The first load and pull-to-refresh ask NewFansViewModel for page 1, and
 * load-more asks for pageNo plus one. Results come back through the view model's LiveData and go
 * to onFansLoaded, which fills the list. Follow toggles and item taps redraw single rows through
 * refreshItem. initData uses mAdapter, so initView must run before it.
 */
package com.dalsalor.yiyuan.main.message.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.databinding.FragmentNewFanBinding
import com.dalsalor.yiyuan.main.message.adapter.NewFanAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.NewFansViewModel
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import app.core.ui.widget.recycler.loadmore.LoadMoreView
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.EventReporter

class NewFanActivity : BaseActivity() {

    /**
     * The adapter holds this same list, so every change here must be followed by a matching notify
     * call on mAdapter.
     */
    private var data = ArrayList<MessageBean.Data.Page.Result>()

    private val viewModel by viewModels<NewFansViewModel>()

    private lateinit var mAdapter: NewFanAdapter

    private lateinit var mBinding: FragmentNewFanBinding

    override fun initViewProperty() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = FragmentNewFanBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initView()

        // initView runs before super.onCreate, so the binding and adapter already exist before
        // anything later reads them.
        super.onCreate(savedInstanceState)
    }

    private fun initView() {
        mAdapter = NewFanAdapter(data, this::followResult)
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mAdapter.loadMoreModule.loadMoreView = LoadMoreView()


        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Asks for the page after the last one loaded; with pageNo 2, this asks for page 3.
            viewModel.loadNewFans(viewModel.pageNo + 1, errorCallback)
        }


        mBinding.swipeRefresh.run {
            setColorSchemeColors(ResExpFun.getColor(R.color.appColor))
            setOnRefreshListener {
                viewModel.loadNewFans(1, errorCallback)
            }
        }
    }

    override fun initData() {
        viewModel.data.observe(this) { onFansLoaded(it) }
        viewModel.followedMemberLive.observe(this) { refreshItem(it) }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = data[position]
            PersonalCenterActivity.start(this@NewFanActivity, item.openid)
            markItemRead(position)
            EventReporter.reportNewFansUserClick(item.openid, item.nickname)
        }

        viewModel.loadNewFans(1, errorCallback)
    }

    /**
     * Each read builds a new callback. Any failure stops both the load-more footer and the refresh
     * spinner, then shows the message.
     */
    private val errorCallback
        get() = ErrorCallback<String> {
            mAdapter.loadMoreModule.loadMoreComplete()
            mBinding.swipeRefresh.isRefreshing = false
            showErrorMsg(it)
        }


    private fun followResult(result: MessageBean.Data.Page.Result) {
        viewModel.followMember(result.openid, result, errorCallback)
        // A focusStatus of 0, read after the request is sent, is reported as a follow click; any
        // other value is reported as an unfollow.
        if (result.focusStatus == 0) {
            // 关注粉丝点击
            EventReporter.trackFollowFanClick(result.openid, result.nickname)
        } else {
            // 取消关注粉丝点击
            EventReporter.reportUnfollowFans(result.openid, result.nickname)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onFansLoaded(bean: MessageBean) {
        mBinding.setShowEmpty(bean.data.page.totalCount <= 0)
        // A page-1 result replaces the list. On refresh with 20 rows, all 20 are cleared first,
        // and then the new rows are inserted from position 0.
        if (data.size > 0 && viewModel.pageNo == 1) {
            data.clear()
            mAdapter.notifyDataSetChanged()
        }
        val positionStart = data.size
        data.addAll(bean.data.page.result)
        mAdapter.notifyItemRangeInserted(positionStart, bean.data.page.result.size)

        mBinding.swipeRefresh.isRefreshing = false

        // With pageNo 3 and totalPages 3, loadMoreEnd stops further load-more calls.
        if (viewModel.pageNo >= bean.data.page.totalPages) {
            mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun refreshItem(result: MessageBean.Data.Page.Result) {
        // Finds the row with equals.
        val index = data.indexOf(result)
        mAdapter.notifyItemChanged(index)
    }

    /**
     * 将[position]处的item标记已读状态
     */
    private fun markItemRead(position: Int) {
        val result = data[position]
        // Changes the shared item in place, so refreshItem only needs to redraw its row.
        result.readStatus = 1
        refreshItem(result)
    }
}
