/*
 * Shows a paged list of ranked games for one tag whose id and title arrive as intent extras set by
 * start. Page requests go through the view model, and its rankList LiveData delivers each response
 * to handleRankList. results is the list handed to the adapter, so every change to it is followed
 * by an adapter notify call. Paging compares viewModel.pageNo with totalPages from the latest
 * successful response, and the adapter's load state is updated after each response.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ActGameRankInfoTagBinding
import com.dalsalor.yiyuan.main.game.adapter.TagRankGameListAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoTagGameListVM
import com.dalsalor.yiyuan.main.home.view.SortGameDecoration
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.StatusBarUtil

class GameInfoTagRankActivity : BaseActivity() {
    private var binding: ActGameRankInfoTagBinding? = null

    private val viewModel: GameInfoTagGameListVM by viewModels()
    private var adapter: TagRankGameListAdapter? = null

    private var tagId: String = ""
    private var tagTitle: String = ""

    /**
     * The list passed to the adapter. Page 1 replaces its contents and later pages append to it.
     */
    private val results: ArrayList<RankListBean.DataPage.Result> = arrayListOf()
    /**
     * Starts at 1, so a load-more before any response reports noMore. Each successful response
     * overwrites it.
     */
    private var totalPages = 1

    companion object {
        fun start(context: Context, title: String, tagId: String) {
            context.startActivity(Intent(context, GameInfoTagRankActivity::class.java).also {
                it.putExtra("TAG_TITLE", title)
                it.putExtra("TAG_ID", tagId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActGameRankInfoTagBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        StatusBarUtil.setLightStatusBar(this, true)

        // Missing extras fall back to an empty string rather than null, so the title view and the
        // adapter always get a non-null value.
        tagId = intent.getStringExtra("TAG_ID") ?: ""
        tagTitle = intent.getStringExtra("TAG_TITLE") ?: ""

        binding?.ivBack?.setOnClickListener {
            finish()
        }
        binding?.tvTitle?.text = tagTitle

        adapter = TagRankGameListAdapter(results, tagId, tagTitle, this)
        binding?.recyclerView?.run {
            setAdapter(this@GameInfoTagRankActivity.adapter)
            layoutManager = LinearLayoutManager(this@GameInfoTagRankActivity)
            addItemDecoration(SortGameDecoration(DimenUtils.dpToPx(this@GameInfoTagRankActivity, 8)))
            setMode(1)
            // Reaching the end of the list calls onLoadMore, which either fetches the next page or
            // shows noMore.
            setOnLoadListener {
                onLoadMore()
            }
        }
    }

    override fun initData() {
        viewModel.rankList.observe(this, resultObserver)
        loadPage(1)
    }

    private fun onLoadMore() {
        val pageNo = viewModel.pageNo
        // Example: with totalPages 3, pageNo 2 shows loading and requests page 3, while pageNo 3
        // shows noMore and sends no request.
        if (pageNo < totalPages) {
            adapter?.setLoadState(PersonalCollectAdapter.LoadState2.loading)
            loadPage(pageNo + 1)
        } else {
            adapter?.setLoadState(PersonalCollectAdapter.LoadState2.noMore)
        }
    }

    private val resultObserver = Observer<RankListBean> {
        handleRankList(it)
    }

    private fun handleRankList(bean: RankListBean) {
        val dataPage = bean.dataPage

        // A failed response, or one without a data page, skips the list update and leaves results
        // unchanged.
        if (bean.code == 0 && dataPage != null) {
            totalPages = dataPage.totalPages
            val data = dataPage.result

            val pageNo = viewModel.pageNo
            adapter?.setNoMore(pageNo >= totalPages)

            // Page 1 is a fresh load, so earlier rows are dropped instead of being appended to.
            if (pageNo == 1) {
                results.clear()
            }

            // start is the old size. A second page of 20 after a first page of 20 inserts rows 20
            // to 39, and an empty page inserts nothing.
            val start = results.size
            val count = data.size
            if (data.isNotEmpty()) {
                results.addAll(data)
            }

            // Page 1 needs a full refresh because old rows may have been removed, which a range
            // insert cannot express.
            if (pageNo == 1) {
                adapter?.notifyDataSetChanged()
            } else {
                adapter?.notifyItemRangeInserted(start, count)
            }
        }
        // Runs after every response, including failures. It replaces the loading state set in
        // onLoadMore with empty, or with noMore once the last page is loaded.
        updateEmptyState()
        binding?.recyclerView?.finishLoading()
    }

    private fun updateEmptyState() {
        // When rows exist and more pages remain, neither branch runs and the load state set by the
        // caller stays as it is.
        if (results.isEmpty()) {
            adapter?.setLoadState(PersonalCollectAdapter.LoadState2.empty)
        } else if (viewModel.pageNo >= totalPages) {
            adapter?.setLoadState(PersonalCollectAdapter.LoadState2.noMore)
        }
    }

    private fun loadPage(page: Int) {
        viewModel.getRankList(tagId, page)
    }
}
