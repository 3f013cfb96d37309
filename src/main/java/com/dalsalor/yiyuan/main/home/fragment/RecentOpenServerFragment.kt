/*
 * Shows a paged list of games with a horizontal tag bar and a date picker popup, all driven by a
 * RecentOpenServerVM whose LiveData the fragment observes. Tag clicks, date rows and
 * pull-to-refresh push choices into the view model, and each new paging data it emits is submitted
 * to the adapter. Exposure of visible games is reported when scrolling stops and one second after
 * resume or new data, but only while resumed and when not opened with classifyEnter.
 * reportedExposureItems remembers reported positions so each is sent once, and it is cleared
 * whenever the list is reloaded or the screen resumes.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.collection.ArraySet
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.databinding.FragmentRecentOpenServerBinding
import com.dalsalor.yiyuan.databinding.PopRecentOpenServerDateBinding
import com.dalsalor.yiyuan.main.category.TimeType
import com.dalsalor.yiyuan.main.home.adapter.NewGameTopicFooterAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecentOpenServerAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecentOpenServerTagAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecentOpenServerVM
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class RecentOpenServerFragment : BTBaseFragment() {

    companion object {

        private const val KEY_TITLE_DESC = "key_title_desc"
        private const val KEY_CLASSIFY_ENTER = "key_classify_enter"

        /**
         * 最近开服
         */
        fun newInstance(titleDesc: String? = null, classifyEnter: Boolean = false): RecentOpenServerFragment {
            // A null titleDesc is stored as is and later handed to setHeaderText; passing
            // classifyEnter as true turns exposure reporting off.
            val args = Bundle()
            args.putString(KEY_TITLE_DESC, titleDesc)
            args.putBoolean(KEY_CLASSIFY_ENTER, classifyEnter)
            val fragment = RecentOpenServerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var _binding: FragmentRecentOpenServerBinding
    private val binding get() = _binding

    val viewModel by viewModels<RecentOpenServerVM>()

    @JvmField
    val adapter = RecentOpenServerAdapter()
    private var classifyEnter = false
    /**
     * True only between onResume and onPause; the delayed and scroll-triggered reports check it,
     * so nothing is sent while the fragment is paused.
     */
    private var resumed = false
    /**
     * Holds adapter positions, not game ids, so it must be cleared whenever the list content
     * changes, as the tag, date, refresh and resume paths do.
     */
    val reportedExposureItems by lazy {
        ArraySet<Int>()
    }

    /**
     * 当前选中的标签
     */
    private var tagName: String = "全部"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecentOpenServerBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        super.onResume()
        // Clearing first lets every visible item be reported again on each return to the screen,
        // and the report waits one second for the list to settle.
        reportedExposureItems.clear()
        scheduleExposureReport()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        classifyEnter = arguments?.getBoolean(KEY_CLASSIFY_ENTER, false) ?: false
        adapter.newGameMode = classifyEnter
        binding.refreshLayout.setHeaderText(arguments?.getString(KEY_TITLE_DESC))
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh(1000)
            // Exposure records are cleared before the view model change so that reloaded positions
            // are reported afresh.
            reportedExposureItems.clear()
            viewModel.setTimeType(null)
        }
        // withLoadStateFooter wraps the game adapter and the footer in a ConcatAdapter, and
        // reportExposure depends on that to map visible positions back to items.
        binding.rvGame.adapter = adapter.withLoadStateFooter(NewGameTopicFooterAdapter())
        binding.rvTag.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        adapter.addOnPagesUpdatedListener {
            resumeLayout()
        }
        binding.rvGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        })
        binding.llDate.setOnClickListener {
            showDatePopup(binding.llDate)
        }
        viewModel.getPagingData().observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.submitData(it)
                scheduleExposureReport()
            }
        }
        viewModel.getTimeType().observe(viewLifecycleOwner) {
            binding.tvDate.text = describeDate(it)
        }
        viewModel.getTagList().observe(viewLifecycleOwner) { allTag ->
            binding.rvTag.adapter = RecentOpenServerTagAdapter(allTag) { clickTag ->
                reportedExposureItems.clear()
                viewModel.setTag(clickTag)
                tagName = clickTag.tagName ?: "全部"
                adapter.secondName = tagName
            }
        }
        viewModel.getSelectedTag().observe(viewLifecycleOwner) { week ->
            (binding.rvTag.adapter as? RecentOpenServerTagAdapter)?.apply {
                notifyItemChanged(week.oldIndex)
                notifyItemChanged(week.newIndex)
            }
        }
        viewModel.getEmptyState().observe(viewLifecycleOwner) { show ->
            toggleEmptyView(show)
        }
        viewModel.getNoTag().observe(viewLifecycleOwner) {
            // Each emission makes the paging adapter reload its data.
            adapter.refresh()
        }
    }

    /**
     * 监听视图是否加载完成
     */
    private fun resumeLayout() {
        // launchWhenResumed holds the wait until the view lifecycle is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            awaitLayout(binding.rvGame)
        }
    }

    private fun scheduleExposureReport() {
        // 异步刷新数据后的延迟上报
        TaskUtils.postDelayedMain({
            reportExposure()
        }, 1000)
    }

    private fun reportExposure() {
        try {
            // Nothing is reported for an empty list, for a classify-entry screen or while the
            // fragment is paused.
            if (adapter.itemCount == 0) {
                return
            }
            if (classifyEnter) {
                return
            }
            if (!resumed) {
                return
            }
            val layoutManager = binding.rvGame.layoutManager as? LinearLayoutManager ?: return
            val concatAdapter = binding.rvGame.adapter as? ConcatAdapter ?: return
            // i is this adapter's index among the concat adapters minus one; with the game adapter
            // placed first, i is -1, so a visible position of 3 maps to item 3.
            val i = concatAdapter.adapters.indexOf(this.adapter) - 1
            // 列表第一条数据在视图中的坐标
            val first = layoutManager.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }?.let {
                // Positions at or before i belong to adapters ahead of the game list and are
                // clamped to 0.
                if (it <= i) {
                    0
                } else {
                    it - (i + 1)
                }
            }
            // 列表最后一条数据在视图中的坐标
            val last = run {
                val lastPos = adapter.itemCount - 1
                layoutManager.findLastVisibleItemPosition().let {
                    // Positions at or past the last game, such as the footer row, are clamped to
                    // the last game.
                    if (it >= lastPos) {
                        lastPos
                    } else if (it <= i) {
                        0
                    } else {
                        it - (i + 1)
                    }
                }
            }.takeIf { it != RecyclerView.NO_POSITION }?.let {
                // Unless it is the final game, last is lowered by one: with 20 games and position
                // 9 last visible, items up to 8 are checked, while a visible footer keeps 19.
                if (it != adapter.itemCount - 1) {
                    it - 1
                } else {
                    it
                }
            }
            // A missing first position or an inverted range means no usable item is visible.
            if (first == null || last == null) {
                return
            }
            if (first > last) {
                return
            }
            // Every reported position is skipped. For range 2..6 with {2, 3, 5}
            // reported, this yields 4, 6.
            val needToReportItems = (first..last).filterNot {
                reportedExposureItems.contains(it)
            }
            // Positions are marked before the items are read, so a position whose peek returns
            // null still counts as reported.
            reportedExposureItems.addAll(needToReportItems)
            for (gameBean in needToReportItems.mapNotNull {
                // peek reads an already loaded item without triggering a page load.
                adapter.peek(it)
            }) {
                EventReporter.reportCardSelectView(
                    23,
                    "首页开服",
                    0,
                    gameBean.gameId,
                    gameBean.gameName
                )
            }
        } catch (e: Exception) {
            // Any failure is only logged, so a reporting error never reaches the scroll or delayed
            // callers.
            e.printStackTrace()
        }
    }

    private fun toggleEmptyView(show: Boolean) {
        if (show) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.rvGame.visibility = View.GONE
        } else {
            binding.llEmpty.visibility = View.GONE
            binding.rvGame.visibility = View.VISIBLE
        }
    }

    private suspend fun awaitLayout(view: View) {
        suspendCancellableCoroutine<Unit> {
            // Resumes at once when the view already has a current layout; otherwise it waits for
            // the next layout pass.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                it.resume(Unit)
                return@suspendCancellableCoroutine
            }
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so the coroutine is resumed only once.
                    view.removeOnLayoutChangeListener(this)
                    it.resume(Unit)
                }
            })
        }
    }

    private fun showDatePopup(anchor: View) {
        // A new popup and date adapter are built on each click; the adapter dismisses this popup
        // once a date is chosen.
        val popupWindow = PopupWindow(requireContext())
        val binding = PopRecentOpenServerDateBinding.inflate(layoutInflater)
        binding.recyclerView.adapter = RecentOpenServerDateAdapter(this@RecentOpenServerFragment, popupWindow)
        popupWindow.elevation = DimenUtils.dpToPx(10, requireContext()).toFloat()
        popupWindow.contentView = binding.root
        popupWindow.isFocusable = true
        // 阴影背景
        val background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = DimenUtils.dpToPx(8, requireContext()).toFloat()
        }
        popupWindow.setBackgroundDrawable(background)
        // Drops below the anchor, shifted 12dp to the right.
        popupWindow.showAsDropDown(
            anchor,
            DimenUtils.dpToPx(12, requireContext()),
            0
        )
    }

    fun describeDate(timeType: TimeType): CharSequence {
        // The when has no else branch, so it covers every TimeType value; a new value needs a
        // branch here and in the date adapter's click mapping.
        return when (timeType) {
            TimeType.yesterday -> "昨天"
            TimeType.today -> "今天"
            TimeType.tomorrow -> "明天"
        }
    }
}
