/*
 * Shows a row of new-game tabs whose list is fetched through the view model when the fragment
 * lazily loads. lazyLoad calls initData, which shows the loading view, observes tabsLiveData and
 * then requests the tabs. On success initFragment builds one child page per tab by tagType, wires
 * the ViewPager to the TabLayout and styles the tabs after layout. On failure the loading view
 * shows an error whose callback retries the request. selectTabByTag may be called before tabs
 * exist, so the tag is kept in pendingTag and replayed once tabs are built.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.other.NewGameTabsBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentNewGameTopicBinding
import com.dalsalor.yiyuan.main.game.fragment.EmptyFragment
import com.dalsalor.yiyuan.main.home.adapter.RecommendMainAdapter
import com.dalsalor.yiyuan.main.home.fragment.newGame.RecentUpdateFragment
import com.dalsalor.yiyuan.main.home.viewmodel.NewGameTopicVM
import com.norteria.yiyuan.R
import app.core.common.util.StringChecks
import tsch.stech.qtech.util.DimenUtils
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

class NewGameTopicFragment : BTBaseFragment() {
    /**
     * Assigned in onCreateView; getTabLayout checks isInitialized so callers can ask before the
     * view exists.
     */
    lateinit var mBinding: FragmentNewGameTopicBinding

    /**
     * Scoped to this fragment's own viewModelStore, so the view model lives as long as this
     * fragment.
     */
    private val viewModelLazy = createViewModelLazy(NewGameTopicVM::class, { viewModelStore })

    private val viewModel: NewGameTopicVM
        get() = viewModelLazy.value

    /**
     * Cleared and refilled on each successful tab load.
     */
    private val tabFragments = ArrayList<BTBaseFragment>()

    /**
     * Titles are added for every tab returned, in order, and are used to match tags and report
     * clicks.
     */
    private val titleArray = ArrayList<String>()

    /**
     * An empty string means no tab selection is waiting.
     */
    private var pendingTag: String = ""

    /**
     * Matches by prefix, and the first title that tagName starts with wins. For example, with
     * titles ["Update", "Test"], a tagName of "Test-5" selects index 1 without animation. Before
     * tabs load, the tag is stored instead.
     */
    fun selectTabByTag(tagName: String) {
        if (titleArray.isNullOrEmpty()) {
            pendingTag = tagName
            return
        }
        for (i in titleArray.indices) {
            if (tagName.startsWith(titleArray[i])) {
                if (mBinding.vp.currentItem != i) {
                    mBinding.vp.setCurrentItem(i, false)
                }
                return
            }
        }
    }

    fun initData() {
        loadTabs()
    }

    private fun loadTabs() {
        mBinding.viewLoading.visibility = View.VISIBLE
        // The observer is registered before the request, so the result reaches it, and it is tied
        // to the view lifecycle.
        viewModel.tabsLiveData.observe(viewLifecycleOwner, initTab())
        viewModel.requestNewGameTabs()
    }

    private fun initTab(): Observer<BaseDataModel<ArrayList<NewGameTabsBean>>> {
        return Observer { result ->
            if (result.isSuccess) {
                mBinding.viewLoading.visibility = View.GONE
                initFragment(result.data)
            } else {
                if (!StringChecks.isEmpty(result.message)) {
                    ToastUtil.show(result.message)
                }
                mBinding.viewLoading.showError()
                // The retry only repeats the request, because the observer already registered
                // still receives the new result.
                mBinding.viewLoading.setCallback {
                    mBinding.viewLoading.showLoading()
                    viewModel.requestNewGameTabs()
                }
            }
        }
    }

    private fun initFragment(list: ArrayList<NewGameTabsBean>) {
        mBinding.viewLoading.visibility = View.GONE
        tabFragments.clear()
        titleArray.clear()
        list.forEach {
            titleArray.add(it.tagName)
            // Child pages are only created while rootContainer is attached to a parent.
            if (mBinding.rootContainer.parent != null) {
                // tagType 1 gives a recent-update page with id, name and description. Type 2 gives
                // a test page, 3 an open-server page and 4 a reserve page. Any other value gives
                // an EmptyFragment.
                when (it.tagType) {
                    1 -> {
                        tabFragments.add(RecentUpdateFragment.newInstance(it.tagId,it.tagName,it.tagDesc))
                    }
                    2 -> {
                        tabFragments.add(RecentTestFragment.newInstance(it.tagDesc, true))
                    }
                    3 -> {
                        tabFragments.add(RecentOpenServerFragment.newInstance(it.tagDesc, true))
                    }
                    4 -> {
                        tabFragments.add(GameReserveFragment.newInstance(0,  it.tagDesc,1))
                    }
                    else -> {
                        tabFragments.add(EmptyFragment.newInstance())
                    }
                }
            }
        }
        mBinding.vp.adapter = RecommendMainAdapter(childFragmentManager, tabFragments, titleArray)
        // A limit equal to the page count keeps every page alive once created.
        mBinding.vp.offscreenPageLimit = tabFragments.size
        mBinding.tabLayout.setupWithViewPager(mBinding.vp)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Returns early when detached, because requireContext below throws without a
                // context.
                if (isDetached) {
                    return
                }
                tab?.customView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null || isDetached) {
                    return
                }
                tab.customView.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
                //上报新服tab点击事件
                if (tab.position < titleArray.size)
                    EventReporter.reportHomeNewGameTabClick(titleArray[tab.position])
            }
        })
        // Posted so the tabs' custom views exist before they are selected and styled. The first
        // tab gets a 14dp left margin and the others 8dp, and only the last gets a 17dp right
        // margin. With 3 tabs the left and right margins are (14,0), (8,0) and (8,17).
        mBinding.tabLayout.post {
            if (isDetached) {
                return@post
            }
            // requireContext is used throughout this block and would throw here.
            if (context == null) {
                return@post
            }
            mBinding.tabLayout.getTabAt(0)?.select()
            val layoutParams = mBinding.tabLayout.getTabAt(0)?.customView?.layoutParams
            if (layoutParams != null) {
                (mBinding.tabLayout.getTabAt(0)?.customView?.layoutParams as LinearLayout.LayoutParams).apply {
                    leftMargin = DimenUtils.dpToPx(14, requireContext())
                    rightMargin = 0
                    mBinding.tabLayout.getTabAt(0)?.customView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
                    mBinding.tabLayout.getTabAt(0)?.customView?.layoutParams = this
                }
                for (i in 1 until mBinding.tabLayout.tabCount) {
                    mBinding.tabLayout.getTabAt(i)!!.customView.background = ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
                    val layoutParams = mBinding.tabLayout.getTabAt(i)?.customView?.layoutParams
                    if (layoutParams != null) {
                        (layoutParams as LinearLayout.LayoutParams).apply {
                            leftMargin = DimenUtils.dpToPx(8, requireContext())
                            rightMargin = 0
                            if (i == mBinding.tabLayout.tabCount - 1) {
                                rightMargin = DimenUtils.dpToPx(17, requireContext())
                            }
                            mBinding.tabLayout.getTabAt(i)!!.customView.layoutParams = this
                        }
                    }
                }
                mBinding.tabLayout.invalidate()
            }
        }
        // Replays a tag requested before the tabs arrived after a 200 ms delay, then clears it so
        // it runs once.
        if (titleArray.size > 0 && StringChecks.isNotEmpty(pendingTag)) {
            mBinding.root.postDelayed({
                selectTabByTag(pendingTag)
                pendingTag = ""
            }, 200)
        }
    }

    /**
     * Returns null until onCreateView has created the binding.
     */
    fun getTabLayout() : TabLayout?{
        return if (::mBinding.isInitialized){
            mBinding.tabLayout
        }else{
            null
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNewGameTopicBinding.inflate(inflater, container, false)
        // Hand the container's parent to the intercept layout once attached
        mBinding.rootContainer.post {
            // Runs after a post so the view has been attached and has a parent to hand over.
            if (mBinding.rootContainer.parent != null) {
                mBinding.interceptLayout.setRoot(mBinding.rootContainer.parent as ViewGroup)
            }
        }
        // getInt returns 0 when "top" is absent, giving a zero-height top spacer.
        val topBarHeight = requireArguments().getInt("top")
        val layoutParams = mBinding.topBarHeight.layoutParams
        layoutParams.height = topBarHeight
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is tagged from the class and the tab name and id arguments before the base
        // class handles the view.
        ViewTagHelper.setTag(view, FragmentResolver.resolve(NewGameTopicFragment::class.java,requireArguments().getString("key_tab_name"),requireArguments().getString("key_tab_id")))
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Packs the top-bar height and the template's name and id into the arguments that
         * onCreateView and onViewCreated read.
         */
        fun newInstance(template: RecomTopResult.TemplateListBean, top: Int): NewGameTopicFragment {
            val fragment = NewGameTopicFragment()
            val bundle = Bundle().apply {
                putInt("top", top)
                putString("key_tab_name", template.name)
                putString("key_tab_id", template.id)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
