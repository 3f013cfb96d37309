/*
 * Builds the pre-search screen: category tags, hot search keys and a paged carousel of hot games,
 * all fed from a SearchViewModel shared with the host activity. onCreateView inflates the binding,
 * then initView wires the pager and empty view, initData registers the LiveData observers and
 * starts the loads, and bindViewModel hands the model to data binding. Each observer redraws only
 * its own section: tag results fill an OrderLayout, key results fill a FlowLayout, and game
 * results replace the list the pager's adapter holds. Game exposure events are sent when a pager
 * page becomes selected.
 */
package com.dalsalor.yiyuan.main.search.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.common.view.OrderLayout
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.dalsalor.yiyuan.custom.search.FlowLayout
import com.dalsalor.yiyuan.databinding.FShowpreBinding
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.classify.ClassifyActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.search.adapter.HotSearchAdapter
import com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.DimenUtils
import toast.ToastUtils
import app.ui.common.callback.HotKeyCallback
import app.ui.common.callback.ViewToggleCallback
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter

class ShowPreFragment : BTBaseFragment() {
    companion object {
        /**
         * Passed to loadHotKeys to choose which hot-key set to load; it is the only type this
         * fragment requests.
         */
        private const val TYPE_GAME = 1
        /**
         * Returns a fragment with an empty arguments bundle, so arguments is non-null but carries
         * no keys.
         */
        fun create(): ShowPreFragment {
            val result = ShowPreFragment()
            val bundle = Bundle()
            result.arguments = bundle
            return result
        }
    }
    /**
     * Nullable because it is assigned only in onCreateView; every access goes through a safe call.
     */
    private var binding: FShowpreBinding? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share these LiveData objects
     * and loads.
     */
    private val viewModel by activityViewModels<SearchViewModel>()
    /**
     * Page last reported by onPageSelected; holds NO_POSITION (-1) until the pager selects a page.
     */
    private var currentPosition = RecyclerView.NO_POSITION
    private var adapter: HotSearchAdapter? = null
    /**
     * HotSearchAdapter holds this list by reference, so the hot-game observer changes it in place
     * and then notifies the adapter rather than assigning a new list.
     */
    private val searchHotGameList = ArrayList<SearchHotGameBean>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FShowpreBinding.inflate(inflater, container, false)
        initView()
        initData()
        bindViewModel()
        return binding?.root
    }
    fun initView() {
        adapter = HotSearchAdapter(searchHotGameList)
        binding?.viewPager?.adapter = adapter
        // The safe cast reaches the RecyclerView that ViewPager2 keeps as its first child, and
        // skips the padding if that child is something else.
        val recyclerView = binding?.viewPager?.getChildAt(0) as? RecyclerView
        if (recyclerView != null) {
            recyclerView.clipToPadding = false
            // With clipToPadding off, the 2dp left and 109dp right padding leaves the edge of the
            // next page visible beside the current one.
            recyclerView.setPadding(DimenUtils.dpToPx(2, requireContext()), 0, DimenUtils.dpToPx(109, requireContext()), 0)
        }
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position

                // Runs on every selection, so swiping back to a page reports its games again.
                trackGameExposure(position)
                super.onPageSelected(position)
            }
        })
        binding?.emptyView?.setClickListener {
            EventReporter.reportApplyNewGameClick("搜索无结果页")
            // The web page opens only when requireLogin returns true; the click event is reported
            // either way.
            if (LoginHelper.requireLogin(requireContext())){
                WebActivity.jump(requireContext(),"https://portal.example/apply/for/new/game", null,true,false, false, null)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createHotGameObserver(): Observer<Pair<Boolean, List<SearchHotGameBean>>> {
        return Observer {
            // The Boolean in the pair is not read; only whether the list is empty decides between
            // showing and hiding the pager.
            if (it.second.isNotEmpty()) {

                binding?.viewPager?.visibility = View.VISIBLE
                // Every non-empty result restarts at the first page after the list is swapped.
                val wasOnFirstPage = currentPosition == 0
                searchHotGameList.clear()
                searchHotGameList.addAll(it.second)
                adapter?.notifyDataSetChanged()
                // When the pager was on another page, this jump fires onPageSelected(0), which
                // sends the exposure events. ViewPager2 does not fire it when item 0 is already
                // current, so the call below covers that case.
                binding?.viewPager?.setCurrentItem(0)

                if (wasOnFirstPage) {
                    trackGameExposure(0)
                }
            } else {
                // An empty result hides the pager but leaves the old list and adapter contents in
                // place.
                binding?.viewPager?.visibility = View.GONE
            }
        }
    }

    fun createTagView(
        context: Context?,
        name: String
    ): TextView {
        val tagAttrs = TextView(context)
        // These padding values are raw pixels, not converted from dp like the other sizes here;
        // textSize 11f is in sp.
        tagAttrs.setPadding(24, 14, 24, 14)
        tagAttrs.gravity = Gravity.CENTER
        tagAttrs.includeFontPadding = false
        tagAttrs.textSize = 11f
        tagAttrs.text = name
        tagAttrs.setTextColor(ResExpFun.getColor(R.color.color_FF5E5F66))
        tagAttrs.setBackgroundResource(R.drawable.bg_search_tag)
        return tagAttrs
    }

    private fun bindSearchKeyLayout(layout: FlowLayout, data: List<HotKeyBean>, onClick: (Int) -> Unit) {
        // Tag views are built from layout_more_tag with an 8dp gap, and a click passes its index
        // in data to onClick.
        layout.setTags(R.layout.layout_more_tag, DimenUtils.dpToPx(8, context), data, object :
            HotKeyCallback {
            override fun onHotKeysEmpty() {
                // Each call inverts the layout's limit flag instead of setting a fixed value.
                layout.limit = !layout.limit
            }

            override fun onHotKey(position: Int, hotKey: HotKeyBean) {
                onClick(position)
            }
        })
        // Rotates the more icon each time the layout expands or collapses.
        layout.setOnViewToggleCallback(ExpandIconListener())
    }

    private fun renderHotTagLayout(data: List<GameTagBean>) {
        // An empty list returns early and keeps whatever tags were drawn before.
        if (data.isEmpty()) {
            return
        }
        // Tags are sorted by ascending labelType, then the tag named 精选 is dropped. Click indices
        // point into filterData, so each name stays matched to its id.
        val sortedData = data.sortedBy { it.labelType }
        binding?.tagLayout?.run {
            val filterData = sortedData.filter { it.tagName != "精选" }
            val map = filterData.map { it.tagName }

            fillTagLayout(this, map) {
                val tagId = filterData[it].tagId
                val tagName = filterData[it].tagName
                val searchNewResult = viewModel.searchEmpty.get()
                // The position is reported 1-based, so index 2 becomes 3. searchEmpty is negated,
                // and a null value passes through as null.
                EventReporter.reportSearchHotClassifyClick(tagId, tagName, it + 1,searchNewResult?.not())
                ClassifyActivity.startWithTag(requireActivity(), filterData[it].tagId, "搜索")
            }
        }
    }

    private fun fillTagLayout(
        layout: OrderLayout,
        data: List<String>,
        onClick: (Int) -> Unit
    ) {
        // Clearing first makes each call replace the tags instead of adding to them.
        layout.removeAllViews()
        data.forEachIndexed { index, value ->
            val tagView = createTagView(activity, value)
            layout.addView(tagView)
            // Each listener captures its own index, so a click on the third tag calls onClick(2).
            tagView?.setOnClickListener { onClick(index) }
        }
    }

    private fun createHotKeyObserver(): Observer<List<HotKeyBean>> {
        return Observer {
            renderSearchKeys(it)
        }
    }

    private fun renderSearchKeys(data: List<HotKeyBean>) {
        if (data.isEmpty()) {
            // The key layout and its title are hidden together.
            binding?.keyLayout?.visibility = View.GONE
            binding?.hotTitle?.visibility = View.GONE
        } else {
            binding?.keyLayout?.run {
                bindSearchKeyLayout(this, data) {
                    // A key click posts the key's name to toastMessage and does not start a search
                    // here.
                    viewModel.toastMessage.postValue(data[it].name)
                }
            }
        }
    }

    private class ExpandIconListener : ViewToggleCallback {
        override fun onViewToggle(layout: View?, isExpand: Boolean) {
            layout?.run {
                // An expanded layout turns the icon to 90 degrees and a collapsed one to -90.
                findViewById<ImageView>(R.id.iv_more_icon).rotation = if (isExpand) {
                    90f
                } else {
                    -90f
                }
            }
        }
    }

    private fun getTrackData(index: Int): TrackData {
        // The flag picks either the search tracker labelled 热门游戏 or the plain tracker; both carry
        // the game's index within the page.
        return if (AppState.newTrackerEnabled) {
            TrackData.newSearchTracker().track("热门游戏").withIndex(index)
        } else {
            TrackData.newTracker().withIndex(index)
        }
    }

    /**
     * 上报当前页最多5个游戏的曝光
     */
    private fun trackGameExposure(position: Int) {
        try {
            // Positions out of range, including NO_POSITION, send nothing.
            if (position < 0 || position >= searchHotGameList.size) return
            val bean = searchHotGameList[position]
            // Example: a page with 3 games reports indices 0 to 2, and one with 8 games reports 0
            // to 4. The empty case yields 5, but the check below skips it, so the count never
            // exceeds the list size.
            val gameCount = if (bean.gameList.isEmpty() || bean.gameList.size >= 5) {
                5
            } else {
                bean.gameList.size
            }
            if (bean.gameList.isNotEmpty()) {
                repeat(times = gameCount) {
                    val gameBean = bean.gameList[it]
                    EventReporter.track2(
                        "new_gameload_game_view",
                        getTrackData(it).toGameJson(
                            gameBean.gameId.toString(),
                            gameBean.gameName,
                            gameBean.gameOs
                        ),
                        "新游戏下载安装-游戏曝光"
                    )
                }
            }
        } catch (e: Exception) {
            // A failure while building or sending an event is printed and dropped. It stops the
            // remaining events for that page, not the fragment.
            e.printStackTrace()
        }
    }

    fun initData() {
        // Tags cached by ClassifyTagFragment are drawn at once; only an empty cache triggers a
        // load.
        val tags = ClassifyTagFragment.getTags()
        if (tags.isEmpty()) {
            // A failed result shows its message as a toast and leaves the tag layout untouched.
            viewModel.gameTagList.observe(viewLifecycleOwner, {
                if (it.isSuccess) {
                    renderHotTagLayout(it.dataList)
                } else {
                    ToastUtils.showToast(it.message)
                }
            })
            viewModel.loadGameTagList()
        } else {
            renderHotTagLayout(tags)
        }
        // These observers are registered before the loads start. Because they are tied to
        // viewLifecycleOwner, they stop when this view is destroyed.
        viewModel.hotGameLiveData.observe(viewLifecycleOwner, createHotGameObserver())
        viewModel.hotKeyList.observe(viewLifecycleOwner, createHotKeyObserver())
        viewModel.loadHotKeys(TYPE_GAME)
        viewModel.loadHotGames()

    }

    /**
     * Reloads only the hot games; the result reaches the pager through the observer registered in
     * initData.
     */
    fun refreshHotData() {
        viewModel.loadHotGames()
    }

    private fun bindViewModel() {
        // Makes the shared model available to the layout's data-binding expressions.
        binding?.viewModel = viewModel
    }
}
