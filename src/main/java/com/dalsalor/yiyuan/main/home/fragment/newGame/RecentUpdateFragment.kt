/*
 * Shows new game cards grouped under time headers and tries to keep one card's video playing,
 * picked from what is on screen. Data from the view model's topicLiveData goes through the
 * observer into the shared items list that the adapter draws, and each successful load schedules
 * refreshRunnable to run a playback pass. A scroll settling to idle and onResume run the pass
 * again, and onPause runs it in force mode to pause players. updatePlayers, updatePlayerAt and
 * resetPlayingIndex share playingIndex and hasPendingPlay, so a search can stop at the first card
 * that starts.
 */
package com.dalsalor.yiyuan.main.home.fragment.newGame

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.NewGameTimeBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.databinding.FragmentRecentUpdateBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.home.adapter.RecentUpdateAdapter
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecentGamesViewHolder
import com.dalsalor.yiyuan.main.home.viewmodel.NewGameTopicVM
import com.dalsalor.yiyuan.utils.TaskUtils
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class RecentUpdateFragment: BTBaseFragment() {

    /**
     * Fragment-scoped view model; requestNewGameCard starts a load whose result arrives through
     * topicLiveData.
     */
    private val viewModel: NewGameTopicVM by viewModels()

    private var adapter: RecentUpdateAdapter? = null

    /**
     * Set in onPause and cleared in onResume. While it is true, pull-to-refresh skips the reload,
     * and onResume only schedules a new pass after a real pause.
     */
    private var isPausedByUser = false
    /**
     * Taken from the sign of the last dy in onScrolled, with zero counting as not down. It picks
     * which screen band isViewOutOfRange checks.
     */
    private var isScrollingDown = false

    /**
     * Flat list shared with the adapter: one NewGameTimeBean header per group, followed by that
     * group's entries. It is cleared and refilled in place, so the adapter keeps the same
     * reference.
     */
    private val items = arrayListOf<Any>()

    private var recyclerView: RecyclerView? = null

    /**
     * Delayed non-force pass, posted by the observer and onResume and removed in onPause.
     */
    private val refreshRunnable = Runnable {
        handleScrollState(isStopping = false, isFromIdle = false)
    }

    /**
     * -1 means no card is marked as playing. Otherwise it holds the adapter position of the card
     * started last.
     */
    private var playingIndex = -1
    /**
     * updatePlayerAt sets this when it starts a player. updatePlayers clears it before its search
     * and stops looping once it turns true.
     */
    private var hasPendingPlay = false
    private var binding: FragmentRecentUpdateBinding? = null
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        fun newInstance(tagId: Int, name: String, tabDesc: String): RecentUpdateFragment {
            val args = Bundle().apply {
                putInt("tagId", tagId)
                putString("tagName", name)
                putString("tabDesc", tabDesc)
            }
            return RecentUpdateFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentRecentUpdateBinding.inflate(inflater, container, false)
        this.binding = binding
        initView(binding)
        return binding.root
    }

    private fun initView(binding: FragmentRecentUpdateBinding) {
        // 设置刷新头部
        setupRefreshHeader(binding)
        recyclerView = binding.recyclerView
        // 初始化 RecyclerView
        val adapter = RecentUpdateAdapter(requireContext(), items)
        this.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(StickHeaderItemDecoration(adapter))
        binding.recyclerView.setAdapter(adapter)

        viewModel.topicLiveData.observe(viewLifecycleOwner, createObserver())

        viewModel.requestNewGameCard()

        // 设置滚动监听
        setupScrollListener(binding)
    }

    private fun setupRefreshHeader(binding: FragmentRecentUpdateBinding) {
        binding.refreshLayout.public__2(0.5f)
        binding.refreshLayout.abstract__2(300)
        binding.refreshLayout.tsch(true)
        binding.refreshLayout.return__2(false)
        binding.refreshLayout.stech(false)
        binding.refreshLayout.ste(false)
        binding.refreshLayout.static__2(false)
        binding.refreshLayout.native__2(false)
        binding.refreshLayout.import__2(false)
        // The tab description passed to newInstance, or empty if absent, is shown as the refresh
        // header text.
        val tabDesc = requireArguments().getString("tabDesc", "")
        binding.refreshLayout.setHeaderText(tabDesc)
        binding.refreshLayout.finally__2{
            it.qech(1000)
            // A reload is requested only while the fragment is not paused.
            if (!isPausedByUser) {
                viewModel.requestNewGameCard()
            }
        }
    }

    private fun setupScrollListener(binding: FragmentRecentUpdateBinding) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only settling to idle triggers a pass. It passes isFromIdle, so the search below
                // the middle card runs bottom-up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleScrollState(isStopping = false, isFromIdle = true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                isScrollingDown = dy > 0
                scrollOffset += dy
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Returns null when the layout manager is not linear or nothing is laid out, and callers then
     * skip their work.
     */
    private fun getVisibleRange(rv: RecyclerView): Pair<Int, Int>? {
        val lm = rv.layoutManager
        if (lm is LinearLayoutManager) {
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return null
            return first to last
        }
        return null
    }

    /**
     * Example with a screen height of 2400: scrolling down, a view counts as out once its bottom
     * is at or above 800; scrolling up, once its top is at or below 1800 (2400 / 4 = 600, times
     * 3).
     */
    private fun isViewOutOfRange(view: View, isDown: Boolean): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewTop = location[1]
        val viewBottom = viewTop + view.height

        return if (isDown) {
            viewBottom <= DimenUtils.getScreenHeight(context) / 3 // 下滑时处于屏幕上三分之一时中断播放
        } else {
            viewTop >= DimenUtils.getScreenHeight(context) / 4 *3 // 上滑时处于屏幕下四分之一时中断播放
        }
    }

    private var scrollOffset = 0
    /**
     * isStopping is passed on as force.
     */
    private fun handleScrollState(isStopping: Boolean, isFromIdle: Boolean) {
        updatePlayers(isStopping,isFromIdle)
    }

    /**
     * Example: start 2, end 7 gives mid 4. If the holder at 4 is laid out but is not a game card,
     * 5 is used. When end is not greater than start, start is returned.
     */
    private fun findMidPosition(start: Int, end: Int): Int {
        var mid = start
        if (end > start) {
            mid = (end - start) / 2 + start
            val next = mid + 1
            val cur = binding?.recyclerView?.findViewHolderForLayoutPosition(mid)
            if (cur != null && cur !is RecentGamesViewHolder && next >= start && next <= end) {
                // 中间位置不是游戏卡片时，取下一个位置
                mid = next
            }
        }
        return mid
    }

    /**
     * In force mode, every laid-out player is paused and playingIndex is cleared. Otherwise the
     * middle visible card is tried first, then the other visible cards, and then every card except
     * playingIndex is paused.
     */
    private fun updatePlayers(force: Boolean, isFromIdle: Boolean) {
        val rv = binding?.recyclerView
        val adp = adapter
        if (rv != null && adp != null) {
            val totalCount = adp.itemCount

            // 先处理先前的视频播放器
            if (playingIndex >= 0 && playingIndex < totalCount) {
                updatePlayerAt(playingIndex, force)
            }

            // Drops a visible range that reaches past itemCount, for example right after the list
            // shrinks.
            val range = getVisibleRange(rv)?.takeIf { (start, end) ->
                totalCount > 0 && start < totalCount && end < totalCount
            }

            if (range != null) {
                if (!force) {
                    // 先尝试播放中间位置，再按滚动状态确定查找方向
                    hasPendingPlay = false
                    val (first, last) = range
                    val mid = findMidPosition(first, last)
                    if (!hasPendingPlay)  {
                        updatePlayerAt(mid, false)
                    }
                    // A single visible item was already handled by the mid check, so the
                    // searches below are skipped for it.
                    // Once the list settles, the search runs bottom-up. Otherwise it runs
                    // top-down. It stops at the first player that starts.
                    if (last > first && !hasPendingPlay && isFromIdle) {
                        for (i in last downTo first) {
                            if (hasPendingPlay) break
                            updatePlayerAt(i, false)
                        }
                    } else if (last > first && !hasPendingPlay){
                        for (i in first..last) {
                            if (hasPendingPlay) break
                            updatePlayerAt(i, false)
                        }
                    }
                } else {
                    // Clears the marker so the next non-force pass starts with no card chosen.
                    resetPlayingIndex(playingIndex)
                }
            }

            // 暂停其余的播放器
            for (i in 0 until totalCount) {
                if (i == playingIndex && !force) {
                    continue
                }
                updatePlayerAt(i, true)
            }
        }
        // Views are reported only on non-force passes, so pausing in onPause logs nothing.
        if (!force) {
            reportVisibleCards()
        }
    }

    /**
     * The marker is cleared only when the index matches, so pausing some other card keeps the
     * current choice.
     */
    fun resetPlayingIndex(index: Int) {
        if (playingIndex == index) {
            playingIndex = -1
            hasPendingPlay = false
        }
    }

    private fun updatePlayerAt(index: Int, force: Boolean) {
        val holder = binding?.recyclerView?.findViewHolderForLayoutPosition(index)
        // Header rows, positions that are not laid out, and holders without a playerView are
        // ignored.
        if (holder == null || holder !is RecentGamesViewHolder) return
        val player = holder.playerView ?: return
        when {
            player.visibility == View.VISIBLE && force -> player.pausePlayback()
            player.visibility == View.VISIBLE -> {
                val outOfRange = isViewOutOfRange(player, isScrollingDown)
                if (!outOfRange) {
                    if (!player.isOrientationEnabled) {
                        player.togglePlay()
                    }
                    // Recording the index and the flag stops the search loops in updatePlayers and
                    // exempts this card from the pause loop.
                    playingIndex = index
                    hasPendingPlay = true
                } else {
                    player.pausePlayback()
                    resetPlayingIndex(index)
                }
            }

            else -> {
                player.pausePlayback()
                resetPlayingIndex(index)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        isPausedByUser = true
        // Removing the pending delayed pass keeps it from starting playback after the pause. The
        // force pass then pauses the players.
        handler.removeCallbacks(refreshRunnable)
        handleScrollState(isStopping = true, isFromIdle = false)

    }

    override fun onResume() {
        super.onResume()
        if (isPausedByUser) {
            isPausedByUser = false
            // The delay lets the resumed list lay out, because updatePlayerAt only finds laid-out
            // holders.
            handler.postDelayed(refreshRunnable, 200)
        }
    }

    private fun createObserver(): Observer<BaseDataModel<ArrayList<NewGameTopicBean>>> {
        val observer = Observer<BaseDataModel<ArrayList<NewGameTopicBean>>> {
            if (it.isSuccess && it.data != null) {
                items.clear()
                var lastStage = -1
                for (bean in it.data) {
                    // Example: isTop values 1, 1, 0 give hasChanged false, false, true. The first
                    // header is always false.
                    val hasChanged = lastStage != -1 && lastStage != bean.isTop
                    items.add(NewGameTimeBean(bean.upTimeStr, bean.isTop, hasChanged))
                    lastStage = bean.isTop
                    items.addAll(bean.dataList)
                }
                // The view cache is sized to the item count, so scrolled-off rows keep their
                // holders instead of being rebound.
                binding?.recyclerView?.setItemViewCacheSize(items.size)
                adapter?.notifyDataSetChanged()
                // The pass is delayed so the rows from notifyDataSetChanged are laid out before
                // players are looked up.
                handler.postDelayed(refreshRunnable, 200)
            }
            // This also runs after a failed load. The empty view shows only if nothing was loaded
            // earlier; otherwise the old list stays.
            if (items.isEmpty()) {
                TaskUtils.postToMain {
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.GONE
                }
            } else {
                TaskUtils.postToMain {
                    binding?.emptyView?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                }
            }
        }
        return observer
    }

    private fun reportVisibleCards() {
        val rv = binding?.recyclerView ?: return
        val adp = adapter ?: return
        val range = getVisibleRange(rv) ?: return
        val (firstPosition, lastPosition) = range
        val totalCount = adp.itemCount
        // Same guard against a stale range as in updatePlayers.
        if (totalCount <= 0 || firstPosition >= totalCount || lastPosition >= totalCount) return

        // Every call reports each visible game card again, so a card is logged on each settle or
        // resume while it stays on screen.
        for (position in firstPosition..lastPosition) {
            val viewHolder = rv.findViewHolderForLayoutPosition(position)
            if (viewHolder is RecentGamesViewHolder) {
                viewHolder.currentBean?.let { bean ->
                    EventReporter.reportCardSelectView(
                        23, "新游列表卡片", 0, bean.gameId, bean.gameName
                    )
                }
            }
        }
    }
}
