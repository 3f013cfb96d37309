/*
 * Hosts the home screen: a ViewPager2 of template pages fed by HomeFragmentAdapter and linked to a
 * TabLayout, plus helpers for the title bar, download tips, events and tracking. onViewCreated
 * wires the views, observers and listeners, then asks the view model for templates. Each collected
 * list is submitted to the adapter. Each page selection recomputes the float flag and the
 * second-floor status for that page. Every helper shares the one lazily inflated binding and is
 * built the first time initView or a callback touches it.
 */
package com.dalsalor.yiyuan.main.home_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.databinding.FragmentHomeBinding
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.home.view.second_floor.PreviewRefreshLayout
import com.dalsalor.yiyuan.main.home.view.second_floor.SecondFloor
import com.dalsalor.yiyuan.main.home.view.second_floor.SecondFloorStatus
import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeFragmentAdapter
import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeTemplateType
import com.dalsalor.yiyuan.main.home_fragment.helper.HomeDownloadTipManager
import com.dalsalor.yiyuan.main.home_fragment.helper.HomeEventBusHelper
import com.dalsalor.yiyuan.main.home_fragment.helper.HomeTitleBarStyleHelper
import com.dalsalor.yiyuan.main.home_fragment.helper.HomeTrackHelper
import com.dalsalor.yiyuan.main.home_fragment.helper.TabConfigurationStrategy
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.manager.HomeStyleConfigManager
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.LoopTaskManager
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import prefs.PrefKeys
import refresh.Refreshable

/**
 * 首页 Fragment
 * 包含顶部标签栏和底部内容 ViewPager
 */
class HomeFragment : Fragment() {

    companion object {
        fun create(): HomeFragment = HomeFragment()
    }

    /**
     * Fragment-scoped view model whose templates are both collected as a flow and read
     * synchronously through .value by the page and scroll logic below.
     */
    private val viewModel: HomeFragmentViewModel by viewModels()

    /**
     * Stays null until the first page selection builds it, so until then isSecondFloorShowing
     * returns false and dismissSecondFloor does nothing.
     */
    private var secondFloor: SecondFloor? = null

    /**
     * Inflated once, on first access, with the fragment's own layoutInflater; onCreateView returns
     * its root and every helper receives this same instance.
     */
    private val binding: FragmentHomeBinding by lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    private val fragmentAdapter: HomeFragmentAdapter by lazy { HomeFragmentAdapter(this) }

    val bannerLoopHelper: BannerLoopHelper by lazy {
        // Runs on the fragment's lifecycleScope with a 5000 ms interval between steps.
        BannerLoopHelper(lifecycleScope).apply { setInterval(5000L) }
    }

    private val titleBarStyleHelper: HomeTitleBarStyleHelper by lazy {
        HomeTitleBarStyleHelper(this, viewModel, binding)
    }

    private val downloadTipManager: HomeDownloadTipManager by lazy {
        HomeDownloadTipManager(this, binding)
    }

    private val eventBusHelper: HomeEventBusHelper by lazy {
        HomeEventBusHelper(this, binding)
    }

    private val trackHelper: HomeTrackHelper by lazy {
        HomeTrackHelper(this, binding)
    }

    /**
     * Handed to TabLayoutMediator in initViewPager, so first access also builds the adapter and
     * trackHelper.
     */
    val tabConfigurationStrategy: TabConfigurationStrategy by lazy {
        TabConfigurationStrategy(fragmentAdapter, trackHelper)
    }

    fun getRefreshLayout(): PreviewRefreshLayout = binding.refreshLayout

    /**
     * Reads the measured height, so it is 0 until clTop has been laid out.
     */
    fun getTabBarHeight(): Int = binding.clTop.height

    fun isSecondFloorShowing(): Boolean = secondFloor?.isTwoLevel ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView attaches the adapter and tab mediator first, so lists submitted later fill both
        // pager and tabs; getTemplate runs last, after the collector exists.
        initView()
        initObserver()
        initListeners()

        // 加载首页模板数据
        viewModel.getTemplate()
    }

    private fun initListeners() {
        binding.ivSearch.setOnClickListener {
            SearchActivity.start(activity)
            GGSMD.trackEvent("home_search_button_click_count", "首页-搜索入口-点击数")
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateFloatData(position)
                updateSecondFloorByPosition(position)
            }
        })

        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
    }

    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.yyRepeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest abandons work on an older list once a newer one arrives.
                viewModel.templates.collectLatest { templates ->
                    fragmentAdapter.submitList(templates)
                }
            }
        }

        InitDataManager.getHomeStyleLiveData().observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                HomeStyleConfigManager.getInstance().applyGrayscale(binding.root)
            }
        }

        // Bound to the view lifecycle: resuming restarts the shared loop and lets the view model
        // react to a user change, pausing stops the loop.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                LoopTaskManager.getInstance().resume()
                LoopTaskManager.getInstance().startLoop()
                viewModel.onUserChanged()
            }

            override fun onPause(owner: LifecycleOwner) {
                LoopTaskManager.getInstance().pause()
                LoopTaskManager.getInstance().stopLoop()
            }
        })
    }

    private fun initViewPager() {
        binding.viewPager.adapter = fragmentAdapter
        // Keeps up to five pages on each side of the current one alive, which lets getFragmentAt
        // find neighbouring fragments.
        binding.viewPager.offscreenPageLimit = 5

        TabLayoutMediator(binding.tabLayout, binding.viewPager, tabConfigurationStrategy).attach()
    }

    private fun updateFloatData(position: Int) {
        val data = viewModel.templates.value.getOrNull(position) ?: return
        // The float shows only on the first RECOMMEND template, and only if its homePage is 1.
        // Example: with [RANK, RECOMMEND(homePage=1)], position 1 gives true and position 0 gives
        // false. A false result also clears PrefKeys.showHomeFloat, while true leaves that
        // preference untouched.
        val recommendPosition = viewModel.templates.value.indexOfFirst {
            it.linkType == HomeTemplateType.RECOMMEND.type
        }
        val isTemplateFloatShow = data.homePage == 1 && position == recommendPosition
        if (!isTemplateFloatShow) {
            PrefKeys.showHomeFloat = false
        }
        ClassifyEvent.instance.setShowHomePagerFloatData(isTemplateFloatShow)
    }

    fun updateTitleBarStyle(position: Int) {
        titleBarStyleHelper.onContentScrolled(position)
    }

    fun dismissSecondFloor() {
        secondFloor?.closeSecondFloor()
    }

    private fun updateSecondFloorByPosition(position: Int) {
        // If the page fragment does not exist yet, the method returns and the second floor keeps
        // its previous status.
        val currentFragment = fragmentAdapter.getFragmentAt(position) ?: return
        val template: RecomTopResult.TemplateListBean? = viewModel.templates.value.getOrNull(position)

        // A non-empty secondFloorUrl takes precedence. Example: a Refreshable page whose template
        // has a URL gets Available, and the same page without a URL gets Refresh.
        val floorStyle = when {
            template != null && !template.secondFloorUrl.isNullOrEmpty() -> {
                SecondFloorStatus.Available(template.secondFloorUrl, template.secondFloorTitleImg)
            }
            currentFragment is Refreshable -> SecondFloorStatus.Refresh
            else -> SecondFloorStatus.None
        }

        // One SecondFloor instance is reused for all pages; only its status changes.
        val floor = secondFloor ?: SecondFloor(binding) { onSecondFloorRefresh() }
        floor.updateStatus(floorStyle)
        secondFloor = floor
    }

    private fun onSecondFloorRefresh() {
        // Resolves the page at refresh time from currentItem, so the refresh goes to whichever
        // page is showing when it fires.
        val currentFragment = fragmentAdapter.getFragmentAt(binding.viewPager.currentItem) ?: return
        if (currentFragment is Refreshable) {
            currentFragment.onRefresh()
            GGSMD.secondFloorRefresh("首页")
        }
    }

    fun scrollToTag(tagName: String) {
        val templates = viewModel.templates.value
        // The target is the first RANK template whatever tagName holds. tagName is only forwarded
        // to that page, and if no RANK template exists nothing happens.
        val position = templates.indexOfFirst {
            HomeTemplateType.fromType(it.linkType) == HomeTemplateType.RANK
        }
        val target = templates.getOrNull(position)
        if (position != -1 && target != null) {
            if (position != binding.viewPager.currentItem) {
                binding.viewPager.setCurrentItem(position, false)
            }
            // The tag switch is posted 500 ms later on the pager, after the page change requested
            // without animation.
            binding.viewPager.postDelayed({
                viewModel.notifyChildRankFragmentSwitchToTag(target.id, tagName)
            }, 500L)
        }
    }

    fun initView() {
        adjustTopMargin()
        initViewPager()
        // The search entry is shown only when the searchBox switch equals 1.
        binding.ivSearch.visibility =
            if (InitDataManager.getFunctionSwitch().searchBox == 1) View.VISIBLE else View.GONE
        titleBarStyleHelper.reset()
        eventBusHelper.register()
        downloadTipManager.init()
        trackHelper.init()
    }

    private fun adjustTopMargin() {
        // Skips silently when the params carry no margins or the fragment has no activity.
        // Otherwise it pushes the tab group below the status bar and reassigns the params so the
        // new margin takes effect.
        val layoutParams = binding.tabGroup.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val context = activity ?: return
        layoutParams.topMargin = BTApp.getStatusBarHeight(context)
        binding.tabGroup.layoutParams = layoutParams
    }
}
