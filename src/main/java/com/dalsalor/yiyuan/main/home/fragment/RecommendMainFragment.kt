/*
 * Hosts the home screen's top tab strip and the ViewPager of tab pages, building one child
 * fragment per template entry that RecommendVM.topResult delivers. handleTopResult rebuilds the
 * parallel fragments and tabTitles lists that RecommendPageAdapter reads, then initTabItems swaps
 * in image tabs and arms the new-game guide. Header alpha, status bar font colour and tab colours
 * follow pager scrolling, the CHANGE_RECOMMEND_TOP_COLOR event and handleBanner's background
 * image, and all three paths end in applyHeaderAlpha. Exposure reporting, the second-floor
 * pull-down and the floating download tip share the position fields kept here.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dalsalor.common.view.download.HomeDownTipView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.TopicColorEvent
import com.dalsalor.yiyuan.bean.splash.ScreenTemplateInfo
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBinding
import com.dalsalor.yiyuan.help.NewGameModuleGuide
import com.dalsalor.yiyuan.main.chat.helper.BannerLoopHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.EmptyFragment
import com.dalsalor.yiyuan.main.home.adapter.RecommendPageAdapter
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.main.home.view.second_floor.SecondFloor
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.manager.HomeStyleConfigManager
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.utils.SpUtils
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.main.home.view.second_floor.SecondFloorStatus
import app.core.main.ui.home.card.RefreshCallback
import tsch.stech.qtech.for_.recommend.card.TemplateIndexRegistry
import com.dalsalor.yiyuan.main.home.helper.HomeResumeManager
import tsch.stech.qtech.util.LogUtils
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.StatusBarUtil
import app.core.main.utils.StringUtils
import com.dalsalor.yiyuan.manager.UserManager
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class RecommendMainFragment : BTBaseFragment() {

    /**
     * Scoped to this fragment through viewModels, so the tab data and guide status survive
     * configuration changes but are not shared with other fragments.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<RecommendVM>()
    /**
     * Index i here, tabTitles[i], tab i and templateList[i] are meant to describe the same page;
     * the adapter receives these list objects and reads them after each notifyDataSetChanged.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()

    /**
     * Only the first template with linkType "0" gets the isFirstRecommend flag; handleTopResult
     * resets this to true before each rebuild and clears it after that first RecommendFragment.
     */
    private var isFirstRecommendTab = true
    /**
     * Both are filled from "9" entries while tabs are built; a non-empty roomCode makes
     * setTabTouchListeners leave tab 0 without a click-report listener.
     */
    private var roomCodeIndex = -1
    private var roomCode = ""

    /**
     * Starts at 1, the same value refreshOnUserLoginState stores for a logged-out user, so a first
     * check while logged out does not trigger a reload.
     */
    private var gioUserType: Int? = 1
    /**
     * Last settled pager page; onPageScrolled interpolates away from it, and the activity-resume
     * observer restores the pager to it.
     */
    private var currentTab = 0
    private var scrollRatio = 0f
    /**
     * Stays -1 until a tab is selected, and exposureBrowse reports nothing while it is -1.
     */
    private var topTabPosition = -1
    private var lastSelectedPosition = 0
    internal lateinit var binding: FragmentRecommendMainBinding
    @get:JvmName("secondFloorLazy")
    private val secondFloor by lazy { SecondFloor(binding) { onRefresh() } }
    @get:JvmName("bannerLoopHelperLazy")
    private val bannerLoopHelper by lazy {
        BannerLoopHelper(lifecycleScope).apply {
            setInterval(5000L)
        }
    }
    /**
     * Set only by the guideShowStatus observer and cleared once the guide is shown or cannot be;
     * onTabSelected tries the guide only while it is true.
     */
    private var tabGuideAllowed = false

    /**
     * The first tab selection after creation clears this flag instead of reporting an exposure;
     * later selections report through exposureBrowse.
     */
    private var tabScrollEnabled = true

    /**
     * While true, the next selection of a "9" page returns before updateHomePagerFloat and clears
     * the flag.
     */
    private var skipTabSelect = false
    private var pagerAdapter: RecommendPageAdapter? = null
    private var templateList: List<RecomTopResult.TemplateListBean>? = null
    /**
     * Caches which colour pair the tabs have (0 none yet, 1 dark, 2 light) so updateStatusBarStyle
     * resets tab colours only when the style flips.
     */
    private var tabColorStyle = 0
    /**
     * Height of the tab bar, read after layout; until then it is 0 and the alpha divisors use the
     * full 300 dp.
     */
    private var tabColorStyleHeight: Int = 0
    /**
     * Gate for changeColor; onPageSelected turns it off on "7" pages, and the banner and
     * first-page setup turn it back on.
     */
    private var colorChangeEnabled = false

    /**
     * When true, the next exposureBrowse call clears it instead of reporting.
     */
    private var skipFirstExposure = false
    /**
     * Bottom-navigation index received over EventBus; template exposures are reported only while
     * it is 0.
     */
    private var mainPagerSelectIndex = 0
    /**
     * True only when handleBanner finds a home "0" template whose itemStatus is 1; it decides
     * whether the first recommend page shows the banner background.
     */
    internal var topColorEnabled = false
    /**
     * Remembered from onTipPositioned so restoreFloatingView can re-add the tip after a guide or
     * hide has detached it.
     */
    private var floatingView: View? = null
    private var floatingLayoutParams: ViewGroup.MarginLayoutParams? = null
    private val tipViewCallback: HomeDownTipView.ShowTipCallBack = object : HomeDownTipView.ShowTipCallBack {
        override fun onClick() {
            EventReporter.reportHomeDownTipClick("首页")
        }

        // Removes the tip from this fragment's root; the saved view and params stay, so
        // restoreFloatingView can put it back later.
        override fun onTipHide(view: View) {
            (binding.root as ViewGroup).removeView(view)
        }

        // Removing and re-adding appends the tip as the root's last child, so it draws above the
        // other children; it is added only when it no longer has a parent, because removeView on
        // the root does not detach it from another parent.
        override fun onTipPositioned(view: View, layoutParams: ViewGroup.MarginLayoutParams) {
            floatingView = view
            floatingLayoutParams = layoutParams
            val root = binding.root as ViewGroup
            root.removeView(view)
            if (view.parent == null) {
                root.addView(view, layoutParams)
            }
        }

        // Always reports the tip as enabled.
        override fun isEnabled(): Boolean {
            return true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before initView and initData because both read binding straight away;
        // tabGuideAllowed is cleared afterwards so the guide waits for the guide-status observer.
        binding = FragmentRecommendMainBinding.inflate(inflater, container, false)
        initView()
        initData()
        tabGuideAllowed = false

        return binding.root
    }

    /**
     * hidden is passed through to setBannerPlaying on every RecommendFragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshFragmentsStyle(hidden)
    }

    override fun onPause() {
        super.onPause()
        // Saves the settled page so the activity-resume observer can restore it with
        // setCurrentItem.
        currentTab = binding.pager.currentItem
    }

    override fun onResume() {
        super.onResume()
        // The exposure and page-view count are reported only when isRealResume() holds, while the
        // resume manager is told on every resume.
        HomeResumeManager.getInstance().onResume()
        if (isRealResume()) {
            exposureBrowse()
            // 记录首页浏览数量
            EventReporter.reportEvent("home_pageview_count", "首页浏览量")
        }
    }

    fun initData() {
        // Observing before loadTabData means the result of that load reaches handleTopResult while
        // the view lifecycle is active.
        getViewModel().topResult.observe(viewLifecycleOwner, observeTopResult())
        getViewModel().loadTabData()
        loadGioUserType()
        observeLifecycle()
        initNavigator()
        observeInitData()
    }

    private fun observeInitData() {
        // One-shot observer: it removes itself on the first value and applies grayscale to the
        // whole root only when that value is true.
        InitDataManager.getHomeStyleLiveData().observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    InitDataManager.getHomeStyleLiveData().removeObserver(this)
                    if (value) {
                        HomeStyleConfigManager.getInstance().applyGrayscale(binding.root)
                    }
                }
            }
        )
    }

    private fun initNavigator() {
        // Each top-data emission from NavigatorHelper decides again whether the home banner
        // background is shown.
        NavigatorHelper
            .getInstance()
            .getRecomTopData()
            .observe(viewLifecycleOwner) { result -> handleBanner(result) }
    }

    private fun updateSearchVisibility() {
        // The search icon is shown only when the searchBox switch equals 1; any other value hides
        // it and removes it from layout.
        val visibility = if (InitDataManager.getFunctionSwitch().searchBox == 1) View.VISIBLE else View.GONE
        binding.ivSearch.visibility = visibility
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        // 状态栏适配
        (binding.statusBarView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = BTApp.getStatusBarHeight(requireContext())
            binding.statusBarView.layoutParams = params
        }

        pagerAdapter = RecommendPageAdapter(childFragmentManager, fragments, tabTitles)

        // Posted because the height is 0 before the first layout pass; the stored height is then
        // subtracted from the 300 dp alpha range.
        binding.tabBar.post {
            tabColorStyleHeight = binding.tabBar.height
        }

        binding.ivSearch.setOnClickListener {
            SearchActivity.start(activity)
            EventReporter.reportEvent("home_search_button_click_count", "首页-搜索入口-点击数")
        }

        binding.pager.adapter = pagerAdapter
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // Only the idle state counts: once a swipe settles, the header alpha is recomputed for
            // the page that actually won.
            override fun onPageScrollStateChanged(state: Int) {
                val currentItem = binding.pager.currentItem
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    return
                }
                val list = templateList
                if (list.isNullOrEmpty()) {
                    return
                }
                // These linkTypes are the ones handleTopResult turns into pages
                // (RecommendFragment, TopicFullRootFragment, WebFragment, RankFragment,
                // GameReserveFragment, NewGameTopicFragment), so their alpha follows scroll state;
                // any other type gets a fully opaque header.
                val alpha = when (list[currentItem].linkType) {
                    "1", "3", "0", "20", "7", "18" -> getHeaderAlpha(currentItem)
                    else -> 1f
                }
                applyHeaderAlpha(alpha, isTabGuideEligible(currentItem))
                currentTab = currentItem
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Nothing to blend when the page is exactly settled or when dragging past the last
                // page.
                if (positionOffset == 0f || position == fragments.size - 1) {
                    return
                }
                // 滑向的目标页
                val start =
                    if (position == currentTab) {
                        position + 1
                    } else {
                        position
                    }

                val startStyle = getHeaderAlpha(currentTab)
                val endStyle = getHeaderAlpha(start)
                // Pages with equal header alpha need no blending, so both stay as they are.
                if (startStyle == endStyle) {
                    return
                }
                var offset = positionOffset
                // ViewPager reports the offset from the left page, so for a leftward swipe it is
                // flipped to measure progress away from the current page; from currentTab 2 toward
                // 1 with offset 0.7, progress is 0.3.
                if (start < currentTab) {// 滑动到左边
                    offset = 1 - positionOffset
                }
                // Linear blend from startStyle to endStyle; start 0, end 1 at progress 0.4 gives
                // 0.4, and start 1, end 0.2 at 0.5 gives 0.6.
                val newAlpha = if (startStyle < endStyle) {
                    (endStyle - startStyle) * offset + startStyle
                } else {
                    startStyle - (startStyle - endStyle) * offset
                }
                // The dark-style check uses the left page of the pair, not the target page.
                applyHeaderAlpha(newAlpha, isTabGuideEligible(position))
            }

            override fun onPageSelected(position: Int) {
                templateList?.let { list ->
                    colorChangeEnabled = "7" != list[position].linkType
                    // A "9" page does not update lastSelectedPosition and may be swallowed once by
                    // skipTabSelect; every other page records its position.
                    if ("9" == list[position].linkType) {
                        if (skipTabSelect) {
                            skipTabSelect = false
                            return
                        }
                    } else {
                        lastSelectedPosition = position
                    }
                    updateHomePagerFloat(position)
                }
                // Runs even when templateList is null, so the second floor always follows the
                // newly selected page.
                updateSecondFloor(position)
            }

            /**
             * 根据页面类型与滚动距离计算头部透明度，同时切换占位背景
             */
            fun getHeaderAlpha(position: Int): Float {
                // Clamped because onPageScrolled can ask for position + 1 past the end.
                val index = position.coerceAtMost(fragments.size - 1)
                val fragment = fragments[index]
                if (fragment is RecommendFragment
                    && fragment.requireArguments().getBoolean("isFirstRecommend")
                    && topColorEnabled
                ) {
                    setPlaceholderVisible(true)
                } else {
                    setPlaceholderVisible(false)
                }
                // NewGameTopicFragment, RankFragment and GameReserveFragment keep 0, and the
                // forced dark style from isTabGuideEligible covers their status bar.
                var alpha = 0f
                if (fragment is TopicFullRootFragment) {
                    // Scroll offset divided by 300 dp minus the tab bar height, capped at 1; at
                    // density 3 with a 120 px tab bar, an offset of 390 px gives 390 / (900 − 120)
                    // = 0.5.
                    alpha = minOf(
                        1f,
                        fragment.getScrollOffset().toFloat() / (DimenUtils.dpToPx(300, BTApp.getInstances()) - tabColorStyleHeight)
                    )
                } else if (fragment is WebFragment) {
                    alpha = minOf(
                        1f,
                        fragment.scrollOffset.toFloat() / (DimenUtils.dpToPx(300, BTApp.getContext()) - tabColorStyleHeight)
                    )
                } else if (fragment is RecommendFragment
                    && topColorEnabled
                    && fragment.requireArguments().getBoolean("isFirstRecommend")
                ) {
                    alpha = minOf(
                        1f,
                        fragment.getScrollOffset().toFloat() / (DimenUtils.dpToPx(300, BTApp.getContext()) - tabColorStyleHeight)
                    )
                } else if (fragment is RecommendFragment
                    && fragment.requireArguments().getBoolean("isFirstRecommend")
                ) {
                    alpha = minOf(
                        1f,
                        fragment.getScrollOffset().toFloat() / (DimenUtils.dpToPx(300, BTApp.getContext()) - tabColorStyleHeight)
                    )
                } else if (fragment !is NewGameTopicFragment
                    && fragment !is RankFragment
                    && fragment !is GameReserveFragment
                ) {
                    alpha = 1f
                }
                return alpha
            }
        })
        // Binding tabs to the pager builds the tabs from the adapter's titles, so the tab count
        // follows fragments after each notifyDataSetChanged.
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding
            .tabLayout
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Selected tabs scale to 1.45 over 200 ms, and onTabUnselected scales them
                    // back.
                    animateTab(tab, true)
                    topTabPosition = tab.position
                    if (tabScrollEnabled) {
                        tabScrollEnabled = false
                    } else {
                        exposureBrowse()
                    }
                    // The guide is attempted only after the guide-status observer has allowed it;
                    // tryShowTabGuide re-checks the stored flag.
                    if (tabGuideAllowed) {
                        tryShowTabGuide(tab, tab.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    animateTab(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })

        binding.tipView.setShowTipCallBack(tipViewCallback)
        updateSearchVisibility()
    }

    /**
     * Walks the tabs in step with result.templateList: entries with an img get an ImageView in
     * place of their text, entries without one lose any earlier image and show text again.
     */
    private fun initTabItems(result: RecomTopResult) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val bean = result.templateList[i] ?: continue
            if (bean.img.isNotEmpty()) {
                if (tab != null) {
                    // Child index 2 is where an earlier call added the image, so a tab with more
                    // than two children reuses it instead of adding another.
                    val img = if (tab.view.childCount > 2) {
                        tab.view.getChildAt(2) as? ImageView
                    } else {
                        tab.view.gravity = Gravity.CENTER

                        // New images are 20 dp tall with wrap-content width, and the tab content
                        // is centred around them.
                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(context, 20)
                        )
                        ImageView(context).apply {
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            tab.view.addView(this, layoutParams)
                            tab.view.postInvalidate()
                        }
                    }
                    // The text is hidden because the tab title for image entries is empty (see
                    // handleTopResult), and the image takes its place.
                    tab.view.textView.visibility = View.GONE
                    if (null != img) {
                        Glide
                            .with(requireContext())
                            .load(bean.img)
                            .placeholder(R.drawable.ic_loading)
                            .error(R.drawable.ic_loading)
                            .into(img)
                    }
                }
            } else {// 没有角标样式-拿掉图片视图
                if (tab != null && tab.view.childCount > 2) {
                    val img = tab.view.getChildAt(2)
                    if (img is ImageView) {
                        tab.view.removeView(img)
                        tab.view.textView.visibility = View.VISIBLE
                        tab.view.postInvalidate()
                    }
                }
            }
            // 新游引导未展示过时，监听是否需要展示
            if (!isNewGameGuideShown() && "20" == bean.linkType) {
                if (binding.tabLayout.tabCount < i) {
                    return
                }
                // Clearing earlier observers first keeps repeated tab loads from stacking several
                // guide observers on the same LiveData.
                getViewModel().guideShowStatus.removeObservers(viewLifecycleOwner)
                getViewModel()
                    .guideShowStatus
                    .observe(viewLifecycleOwner) { show ->
                        tabGuideAllowed = show
                        // When the guide may show and the home tab is in front, the floating tip
                        // is detached and the new-game tab is selected, which leads onTabSelected
                        // into tryShowTabGuide.
                        if (AppState.isHomeTabSelected && show) {
                            floatingView?.let { tipViewCallback.onTipHide(it) }
                            // Delayed 50 ms, and the home-tab check is repeated because the user
                            // may leave the home tab in that time.
                            binding.tabLayout.postDelayed({
                                if (AppState.isHomeTabSelected && tab != null) {
                                    tab.select()
                                }
                            }, 50L)
                        } else {
                            tabGuideAllowed = false
                        }
                    }
                getViewModel().loadGuideShowStatus()
            }
        }
    }

    /**
     * 处理上面背景图片
     * @param result
     */
    private fun handleBanner(result: RecomTopResult?) {
        // Reset first so a result without an enabled home item turns the banner background off.
        topColorEnabled = false
        if (null != result && (null != result.templateList && result.templateList.size > 0)) {
            // 首页的第一个tab
            var homeHomeItemConf: RecomTopResult.HomeItemConfBean? = null
            // Takes the first template that is both the home page and linkType "0"; later matches
            // are ignored.
            for (it in result.templateList) {
                if (1 == it.homePage && "0" == it.linkType) {
                    homeHomeItemConf = it.homeItemConf
                    break
                }
            }
            if (null != homeHomeItemConf) {
                if (1 == homeHomeItemConf.itemStatus) {
                    topColorEnabled = true
                    colorChangeEnabled = true
                }
                if (1 == homeHomeItemConf.itemStatus) {
                    Glide.with(this)
                        .asBitmap()
                        .load(homeHomeItemConf.bannerBackgroundImg)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The background is set 200 ms later while the placeholder and a
                                // zero alpha apply at once, so the banner background becomes
                                // visible and the header is transparent.
                                binding.backgroundView.postDelayed({
                                    setBannerBackground(this@RecommendMainFragment, resource)
                                }, 200L)
                                setPlaceholderVisible(true)
                                applyHeaderAlpha(0.0f, false)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) = Unit
                        })
                }
            }
        }
    }

    /**
     * Crops the top 80 dp strip of the downloaded image as the header background; an image shorter
     * than that strip is skipped and the old background stays.
     */
    private fun setBannerBackground(fragment: RecommendMainFragment, resource: Bitmap) {
        val bannerHeight = DimenUtils.dpToPx(80, fragment.requireActivity())
        if (resource.height < bannerHeight) {
            return
        }
        val bitmap = Bitmap.createBitmap(
            resource,
            0,
            0,
            resource.width,
            bannerHeight
        )
        bitmap.config = Bitmap.Config.ARGB_8888
        fragment.binding.backgroundView.background = BitmapDrawable(bitmap)
    }

    /**
     * 根据用户登录状态变化刷新首页数据
     */
    private fun refreshOnUserLoginState() {
        // Reloads tabs only when the user type changes: logged-out maps to 1, so going from
        // logged-out (1) to a user whose gioUserType is 2 reloads, while resuming with the same
        // type does nothing.
        var refreshHome = true
        if (null == UserManager.instance.userData) {// 未登录
            if (gioUserType != 1) {
                gioUserType = 1
            } else {
                refreshHome = false
            }
        } else {
            val userData = UserManager.instance.userData
            if (null != userData && gioUserType != userData.gioUserType) {
                gioUserType = userData.gioUserType
            } else {
                refreshHome = false
            }
        }
        if (refreshHome) {
            getViewModel().loadTabData()
        }
    }

    /**
     * Only pages that implement RefreshCallback react; other pages ignore the second-floor
     * refresh.
     */
    private fun onRefresh() {
        (fragments.getOrNull(binding.pager.currentItem) as? RefreshCallback)?.onRefresh()
    }

    private fun loadGioUserType() {
        val userData = UserManager.instance.userData
        if (null != userData) {
            gioUserType = userData.gioUserType
        }
    }

    fun observeTopResult(): Observer<RecomTopResult> {
        return Observer<RecomTopResult> {
            handleTopResult(it)
        }
    }

    private fun handleTopResult(topResult: RecomTopResult) {
        // Tab bar height is captured before the rebuild and passed to RecommendFragment,
        // RankFragment, GameReserveFragment and NewGameTopicFragment.
        val height = binding.tabBar.height
        val code = topResult.code
        // Code -1 shows a generic system error toast and any other non-zero code shows the server
        // message; in both cases the existing tabs stay.
        if (code == -1) {
            showToast_("系统错误")
            return
        }
        if (code != 0) {
            showToast_(topResult.message)
            return
        }
        // 重置所有tab的文字样式
        for (i in 0 until binding.tabLayout.tabCount) {
            val tabView = binding.tabLayout.getTabAt(i)?.view ?: continue
            tabView.textView.typeface = null
            tabView.textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabView.setPadding(
                DimenUtils.dpToPx(10, requireContext()),
                tabView.paddingTop,
                DimenUtils.dpToPx(10, requireContext()),
                tabView.paddingBottom
            )
            tabView.clearAnimation()
        }
        templateList = topResult.templateList
        // Saving runs on the IO dispatcher in GlobalScope, so it is not cancelled when this
        // fragment's lifecycle ends.
        GlobalScope.launch(Dispatchers.IO) {
            getViewModel().saveTopResult(topResult)
        }
        if (topResult.templateList.size > 0) {
            // The registry receives ids in server order, taken before the room entry is removed
            // below.
            TemplateIndexRegistry.updateTemplateIndex(topResult.templateList.map { bean -> bean.id }.toMutableList())
        }
        // Both lists are emptied and the adapter notified before tabs are removed, so the pager
        // never shows pages for the old titles.
        fragments.clear()
        tabTitles.clear()
        pagerAdapter?.notifyDataSetChanged()
        binding.tabLayout.removeAllTabs()
        isFirstRecommendTab = true
        // The first "9" entry is taken out of the template list before tabs are built; only
        // further "9" entries reach the EmptyFragment branch below.
        val roomBean = topResult.templateList.firstOrNull { bean -> "9" == bean.linkType }
        if (roomBean != null) {
            topResult.templateList.remove(roomBean)
        }
        var homeIndex = -1
        for (bean in topResult.templateList) {
            // Image tabs get an empty title, which is also how updateStatusBarStyle tells text
            // tabs from image tabs.
            tabTitles.add(if (TextUtils.isEmpty(bean.img)) bean.name else "")
            when (bean.linkType) {
                "0" -> {
                    val fragment = RecommendFragment.newInstance(bean, height, isFirstRecommendTab)
                    fragment.setBannerLoopHelper(getBannerLoopHelper())
                    fragments.add(fragment)
                    isFirstRecommendTab = false
                }
                "1" -> fragments.add(TopicFullRootFragment.newInstance(bean))
                "3" -> {
                    val data = TrackData.newHomeTracker().track("H5").withTabTitle(bean.name).withTabId(bean.id)
                    fragments.add(WebFragment.newInstance(bean.jumpurl, data))
                }
                "7" -> fragments.add(RankFragment.newInstance(bean, height))
                "9" -> fragments.add(EmptyFragment())
                "18" -> fragments.add(GameReserveFragment.newInstance(height))
                "20" -> {
                    TrackStackHelper.addScreenTemplate(ScreenTemplateInfo(bean.id, bean.name))
                    fragments.add(NewGameTopicFragment.newInstance(bean, height))
                }
            }
            // The first template with homePage 1 becomes the start page; indexOf is taken in the
            // list after the room entry was removed.
            if (homeIndex == -1 && bean.homePage == 1) {
                homeIndex = topResult.templateList.indexOf(bean)
            }
            if ("9" == bean.linkType) {
                roomCode = bean.roomCode
                roomCodeIndex = topResult.templateList.indexOf(bean)
            }
        }
        pagerAdapter?.notifyDataSetChanged()
        initTabItems(topResult)
        // Without a home template the pager starts on the first tab, and the pager moves only if
        // that tab exists.
        if (homeIndex == -1) {
            homeIndex = 0
        }
        if (binding.tabLayout.getTabAt(homeIndex) != null) {
            binding.pager.currentItem = homeIndex
            currentTab = homeIndex
        }
        // The first page decides the initial header: a banner-coloured recommend page starts
        // transparent with light status text, the plain first recommend page and the new-game or
        // rank pages start transparent but forced dark, web and topic pages start transparent and
        // colour-tracked, and everything else starts opaque.
        val first = fragments.getOrNull(0) ?: return
        if (first !is WebFragment && first !is TopicFullRootFragment) {
            if (first is RecommendFragment && topColorEnabled) {
                applyHeaderAlpha(0f, false)
            } else if (first is RecommendFragment && first.requireArguments().getBoolean("isFirstRecommend")) {
                colorChangeEnabled = true
                applyHeaderAlpha(0f, true)
            } else if (first !is NewGameTopicFragment && first !is RankFragment) {
                applyHeaderAlpha(1f, false)
            } else {
                colorChangeEnabled = true
                applyHeaderAlpha(0f, true)
            }
        } else {
            colorChangeEnabled = true
            applyHeaderAlpha(0f, false)
        }
        updateHomePagerFloat(binding.pager.currentItem)
        // Click-report listeners attach 200 ms later, after the rebuilt tab views exist.
        postTabTouchListeners()
        if (templateList != null) {
            exposureBrowse()
        }
        // Each refreshable page is handed the shared refresh layout once the data has loaded.
        for (fragment in fragments) {
            if (fragment is RefreshCallback) {
                fragment.onDataLoaded(binding.refreshLayout)
            }
        }
        updateSecondFloor(homeIndex)
    }

    /**
     * Returns early when the typeface already has the wanted weight; the typeface is set to null
     * first so the new default style replaces the old one.
     */
    private fun updateTabTextBold(text: TextView, b: Boolean) {
        if (text.typeface.isBold && b) {
            return
        }
        if (text.typeface.isBold.not() && b.not()) {
            return
        }
        text.typeface = null
        text.typeface = Typeface.defaultFromStyle(if (b) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Ratios above 0.25 switch to dark status bar text, a black search icon and dark tab colours;
     * for example 0.19 keeps white text and 0.5 turns it dark.
     */
    fun updateStatusBarStyle(scrollRatio: Float) {// scrollRatio 0.0~1.0
        val dark = scrollRatio > 0.25f
        StatusBarUtil.setDarkFont(requireActivity(), dark)//true黑字，false白字
        binding.ivSearch.imageTintList = ColorStateList.valueOf(if (dark) Color.BLACK else Color.WHITE)

        // Other screens listening on top_tab_theme_style receive the same dark flag.
        EventBus.getDefault().post(dark, "top_tab_theme_style")
        if (dark) {
            if (tabColorStyle != 1) {
                binding.tabLayout.setTabTextColors(
                    ResExpFun.getColor(R.color.color_FF5E5F66),
                    ResExpFun.getColor(R.color.color_FF17171A)
                )
                tabColorStyle = 1
            }
        } else {
            if (tabColorStyle != 2) {
                binding.tabLayout.setTabTextColors(
                    ResExpFun.getColor(R.color.color_b3ffffff),
                    ResExpFun.getColor(R.color.white)
                )
                tabColorStyle = 2
            }
        }

        // 只处理文字样式的tab
        for (i in tabTitles.indices) {
            if (StringUtils.isNotEmpty(tabTitles[i])) {
                val tab = binding.tabLayout.getTabAt(i)
                val isSelect = tab != null && binding.pager.currentItem == tab.position
                tab?.view?.textView?.let { updateTabTextBold(it, isSelect) }
            }
        }
    }

    /**
     * The plain header and the banner background are never visible together; one is shown and the
     * other gone.
     */
    private fun setPlaceholderVisible(placeholder: Boolean) {
        if (placeholder) {
            binding.headerView.visibility = View.GONE
            binding.backgroundView.visibility = View.VISIBLE
        } else {
            binding.headerView.visibility = View.VISIBLE
            binding.backgroundView.visibility = View.GONE
        }
    }

    /**
     * A template with a secondFloorUrl wins, then a RefreshCallback page gets plain
     * pull-to-refresh, otherwise the second floor is disabled.
     */
    private fun updateSecondFloor(i: Int) {
        val fragment = fragments.getOrNull(i) ?: return
        val templateData = templateList?.getOrNull(i)
        val secondFloorItem: SecondFloorStatus =
            if (templateData != null && !templateData.secondFloorUrl.isNullOrEmpty()) {
                SecondFloorStatus.Available(templateData.secondFloorUrl, templateData.secondFloorTitleImg)
            } else if (fragment is RefreshCallback) {
                SecondFloorStatus.Refresh
            } else {
                SecondFloorStatus.None
            }
        getSecondFloor().updateStatus(secondFloorItem)
    }

    /**
     * Only RecommendFragments whose adapter is ready are asked to load more.
     */
    fun refreshRecommendFragments() {
        for (fragment in fragments) {
            if (fragment is RecommendFragment && fragment.isAdapterReady()) {
                fragment.loadMore()
            }
        }
    }

    private fun refreshFragmentsStyle(hidden: Boolean) {
        for (fragment in fragments) {
            if (fragment is RecommendFragment) {
                fragment.setBannerPlaying(hidden)
            }
        }
    }

    /**
     * Jumps to the first RecommendFragment with a smooth scroll if it is not current, then scrolls
     * its list to the top; later RecommendFragments are ignored.
     */
    fun selectFirstRecommendTab() {
        for (i in fragments.indices) {
            val fragment = fragments[i]
            if (fragment is RecommendFragment) {
                lifecycleScope.launch {
                    if (currentTab != i) {
                        currentTab = i
                        binding.pager.setCurrentItem(currentTab, true)
                    }
                    fragment.scrollRecyclerTo(0)
                }
                return
            }
        }
    }

    fun getViewModel(): RecommendVM {
        return viewModel
    }

    fun getSecondFloor(): SecondFloor {
        return secondFloor
    }

    /**
     * The guide flag is stored in shared preferences and set once the guide has been shown, so it
     * appears at most once per install.
     */
    private fun isNewGameGuideShown(): Boolean {
        return SpUtils.getBoolean(this.requireContext(), "guide_home_new_game", false)
    }

    private fun tryShowTabGuide(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The guide opens 100 ms later; exceptions thrown while scheduling are printed, not
        // thrown.
        try {
            if (isNewGameGuideShown() || !tabGuideAllowed) {
                return
            }
            TaskUtils.postDelayed(
                {
                    showTabGuide(position, tab)
                },
                100L
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showTabGuide(
        position: Int,
        tab: TabLayout.Tab
    ) {
        // If the user left the home tab before the guide could show, the tab strip scrolls back,
        // the first tab is selected 300 ms later and the floating tip returns.
        if (!AppState.isHomeTabSelected) {
            tabGuideAllowed = false
            binding.tabLayout.smoothScrollTo(0, 0)
            binding.tabLayout.postDelayed({ selectFirstTab() }, 300L)
            restoreFloatingView()
            return
        }
        // The guide anchors to the tab's text and to the page's own tab layout, so it shows only
        // when the position maps to a NewGameTopicFragment whose layout and tab text exist.
        if (position >= 0 && position < fragments.size) {
            val fragment = fragments[position]
            if (fragment is NewGameTopicFragment) {
                val layout = fragment.getTabLayout()
                if (layout != null) {
                    val textView = tab.view.textView
                    if (textView != null) {
                        NewGameModuleGuide(requireActivity())
                            .show(textView, layout, DimenUtils.dpToPx(2))
                            .setOnDismissListener { restoreFloatingView() }
                        // The flag is cleared and the preference set as soon as the guide shows,
                        // before it is dismissed, so it cannot open twice.
                        tabGuideAllowed = false
                        SpUtils.putBoolean(requireContext(), "guide_home_new_game", true)
                        EventReporter.reportNewGameGuideShow()
                    }
                }
            }
        }
    }

    private fun selectFirstTab() {
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * 重新把下载提示贴片放回根布局
     */
    internal fun restoreFloatingView() {
        try {
            val params = floatingLayoutParams
            val view = floatingView
            if (params != null && view != null) {
                val root = binding.root as ViewGroup
                root.removeView(view)
                root.addView(view, params)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The home pager float is enabled only on the home "0" page that holds the first recommend
     * fragment; any other page also clears AppState.homeFloatEnabled.
     */
    private fun updateHomePagerFloat(position: Int) {
        val list = templateList ?: return
        if (list[position].homePage == 1 && "0" == list[position].linkType && isFirstRecommendAt(position)) {
            ClassifyEvent.instance.setShowHomePagerFloatData(true)
        } else {
            AppState.homeFloatEnabled = false
            ClassifyEvent.instance.setShowHomePagerFloatData(false)
        }
    }

    private fun onTabClick(bean: RecomTopResult.TemplateListBean) {
        if ("9" != bean.linkType) {
            EventReporter.reportTemplateClick(bean)
        }
    }

    /**
     * Errors, such as an index outside fragments or missing arguments, give false.
     */
    private fun isFirstRecommendAt(position: Int): Boolean {
        var result = false
        try {
            if (fragments[position] is RecommendFragment
                && fragments[position].requireArguments().getBoolean("isFirstRecommend")
            ) {
                result = true
            }
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * 当前页是否需要强制使用深色状态栏样式
     */
    internal fun isTabGuideEligible(position: Int): Boolean {
        return try {
            val fragment = fragments[position]
            (fragment is RecommendFragment
                    && !topColorEnabled
                    && fragment.requireArguments().getBoolean("isFirstRecommend"))
                    || fragment is NewGameTopicFragment
                    || fragment is RankFragment
                    || fragment is GameReserveFragment
        } catch (e: Exception) {
            false
        }
    }

    fun isSecondFloorShowing(): Boolean {
        // Safe to call before the view exists: it answers false without creating the second floor.
        if (!this::binding.isInitialized) {
            return false
        }
        return getSecondFloor().isTwoLevel
    }

    /**
     * Reports the selected tab's template only while the home navigation page is in front (index
     * 0), a tab has been selected, and it is not a "9" entry.
     */
    private fun exposureBrowse() {
        LogUtils.logInfo(
            "xyz exposureBrowseGGSM_",
            " mMainPagerSelectIndex:$mainPagerSelectIndex mTopTapSelectPosition:$topTabPosition "
        )
        if (mainPagerSelectIndex != 0) {
            return
        }
        val list = templateList
        if (list != null && topTabPosition < list.size) {
            if (topTabPosition != -1 && "9" != list[topTabPosition].linkType) {
                if (skipFirstExposure) {
                    skipFirstExposure = false
                } else {
                    EventReporter.reportTemplateExposure(list[topTabPosition])
                }
            }
        }
    }

    /**
     * Shows the banner background and resets the status bar to the light style, the latter only
     * once tabs have loaded.
     */
    fun resetHeaderState() {
        setPlaceholderVisible(true)
        if (templateList != null) {
            updateStatusBarStyle(0f)
        }
    }

    /**
     * The header takes alpha and the banner background the rest, so at 0.3 the header is 30%
     * opaque and the background 70%; forceDark passes 1 to the status bar instead of alpha.
     */
    fun applyHeaderAlpha(alpha: Float, forceDark: Boolean) {
        if (templateList != null) {
            if (forceDark) {
                updateStatusBarStyle(1f)
            } else {
                updateStatusBarStyle(alpha)
            }
        }
        binding.headerView.alpha = alpha
        binding.backgroundView.alpha = 1f - alpha
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "CHANGE_RECOMMEND_TOP_COLOR")
    fun changeColor(event: TopicColorEvent) {
        if (colorChangeEnabled) {
            // Same ratio as getHeaderAlpha but from the event's own height: y 200 with height 1000
            // and a 120 px tab bar gives 200 / 880 ≈ 0.23, still light text; it is not capped at
            // 1.
            scrollRatio = event.y.toFloat() / (event.height - tabColorStyleHeight)
            applyHeaderAlpha(scrollRatio, isTabGuideEligible(binding.pager.currentItem))
        }
    }

    fun getBannerLoopHelper() = bannerLoopHelper

    /**
     * Jumps without animation to the first RankFragment and, for tag requests, selects the named
     * tag there; other RankFragments are ignored.
     */
    fun selectGameTag(tagName: String, isFromTag: Boolean) {
        for (i in fragments.indices) {
            val fragment = fragments[i]
            if (fragment is RankFragment) {
                if (currentTab != i) {
                    currentTab = i
                }
                lifecycleScope.launch {
                    binding.pager.setCurrentItem(i, false)
                    if (isFromTag) {
                        fragment.selectTabByName(tagName)
                    }
                }
                return
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_navigation_pager_select_index")
    private fun getMainPagerSelectIndex(position: Int) {
        mainPagerSelectIndex = position
        exposureBrowse()
        if (position == 0) {
            refreshOnUserLoginState()
        }
    }

    private fun animateTab(tab: TabLayout.Tab, select: Boolean) {
        TabLayout.animateTabScale(tab, select, 1.45f, 200L)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_scroll_status")
    fun updateScrollStatus(status: Boolean) {
        // Pager swiping is toggled only while this fragment is resumed and visible, so events
        // meant for other screens leave it alone.
        if (isResumed && isVisible) {
            binding.pager.setScrollable(status)
        }
    }

    private fun observeLifecycle() {
        val activityLifecycle = requireActivity().lifecycle
        // Tied to the activity, not the fragment: banners follow the activity's pause and resume,
        // and the pager returns to currentTab on resume.
        val activityObserver = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                refreshFragmentsStyle(true)
                HomeResumeManager.getInstance().onPause()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                refreshFragmentsStyle(false)
                binding.pager.setCurrentItem(currentTab, false)
            }
        }
        activityLifecycle.addObserver(activityObserver)
        // The activity observer is removed when the view is destroyed, so a recreated view does
        // not leave stacked observers behind.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activityLifecycle.removeObserver(activityObserver)
            }
        })
    }

    /**
     * Skipped when the fragment is detached by the time the 200 ms delay ends.
     */
    fun postTabTouchListeners() {
        binding.tabLayout.postDelayed({
            if (context != null) {
                setTabTouchListeners()
            }
        }, 200L)
    }

    /**
     * 给tab设置点击上报监听，房间码tab除外
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setTabTouchListeners() {
        binding.tabLayout.post {
            for (i in 0 until binding.tabLayout.tabCount) {
                // Every tab gets the listener except tab 0 when a roomCode is set; the listener
                // returns false so the tab still handles the touch itself.
                if (!StringUtils.isNotEmpty(roomCode) || i != 0) {
                    binding.tabLayout.getTabAt(i)?.view?.setOnTouchListener { _, event ->
                        if (event != null && event.action == MotionEvent.ACTION_UP) {
                            onTabClick(templateList!![i])
                        }
                        false
                    }
                }
            }
        }
    }

    fun refreshSecondFloor() {
        // Closing is skipped before the view exists, which also avoids creating the second floor
        // early.
        if (this::binding.isInitialized) {
            getSecondFloor().closeSecondFloor()
        }
    }

    companion object {
        /**
         * Starts with an empty arguments bundle.
         */
        fun newInstance(): RecommendMainFragment {
            val fragment = RecommendMainFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
