/*
 * Shows a paged list of topic history for a subject id passed in the launch intent. initData hands
 * the id to the view model. The view model's LiveData emits paging data, which the observer passes
 * to the adapter, stopping the pull-to-refresh spinner on each emission. A pull-to-refresh asks
 * the adapter to reload. Launch through start so the id extra is set.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.databinding.ActTopicHistoryBinding
import com.dalsalor.yiyuan.main.game.adapter.GameTopicHistoryAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameTopicHistoryVM

/**
 * 游戏专题历史
 */
class GameTopicHistoryActivity : BaseBindingActivity<ActTopicHistoryBinding>() {

    private val viewModel by viewModels<GameTopicHistoryVM>()

    /**
     * Read lazily from the intent; null when the activity was started without the extra.
     */
    private val subjectId by lazy {
        intent.getStringExtra(SUBJECT_ID)
    }

    private val mAdapter by lazy {
        GameTopicHistoryAdapter()
    }

    override fun initData() {
        // Without an id, nothing is requested and the list stays empty.
        subjectId?.let { viewModel.loadTopicHistory(it) }
    }

    override fun initViewProperty() {
        binding.refreshLayout.setOnRefreshListener {
            mAdapter.refresh()
        }

        binding.rvTopicHistory.apply {
            layoutManager = LinearLayoutManager(this@GameTopicHistoryActivity)
            adapter = mAdapter
        }

        viewModel.getTopicHistoryData().observe(this) {
            binding.refreshLayout.let { swipeRefreshLayout ->
                swipeRefreshLayout.isRefreshing = false
            }
            // Bound to the activity lifecycle, so collecting the paging data stops when the
            // activity is destroyed.
            mAdapter.submitData(lifecycle, it)
        }

    }

    override fun createBinding(): ActTopicHistoryBinding {
        return ActTopicHistoryBinding.inflate(layoutInflater)
    }

    companion object {
        const val SUBJECT_ID = "subjectId"

        /**
         * Stores the id under SUBJECT_ID, the same key that subjectId reads.
         */
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, GameTopicHistoryActivity::class.java).apply {
                putExtra(SUBJECT_ID, id)
            })
        }
    }
}
