/*
 * Shows a paged list of games in a RecyclerView inside a pull-to-refresh layout, and reports
 * clicks and item exposures to analytics. newInstance puts a title and a classify-enter flag into
 * the arguments. onViewCreated reads them, builds the adapter and streams the view model's paging
 * data into it. Exposure reporting starts in three ways: one second after onResume, one second
 * after each page update (through resumeLayout), and whenever scrolling stops. Reported positions
 * are kept in reportedExposureItem, which is emptied on resume and on refresh. isClassifyEnter
 * selects which tracking and reporting branch every helper takes.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.FragmentRecentTestBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.adapter.NewGameTopicFooterAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecentTestAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecentTestVM
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import tsch.stech.sq.analytics.EventReporter
import app.core.main.ui.exposure.ExposureTracker

class RecentTestFragment : BTBaseFragment() {

    private lateinit var _binding: FragmentRecentTestBinding

    private val binding: FragmentRecentTestBinding
        get() = _binding

    private lateinit var recentTestAdapter: RecentTestAdapter

    /**
     * True only between onResume and onPause; exposure reporting does nothing while it is false.
     */
    private var isPageResumed = false

    /**
     * Read from the arguments in onViewCreated. When true, reportExposedItems returns at once, so
     * scroll and layout triggers report nothing.
     */
    private var isClassifyEnter = false

    /**
     * The result depends only on isClassifyEnter. In the home branch, the tab title and id come
     * from TrackStackHelper.currentTemplate, or empty strings when it is null.
     */
    private fun buildTrackData(name: String): TrackData {
        return if (isClassifyEnter) {
            TrackData.newTracker().withDefaults()
                .withTabTitle("新游")
                .withTabId("")
                .withName("开测")
                .withId("")
        } else {
            TrackData.create("首页", "开测表")
                .withTabTitle(TrackStackHelper.currentTemplate?.name ?: "")
                .withName("新游列表卡片")
                .withId(TrackStackHelper.currentTemplate?.id ?: "")
        }
    }

    private val viewModel by viewModels<RecentTestVM>()

    /**
     * Adapter positions already reported since the last resume or refresh, so a later scroll does
     * not report the same item twice.
     */
    private val reportedExposureItem: ArraySet<Int> by lazy { ArraySet<Int>() }

    private fun reportExposedItems() {
        try {
            if (isClassifyEnter)
                return

            if (!isPageResumed)
                return

            // Any other layout manager type leaves nothing to report.
            val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
            var firstPos = layoutManager.findFirstVisibleItemPosition()
            var lastPos = layoutManager.findLastVisibleItemPosition()

            // 可见的最后一项不是列表末项时不计入
            if (lastPos != (recentTestAdapter.itemCount - 1)) {
                // With 20 items and positions 3..7 visible, lastPos becomes 6. If position 19 is
                // the last visible one, it is kept.
                lastPos--
            }
            // A single visible item that is not the list's last gives lastPos below firstPos, so
            // nothing is reported.
            if (lastPos < firstPos) return
            if (::recentTestAdapter.isInitialized) {
                // Every unreported position through lastPos is taken. With positions 3..7 visible and
                // {3, 5} reported, 4, 6 and 7 are taken.
                val exposedItems = (firstPos..lastPos).filterNot { it in reportedExposureItem }
                reportedExposureItem.addAll(exposedItems)
                // Positions whose peeked item is not a CategoryGameBean are dropped here, but they
                // were already added to reportedExposureItem, so they will not be retried.
                val reportItems = exposedItems
                    .mapNotNull { recentTestAdapter.peek(it) as? CategoryGameBean }

                reportItems.forEach { reportItemExposure(it) }
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, so a scroll or resume never crashes on
            // reporting.
            e.printStackTrace()
        }
    }

    /**
     * Called from a delayed task, so it checks whether the view still exists. launchWhenResumed
     * then waits for the view lifecycle to be resumed before waiting for layout.
     */
    private fun resumeLayout() {
        if (isViewDestroyed) return
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            binding.recyclerView.awaitLayout()
            reportExposedItems()
        }
    }

    // 挂起直到 View 完成布局
    private suspend fun View.awaitLayout() {
        // doOnLayout calls back right away when the view is already laid out and no layout is
        // pending. Otherwise it calls back after the next layout, which resumes this coroutine
        // once.
        suspendCancellableCoroutine<Unit> { continuation ->
            doOnLayout { continuation.resume(Unit) }
        }
    }

    /**
     * Starts true and is false only from onViewCreated to onDestroyView, which guards the delayed
     * resumeLayout calls.
     */
    private var isViewDestroyed = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecentTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        isViewDestroyed = true
        super.onDestroyView()
    }

    override fun onPause() {
        isPageResumed = false
        super.onPause()
    }

    override fun onResume() {
        isPageResumed = true
        super.onResume()
        // Clearing the set means every return to the page reports the items on screen again, one
        // second later.
        reportedExposureItem.clear()
        TaskUtils.postDelayedMain({ reportExposedItems() }, 1000L)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments

        // Missing arguments count as false.
        isClassifyEnter = args?.getBoolean(KEY_CLASSIFY_ENTER, false) ?: false
        isViewDestroyed = false

        viewModel.isEmptyData.observe(viewLifecycleOwner) { show -> setEmptyState(show) }

        // A click first sends the click event, then opens the game page with track data for the
        // current mode.
        recentTestAdapter = RecentTestAdapter(buildTrackData("")) { item ->
            reportItemClick(item)
            GameInfoActivity.start(view.context, item.gameId, buildTrackData(item.secondName))
        }

        binding.recyclerView.adapter = recentTestAdapter.withLoadStateFooter(NewGameTopicFooterAdapter())
        binding.recyclerView.addItemDecoration(StickHeaderItemDecoration(recentTestAdapter))


        // Each page update schedules an exposure pass one second later, once the new rows have
        // been laid out.
        recentTestAdapter.addOnPagesUpdatedListener {
            TaskUtils.postDelayedMain({ resumeLayout() }, 1000L)
        }

        binding.refreshLayout.setHeaderText(args?.getString(KEY_TITLE_DESC))
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh(1000)
            // Clearing the set before refresh lets the reloaded items be reported again.
            reportedExposureItem.clear()
            recentTestAdapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection ends when the view is destroyed.
            viewModel.recentTestPagingData().collect { recentTestAdapter.submitData(it) }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposedItems()
                }
            }
        })

        viewModel.isEmptyData.observe( viewLifecycleOwner) {
            binding.emptyView.isVisible = it
        }
    }

    private fun setEmptyState(isEmpty:Boolean){
        if (isEmpty){
            binding.emptyView.isVisible = true
            binding.recyclerView.isVisible = false
        }else{
            binding.emptyView.isVisible = false
            binding.recyclerView.isVisible = true
        }
    }



    /**
     * Classify mode sends one default-parameter event and stops. Otherwise a home-card click event
     * is sent.
     */
    private fun reportItemClick(bean: CategoryGameBean) {
        if (isClassifyEnter) {
            EventReporter.reportEventWithDefaults(
                bean.gameName,
                bean.gameId,
                3
            )
            return
        }
        EventReporter.reportHomeCardClick(
            23,
            0,
            "首页开测",
            "",
            "",
            2,
            bean.gameId.toString(),
            bean.gameName,
            2
        )
    }

    /**
     * Classify mode hands the item to ExposureTracker with track data. Otherwise a card-view event
     * is sent.
     */
    private fun reportItemExposure(bean: CategoryGameBean) {
        if (isClassifyEnter) {
            val trackData = buildTrackData(bean.secondName)
            ExposureTracker.track(
                binding.root,
                trackData,
                null,
                bean.gameId,
                bean.gameName,
                bean.gameOs,
            )
            return
        }
        EventReporter.reportCardSelectView(
            23,
            "首页开测",
            0,
            bean.gameId,
            bean.gameName
        )
    }

    companion object {

        private const val KEY_CLASSIFY_ENTER = "key_classify_enter"
        private const val KEY_TITLE_DESC = "key_title_desc"

        /**
         * A null title is stored as is and passed to setHeaderText in onViewCreated.
         */
        fun newInstance(title: String? = null, classifyEnter: Boolean = false): RecentTestFragment {
            val args = Bundle()

            args.putString(KEY_TITLE_DESC, title)
            args.putBoolean(KEY_CLASSIFY_ENTER, classifyEnter)
            return RecentTestFragment().apply {
                arguments = args
            }
        }
    }

}
