/*
 * Shows a list of reservable games for one tag: it requests the tag list first, then loads the
 * games for the first tag returned. onCreateView applies the top spacing from the arguments, and
 * lazyLoad builds the adapter, wires the two LiveData observers and requests the tags. The chosen
 * labelId gates every later game load from onRefresh and onResume. dataList is the single list the
 * adapter renders, replaced in place on each successful page. With entry type 1, visible rows are
 * reported as exposure events after scrolling stops and one second after resume.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean
import com.dalsalor.yiyuan.databinding.FragmentGameReserveBinding
import com.dalsalor.yiyuan.main.home.adapter.GameReserveAdapter
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GameReserveViewHolder
import com.dalsalor.yiyuan.main.home.viewmodel.GameReserveRankViewModel
import com.dalsalor.yiyuan.utils.TaskUtils
import app.core.main.ui.home.card.RefreshCallback
import app.core.common.util.ext.StringUtils2
import toast.ToastUtils
import tsch.stech.sq.analytics.EventReporter
import tsch.else_.sq.sqtech.sq.qsch_2

class GameReserveFragment : BTBaseFragment(), RefreshCallback {
    companion object {
        /**
         * Entry type 0 shows the top background; only entry type 1 turns on scroll and resume
         * exposure reporting.
         */
        fun newInstance(topSpace: Int = 0, titleDesc: String = "", enterType: Int = 0): GameReserveFragment {
            val bundle = Bundle()
            bundle.putInt("top_space", topSpace)
            bundle.putString("title_desc", titleDesc)
            bundle.putInt("enter_type", enterType)
            val fragment = GameReserveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: GameReserveRankViewModel by viewModels()
    /**
     * The adapter is given this same list instance, so the page observer must change it in place
     * rather than reassign it.
     */
    private var dataList = ArrayList<Any>()
    private lateinit var adapter: GameReserveAdapter
    /**
     * Supplied later through onDataLoaded and null until then, so the safe calls on it do nothing
     * before that.
     */
    private var refreshLayout: qsch_2? = null
    private val binding by lazy {
        FragmentGameReserveBinding.inflate(layoutInflater)
    }
    /**
     * -1 means no tag has been received yet; loadReserveGames does nothing while it holds this
     * value.
     */
    private var labelId = -1 // 标签ID

    // 创建观察者
    private fun createTagObserver(): Observer<BaseDataListModel<ReserveGameTagBean>> {
        // 处理标签加载结果
        return Observer<BaseDataListModel<ReserveGameTagBean>> { model ->
            if (model.isSuccess && model.dataList.isNotEmpty()) {
                // Only the first tag is used; for example, tags with ids 7 and 9 give labelId 7.
                labelId = model.dataList[0].labelId
                loadReserveGames()
            } else {
                // 加载标签失败或为空，隐藏加载中状态
                binding.loadingView.visibility = View.GONE
                refreshLayout?.ixdevia()
                // The empty view is updated only for a successful but empty tag result; on failure
                // the current list stays as shown.
                if (model.isSuccess) binding.setEmptyVisible(dataList.isEmpty())
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createPageObserver(): Observer<BasePageModel<HomeReserveGame>> {
        // 处理游戏列表加载结果
        return Observer<BasePageModel<HomeReserveGame>> { model ->
            binding.loadingView.visibility = View.GONE
            // Called whether the load succeeded or not, so a pull-to-refresh ends either way.
            refreshLayout?.ixdevia()
            if (model.isSuccess) {
                dataList.clear()
                dataList.addAll(model.dataPage.result)
                // The whole list is replaced, so every row is rebound; a failed load keeps the
                // previous rows.
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToast(model.message)
            }
            // Evaluated after both branches, so a failure with no earlier data still shows the
            // empty view.
            binding.setEmptyVisible(dataList.isEmpty())
        }
    }

    // 加载预约游戏
    private fun loadReserveGames() {
        // Guards onResume and onRefresh, which can fire before any tag has arrived.
        if (labelId != -1) {
            viewModel.getNewGameList(labelId)
        }
    }

    /**
     * 获取可见项范围
     *
     * @param recyclerView 要检查的RecyclerView
     * @return 一个Pair，第一个参数是可见项的起始下标，第二个参数是可见项的结束下标
     *         如果无法获取可见项，则返回null
     */
    private fun getVisibleRange(recyclerView: RecyclerView): Pair<Int, Int>? {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // NO_POSITION appears when nothing is laid out, for example with an empty list, so
            // that case also returns null.
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                return Pair(firstVisibleItemPosition, lastVisibleItemPosition)
            }
        }
        return null
    }

    /**
     * 添加滚动监听器
     */
    private fun addScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 当滚动停止时触发
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems()
                }
            }
        })
    }

    private fun initData() {
        val enterType = requireArguments().getInt("enter_type")
        val titleDesc = requireArguments().getString("title_desc")
        val hasTitle = StringUtils2.hasText(titleDesc)
        binding.topBg.visibility = if (enterType == 0) View.VISIBLE else View.GONE

        adapter = GameReserveAdapter(
            requireActivity(), enterType, dataList, hasTitle
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GameReserveFragment.adapter
            itemAnimator = DefaultItemAnimator()
        }

        // 观察数据
        viewModel.labelList.observe(viewLifecycleOwner, createTagObserver())
        viewModel.gameList.observe(viewLifecycleOwner, createPageObserver())

        // 首先加载标签
        viewModel.getTag()

        // 首页预约才监听滚动
        if (enterType == 1) {
            addScrollListener()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 提前初始化绑定
        binding.root
        // 获取顶部间距
        val top = requireArguments().getInt("top_space")
        // A zero or negative spacing leaves the layout's own height unchanged; for example, 120
        // sets the spacer height to 120 pixels.
        if (top > 0) {
            val layoutParams = binding.topSpace.layoutParams
            layoutParams.height = top
            binding.topSpace.layoutParams = layoutParams
        }
        return binding.root
    }

    override fun onRefresh() {
        // With no tag yet, a refresh starts again from the tag request; otherwise it reloads only
        // the game list for the current tag.
        if (labelId == -1) {
            viewModel.getTag()
        } else {
            loadReserveGames()
        }
    }

    override fun onResume() {
        super.onResume()
        // 刷新已预约
        loadReserveGames()
        // Reports after a one-second delay on the main thread; reportVisibleItems itself returns
        // early unless the entry type is 1.
        TaskUtils.postDelayedMain({ reportVisibleItems() }, 1000)
    }

    override fun onDataLoaded(refreshLayout: qsch_2) {
        // Keeps the refresh layout so both observers can call ixdevia on it when a load finishes.
        this.refreshLayout = refreshLayout
    }

    /**
     * 上报可见区域内的所有项目曝光事件
     */
    private fun reportVisibleItems() {
        val enterType = requireArguments().getInt("enter_type")
        if (enterType != 1) {
            return
        }

        // 检查适配器是否已初始化
        if (!::adapter.isInitialized) {
            return
        }

        // 获取可见项范围并上报曝光事件
        val visibleRange = getVisibleRange(binding.recyclerView)
        val itemCount = adapter.itemCount
        // 确保可见项范围有效且itemCount > 0
        if (visibleRange == null || itemCount <= 0 ||
            visibleRange.first >= itemCount || visibleRange.second >= itemCount
        ) {
            return
        }

        for (position in visibleRange.first..visibleRange.second) {
            val viewHolder = binding.recyclerView.findViewHolderForLayoutPosition(position)
            if (viewHolder is GameReserveViewHolder) {
                val currentItem = viewHolder.currentItem
                if (currentItem != null) {
                    // Each visible game is reported with the fixed arguments 23, the home reserve
                    // label and 0, plus the game's id and name.
                    EventReporter.reportCardSelectView(
                        23, "首页预约", 0,
                        currentItem.gameId, currentItem.gameName
                    )
                }
            }
        }
    }
}
