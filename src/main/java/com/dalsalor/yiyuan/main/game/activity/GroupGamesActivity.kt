/*
 * Shows the games of one group, identified by an int id passed as an extra, in a list with
 * pull-to-refresh and load-more. Every request goes through getGroupGames with a page number and
 * an error callback. Successful pages reach onGamesLoaded through the view model's data LiveData.
 * onGamesLoaded clears the list on a refresh, appends otherwise, and ends both the refresh and
 * load-more indicators. The group title comes from the first loaded game and is shown and reported
 * once. Tapping an item opens the game detail screen and reports the click with that title.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.GroupGameBean
import com.dalsalor.yiyuan.databinding.ActGroupGamesBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.RankTagAdapter
import com.dalsalor.yiyuan.main.game.view.MarginVerticalDecoration
import com.dalsalor.yiyuan.main.game.viewmodel.GroupGamesVM
import com.chad.library.adapter.base.BaseQuickAdapter
import app.core.ui.widget.recycler.loadmore.LoadMoreView as CustomLoadMoreView
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.visibility.ErrorCallback
import tsch.stech.sq.analytics.EventReporter

class GroupGamesActivity : BaseBindingActivity<ActGroupGamesBinding>() {
    /**
     * -1 marks a missing extra, and initViewProperty finishes the screen in that case.
     */
    private var groupId: Int = -1
    private val data: ArrayList<GroupGameBean> = arrayListOf()
    private val viewModel: GroupGamesVM by viewModels()
    /**
     * Starts at 0, so a load-more before the first successful page calls loadMoreEnd instead of
     * sending a request.
     */
    private var totalPages: Int = 0
    private lateinit var mAdapter: RankTagAdapter

    override fun createBinding(): ActGroupGamesBinding = ActGroupGamesBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        groupId = intent.getIntExtra(GROUP_ID, -1)
        if (groupId == -1) {
            finish()
            return
        }

        mAdapter = RankTagAdapter(data)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(
            MarginVerticalDecoration(
                DimenUtils.dpToPx(this, 25),
                DimenUtils.dpToPx(this, 25),
                DimenUtils.dpToPx(this, 34)
            )
        )
    }

    override fun initData() {
        viewModel.data.observe(this, createGamesObserver())
        viewModel.getGroupGames(groupId, 1, createErrorCallback())
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.appColor))
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // position is used as an index into data, the same list passed to the adapter.
        val bean = data[position]
        val track = createDownloadTrack()
        GameInfoActivity.start(this, bean.gameId, track)
        // The click report uses the title currently shown, which stays empty until a page with
        // results has loaded.
        EventReporter.reportGameGroupPageClick(
            bean.gameId,
            bean.gameName,
            binding.titleLayout.getTitleText()
        )
    }

    /**
     * Builds a TrackData without setting any field on the builder.
     */
    fun createDownloadTrack(): TrackData = TrackData.newBuilder().build()

    private fun onRefresh() {
        viewModel.getGroupGames(groupId, 1, createErrorCallback())
    }

    private fun onLoadMore() {
        val pageNo = viewModel.pageNo
        // Example: after page 2 of 4, page 3 is requested. At page 4 the load-more footer is
        // ended.
        if (pageNo < totalPages) {
            viewModel.getGroupGames(groupId, pageNo + 1, createErrorCallback())
        } else {
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onGamesLoaded(page: PageData<GroupGameBean>) {
        totalPages = page.totalPages
        // Page 1 arriving while rows exist is a refresh. The old rows are removed and the adapter
        // is fully notified before the new rows are added.
        if (data.size > 0 && page.pageNo == 1) {
            data.clear()
            mAdapter.notifyDataSetChanged()
        }

        if (page.result.isNotEmpty()) {
            val size = data.size
            val result = page.result
            data.addAll(result)

            // A size of 0 means a first load or a just-cleared list, so the adapter gets a full
            // notify. Otherwise only the new range is inserted: 15 rows followed by 15 more
            // inserts 15 items at position 15.
            if (size == 0) {
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.notifyItemRangeInserted(size, result.size)
            }

            // The group title is carried on each game, and only the first result of the page is
            // read.
            setTitle(result[0].title)
        }

        // Both indicators are reset on every successful response, whether it came from the initial
        // load, a refresh or a load-more.
        binding.refreshLayout.isRefreshing = false
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    fun setTitle(title: String) {
        // Sets and reports the title only while the shown title is empty, so later pages do not
        // report the group view again.
        if (TextUtils.isEmpty(binding.titleLayout.getTitleText())) {
            binding.titleLayout.setTitleText(title)
            EventReporter.reportGameGroupView(title)
        }
    }

    /**
     * Each request gets a new callback that passes the error message on to showErrorMsg.
     */
    private fun createErrorCallback(): ErrorCallback<String> = ErrorCallback { onError(it) }

    private fun onError(msg: String?) {
        showErrorMsg(msg)
    }

    private fun createGamesObserver(): Observer<PageData<GroupGameBean>> =
        Observer { onGamesLoaded(it) }

    companion object {
        const val GROUP_ID = "groupId"

        fun start(context: Context, groupId: Int) {
            context.startActivity(Intent(context, GroupGamesActivity::class.java).apply {
                putExtra(GROUP_ID, groupId)
            })
        }
    }
}
