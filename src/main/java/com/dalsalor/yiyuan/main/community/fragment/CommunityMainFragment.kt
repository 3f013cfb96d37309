/*
 * Hosts three community pages (follow, recommend and forum, in that order) in a ViewPager2 tied to
 * the custom TabLayout through a TabLayoutMediator. lazyLoad builds the pager, tabs and listeners,
 * and rebuilds them whenever the login state flips. The page-change callback is the hub: on each
 * selection it reports stay time, click or swipe and page views, clears the follow red dot, and
 * restyles the status bar, background and tab text. The forum page gets a tinted header taken from
 * a background icon that arrives by event. propPos, tabVisitRecord, showFollowRedDot and
 * hasTabTouched are shared by these paths.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseTransactionFragment
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentCommunityMainBinding
import com.dalsalor.yiyuan.main.community.helper.CommunityNewTipHelper
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import com.dalsalor.yiyuan.main.home.helper.HomeCommunityToTopHelper
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.main.home.widget.LevelSystemTipView
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norteria.yiyuan.R
import core.common.app.event.community.ToCommunityForumEvent
import core.common.app.event.community.ToCommunityRecommendEvent
import core.common.app.ui.tab.TabLayoutMediator
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.StatusBarUtil
import org.apache.commons.lang.StringUtils
import app.core.common.util.ext.loadImage
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import android.widget.LinearLayout
import tsch.stech.sq.analytics.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import kotlin.math.min

class CommunityMainFragment : BTBaseTransactionFragment() {

    // 当前所在的 tab 位置
    private var propPos = 1

    companion object {
        fun newInstance(): CommunityMainFragment {
            return CommunityMainFragment()
        }

        /**
         * The list order is the page index used by the adapter, the mediator and every report. The
         * titles also serve as the card names sent by EventReporter, and reportTabSelectedEvent
         * matches on the first title's text.
         */
        val tabTitles = listOf("关注", "推荐", "论坛")

        // 是否处于页面暂停状态
        var isPaused: Boolean = false

        // 当前选中的 tab 索引
        var selectedTabIndex: Int = 1

        /**
         * Tag used to find the follow tab's red-dot view again inside the tab view.
         */
        private const val FOLLOW_BADGE_TAG = "follow_badge"
    }

    // 论坛页尚未创建时暂存，创建论坛页时传入
    private var pendingTabIndex = 0

    private val articleVm by viewModels<ArticleVM>()

    /**
     * Inflated on first access and kept for the fragment's lifetime. onCreateView returns this
     * same root.
     */
    private val binding by lazy {
        FragmentCommunityMainBinding.inflate(layoutInflater)
    }

    /**
     * An empty value means no forum background is known. setTopBgImg compares incoming icons
     * against it to skip reloading the same image, and the scroll handler ignores offsets while it
     * is empty.
     */
    private var topBgIcon: String = ""

    // tab 访问时间记录
    private var tabVisitRecord = Pair<Int, Long>(0, 0)

    // 论坛页曝光上报任务（可取消）
    private var pageViewJob: Job? = null

    // 首次进入页面标志
    private var isFirstResume = true

    // 当前绑定 tab 与 pager 的 mediator
    private var tabLayoutMediator: TabLayoutMediator? = null

    //关注 tab 是否显示红点
    private var showFollowRedDot = false

    //记录tab是否被点击
    private var hasTabTouched = false

    /**
     * The order matters here. The old tab's stay time is reported before its timestamp is
     * replaced, and propPos is updated before updateCommunityBg, which reads it. Page indices 0, 1
     * and 2 are mapped to 1, 2 and 3 for HomeCommunityToTopHelper.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectedTabIndex = position
            if (position != propPos) {
                reportTabDuration(propPos)
            }
            // When the same page is reselected, forceUpdate is false, so the existing timestamp is
            // kept unless none was recorded yet.
            recordTabVisitTime(position, position != propPos)
            reportTabSelectedEvent(position)
            // The red dot is cleared only when a logged-in user arrives at the follow page from
            // another page. Reselecting page 0 leaves it alone.
            if (position == 0 && propPos != 0 && LoginHelper.isTokenValid()) {
                postFirstTabDot(false)
            }
            val index = when (position) {
                0 -> 1
                1 -> 2
                else -> 3
            }
            HomeCommunityToTopHelper.restoreToPosition(index, requireActivity())
            setStatusBarLight(position == 2)
            propPos = position
            updateCommunityBg()
            updateTabColors(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sizes the placeholder view to the status bar height so the content starts below it.
        binding.topStatusBar.setViewHeight(BTApp.getStatusBarHeight(requireActivity()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pairs with the unregister in onDestroyView. The forum and recommend events then touch
        // binding only while a view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs once the base class decides to load. isLogin is a snapshot taken at this point, so the
     * LiveData's first delivery of the same state does not rebuild the pager; only a real login or
     * logout calls initData again.
     */
    override fun lazyLoad() {
        super.lazyLoad()

        initData()

        initListeners()

        var isLogin: Boolean = (UserManager.getInstance().userData != null)
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) {
            if (isLogin != (it != null)) {
                initData()
            }
            isLogin = (it != null)
        }

        // 引导
        if (!NavigatorHelper.getInstance().isCommunityGuideTipShown()) {
            // Shown only while NavigatorHelper reports that the community guide has not been
            // displayed.
            initCircleGuideTip()
        }
    }

    private fun initListeners() {
        // Only a true value shows the dot. Clearing it happens in the page-change callback.
        CommunityNewTipHelper.newTipLiveData.observe(viewLifecycleOwner, createFollowObserver())
        // 未读消息红点
        articleVm.redPointLiveData.observe(viewLifecycleOwner) { show ->
            binding.vRedPoint.visibility = if (show) View.VISIBLE else View.GONE
        }

        // The click report carries the current red-point value and the title of the visible page
        // before the message center opens.
        binding.flContent.setOnClickListener {
            val tabPosition = binding.vFollowRecommend.currentItem
            val type = tabTitles.getOrNull(tabPosition)
            EventReporter.reportMessageClick(articleVm.redPointLiveData.value, type)
            MessageCenterActivity.start(activity as Context, 3)
        }

        // Selection and unselection both go through setTabColorsForSelection, which passes the tab
        // to TabLayout.animateTabScale with the selected flag. Reselection does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // tab 被选中
                setTabColorsForSelection(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // tab 被取消选中
                setTabColorsForSelection(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 被重复选中
            }
        })
    }

    /**
     * Can run several times, at first load and on each login change. Typefaces on existing tab
     * text views are reset, and a new adapter replaces the old one. The previous mediator is
     * detached before a new one attaches, and the page callback is unregistered before it is
     * registered again, so repeated runs do not stack bindings or callbacks.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initData() {
        val tabLayout = binding.tabLayout
        // 重置字体
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            val textView = tab?.view
            textView?.textView?.apply {
                setTypeface(null)
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            textView?.clearAnimation()
        }

        // The forum page reads pendingTabIndex only when it is created, so a forum sub-tab
        // requested before creation is applied through that field.
        binding.vFollowRecommend.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> FollowedObjPostFragment.newInstance()
                    1 -> ArticleItemFragment.newInstance(position)
                    else -> CommunityForumFragment.newInstance(pendingTabIndex)
                }
            }
        }
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.vFollowRecommend, true) { tab, position ->
            tab.setText(tabTitles[position])
        }
        tabLayoutMediator?.attach()

        // Text colors are set after the mediator has created the tab views, since setTabTextColors
        // styles only the tabs that exist now. setCurrentTab then jumps to propPos without
        // animation.
        updateTabColors(propPos)
        setCurrentTab(propPos)

        // The selected-tab scale is applied at once if the tab layout is already measured.
        // Otherwise a one-shot layout listener applies it and removes itself after the first
        // layout pass.
        if (tabLayout.isLaidOut && !tabLayout.isLayoutRequested) {
            val currentTab = tabLayout.getTabAt(propPos)
            currentTab?.let {
                setTabColorsForSelection(true, it)
            }
        } else {
            tabLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    val currentTab = tabLayout.getTabAt(propPos)
                    currentTab?.let {
                        setTabColorsForSelection(true, it)
                    }
                }
            })
        }

        // 监听页面切换
        binding.vFollowRecommend.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.vFollowRecommend.registerOnPageChangeCallback(pageChangeCallback)
        postTabTouchListeners()
        showNewTipIfNeeded()
    }

    /**
     * For the follow page, extend2 is replaced by the red-dot state, "1" or "0". For the forum
     * page, any earlier pending report is cancelled. A new job tied to the view lifecycle then
     * waits on the IO dispatcher until the forum page exposes its shown community, and reports it
     * with that community. Other pages report at once with no community.
     */
    private fun reportPageView(currentPos: Int, extend2: String = "0") {
        var finalExtend2 = extend2
        if (currentPos == 0) {
            finalExtend2 = if (showFollowRedDot) {
                "1"
            } else {
                "0"
            }
        }
        val card = tabTitles[currentPos]

        when (currentPos) {
            2 -> {
                pageViewJob?.cancel()
                pageViewJob = viewLifecycleOwner.lifecycleScope.launch {
                    val topCommunityBean = async(Dispatchers.IO) {
                        getRealCurrentShowCommunity()
                    }.await()
                    EventReporter.reportCommunityPageView(card, finalExtend2, topCommunityBean)
                }
            }

            else -> {
                EventReporter.reportCommunityPageView(card, finalExtend2, null)
            }
        }
    }

    /**
     * hasTabTouched tells a tab tap from a swipe. A tap sets it on ACTION_UP, and this method
     * consumes it: a tap on the forum tab yields reportTabClick with the forum title and "0", and
     * the flag goes back to false. A page view is reported in both cases.
     */
    private fun reportTabSelectedEvent(index: Int) {
        if (!hasTabTouched) {
            when (index) {
                0 -> {
                    if (showFollowRedDot)
                        EventReporter.reportTabSlide(tabTitles[0], "1")
                    else
                        EventReporter.reportTabSlide(tabTitles[0], "0")
                }

                else -> {
                    EventReporter.reportTabSlide(tabTitles[index], "0")
                }
            }
        } else {
            hasTabTouched = false
            // Matching on the title text selects the same case as index 0.
            when (tabTitles[index]) {
                "关注" -> {
                    if (showFollowRedDot)
                        EventReporter.reportTabClick(tabTitles[index], "1")
                    else
                        EventReporter.reportTabClick(tabTitles[index], "0")
                }

                else -> {
                    EventReporter.reportTabClick(tabTitles[index], "0")
                }
            }

        }

        reportPageView(index, "0")
    }

    //监听关注
    private fun createFollowObserver(): Observer<Boolean> {
        return Observer<Boolean> { isFollowedObjHasNew ->
            if (isFollowedObjHasNew) {
                postFirstTabDot(true)
            }
        }
    }

    /**
     * Reports a community show each time the fragment becomes visible again, with whether the
     * follow red dot is present and the title of the current page. The isAdded guard avoids
     * touching binding when the fragment is detached.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isAdded) return

        if (!hidden) {
            val currentTab = binding.vFollowRecommend.currentItem
            EventReporter.reportCommunityShow(isFirstTabReady(), tabTitles[currentTab])
        }
    }

    /**
     * Stay time for the current page is reported up to now. The timestamp is then restarted, so
     * time spent paused is not added to the next report. The forum page's light status bar is
     * undone on leaving.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        val currentTab = binding.vFollowRecommend.currentItem
        reportTabDuration(currentTab)
        recordTabVisitTime(currentTab, true)
        if (binding.vFollowRecommend.currentItem == 2) {
            setStatusBarLight(false)
        }
    }

    /**
     * The show event is reported only on the first resume here; later returns are reported by
     * onHiddenChanged. Each resume restarts the visit timestamp, reports a page view, asks the
     * view model to load message status, and posts 1 with the "community_tab_hide" tag on simple
     * eventbus.
     */
    override fun onResume() {
        super.onResume()
        val currentTab = binding.vFollowRecommend.currentItem
        isPaused = false

        if (isFirstResume) {
            isFirstResume = false
            EventReporter.reportCommunityShow(isFirstTabReady(), tabTitles[currentTab])
        }

        recordTabVisitTime(currentTab, true)

        reportPageView(currentTab, "0")

        articleVm.loadMessageStatus()
        org.simple.eventbus.EventBus.getDefault().post(1, "community_tab_hide")

        if (binding.vFollowRecommend.currentItem == 2) {
            setStatusBarLight(true)
        }
    }

    // 首个 tab 是否显示红点
    private fun isFirstTabReady(): Boolean {
        // Returns true only when the badge view exists on the first tab, so it mirrors whether the
        // follow red dot is displayed. With no tabs it returns false.
        val tabCount = binding.tabLayout.tabCount
        if (tabCount <= 0) return false
        val firstTab = binding.tabLayout.getTabAt(0) ?: return false
        return firstTab.getBadge() != null
    }

    // 轮询等待论坛页给出当前展示的社区
    private suspend fun getRealCurrentShowCommunity(): TopCommunityBean? {
        // Polls every 50 ms until the forum page has been created and returns a community. It then
        // queries once more for the value it returns.
        while (findForumFragment()?.getCurrentShowCommunity() == null) {
            delay(50)
        }
        return findForumFragment()?.getCurrentShowCommunity()
    }

    /**
     * A new position, or the same position with no timestamp yet or with forceUpdate, stores the
     * current time. For example, a record of (2, t) stays unchanged when page 2 is reselected
     * without forceUpdate.
     */
    private fun recordTabVisitTime(position: Int, forceUpdate: Boolean) {
        if (tabVisitRecord.first != position) {
            tabVisitRecord = Pair(position, System.currentTimeMillis())
        } else if (tabVisitRecord.second == 0L || forceUpdate) {
            tabVisitRecord = Pair(position, System.currentTimeMillis())
        }
    }

    /**
     * Reports only when the record belongs to the page being left and at least one whole second
     * has passed. For example, a record of (1, 10000) with now at 12500 gives 2 seconds for the
     * recommend page, while 900 ms truncates to 0 and nothing is sent. The forum page adds its
     * current community without waiting for it.
     */
    private fun reportTabDuration(index: Int) {
        val lastVisitTime = tabVisitRecord.second
        if (lastVisitTime == 0L) return

        val now = System.currentTimeMillis()
        val durationSec = (now - lastVisitTime) / 1000
        val recordedIndex = tabVisitRecord.first

        if (recordedIndex == index && durationSec > 0) {
            val card = tabTitles[index]
            var topCommunityBean: TopCommunityBean? = null

            if (index == 2) {
                val forumFragment = findForumFragment()

                topCommunityBean = forumFragment?.getCurrentShowCommunity()
            }

            EventReporter.reportCommunityStayTime(card, durationSec, topCommunityBean)
        }

    }

    /**设置tab选中的方法**/
    private fun setTabColorsForSelection(selected: Boolean, tab: TabLayout.Tab?) {
        // Despite the name, this passes scale 1.45 and 200 to animateTabScale and changes no
        // colors.
        tab?.let {
            TabLayout.animateTabScale(it, selected, 1.45f, 200L)
        }
    }

    private fun setCurrentTab(position: Int) {
        // smoothScroll is false, so the pager jumps straight to the page.
        binding.vFollowRecommend.setCurrentItem(position, false)
    }

    /**切换到论坛 tab**/
    @Subscribe
    fun onEvent(event: ToCommunityForumEvent?) {
        // The switch waits for the pager to be laid out. If the forum page does not exist yet, the
        // requested sub-tab is stored for createFragment. Otherwise it is applied directly. A null
        // event still switches the page.
        binding.vFollowRecommend.doOnLayout {
            setCurrentTab(2)
            if (event != null) {
                val forumFragment = findForumFragment()
                if (forumFragment == null) {
                    pendingTabIndex = event.tabIndex
                } else {
                    forumFragment.selectTab(event.tabIndex)
                }
            }
        }

    }

    /**切换到推荐 tab**/
    @Subscribe
    fun onEvent(event: ToCommunityRecommendEvent?) {
        binding.vFollowRecommend.doOnLayout {
            setCurrentTab(1)
        }
    }

    /**
     * The pager's pages live in childFragmentManager because the adapter was built with this
     * fragment. The result is null until the forum page has been created.
     */
    fun findForumFragment(): CommunityForumFragment? {
        return childFragmentManager.fragments
            .firstOrNull { it is CommunityForumFragment } as? CommunityForumFragment
    }

    /**
     * Posted so the first tab's view exists. If the view is not yet measured, the change is
     * deferred to its next layout through a one-shot listener. Hiding a dot that is not there
     * returns early and leaves showFollowRedDot as it is. Otherwise showFollowRedDot is set to
     * match the badge.
     */
    private fun postFirstTabDot(isShow: Boolean) {
        binding.tabLayout.post {
            val firstTab = binding.tabLayout.getTabAt(0) ?: return@post
            val tabTextView = firstTab.view

            // tab 是否已测量完成
            if (tabTextView.isLaidOut && !tabTextView.isLayoutRequested) {
                // 没有红点且不需要显示时不处理
                if (firstTab.getBadge() == null && !isShow) {
                    return@post
                }

                if (isShow) {
                    firstTab.getOrCreateBadge().setBackgroundColor(ResExpFun.getColor(R.color.red_EE5251))
                } else {
                    firstTab.removeBadge()
                }
                showFollowRedDot = isShow

            } else {
                // 否则监听布局完成后再执行
                tabTextView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)

                        if (firstTab.getBadge() == null && !isShow) {
                            return
                        }

                        if (isShow) {
                            firstTab.getOrCreateBadge()
                                .setBackgroundColor(ResExpFun.getColor(R.color.red_EE5251))
                        } else {
                            firstTab.removeBadge()
                        }
                        showFollowRedDot = isShow
                    }
                })
            }
        }
    }

    /**
     * Reads the helper's flag directly when the pager is built, in addition to the LiveData
     * observer.
     */
    fun showNewTipIfNeeded() {
        if (CommunityNewTipHelper.hasNewTip) {
            postFirstTabDot(true)
        }
    }

    /**
     * On the forum page, the loaded icon is shown (if one is set) together with the tint overlay.
     * On other pages, the default top drawable returns and the overlay is hidden.
     */
    private fun updateCommunityBg() {
        val isPageTwo = propPos == 2
        if (isPageTwo) {
            if (StringUtils.isNotEmpty(topBgIcon)) {
                binding.ivCommunityBg.loadImage(topBgIcon)
            }
        } else {
            binding.ivCommunityBg.setImageDrawable(
                ResExpFun.getDrawable(R.drawable.home_main_iv_top_bg))
        }

        binding.vCommunityBg.visibility = if (isPageTwo) View.VISIBLE else View.GONE
    }

    /**
     * 论坛滚动时调整顶部背景透明度
     */
    @Subscriber(tag = "scroll_home_community_forum", mode = ThreadMode.MAIN)
    public fun scrollFormBarDistance(verOffsetPercent: Float) {
        if (StringUtils.isEmpty(topBgIcon)) {
            return
        }
        // The overlay alpha grows linearly from 0.7 at offset 0 to about 0.9 at offset 1. For
        // example, 0.5 gives 0.8.
        binding.vCommunityBg.alpha = 0.7f + 0.19999999f * verOffsetPercent
    }

    @Subscriber(tag = "select_home_community_forum_bg", mode = ThreadMode.MAIN)
    public fun setTopBgImg(icon: String) {
        // Returns early for a repeated icon, so the same image is not loaded or tinted twice.
        if (icon == topBgIcon) return
        topBgIcon = icon
        Glide.with(binding.ivCommunityBg)
            .asBitmap()
            .load(topBgIcon)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.ivCommunityBg.setImageBitmap(resource)

                    // Palette runs asynchronously. Without a palette or a vibrant swatch, the
                    // overlay keeps its previous color.
                    Palette.from(resource).generate { palette ->
                        palette ?: return@generate
                        val dominantSwatch =
                            palette.vibrantSwatch ?: return@generate
                        //根据背景色调整顶部view
                        val backgroundColor = dominantSwatch.rgb
                        val hsv = FloatArray(3)
                        Color.colorToHSV(backgroundColor, hsv)

                        // hue: 0~360
                        val h = hsv[0].toInt()

                        // saturation: 0~100
                        val s = hsv[1] * 100f

                        // brightness: 0~100
                        val b = hsv[2] * 100f

                        // Keeps the hue and compresses the other two values. Saturation maps
                        // 0..100 to 50..90 and brightness maps 0..100 to 5..25, giving a dark,
                        // strong color. For example, s 80 and b 90 give 82 and 23. With inputs in
                        // 0..100, the clamps never change the result.
                        val saturation = min((50 + s.toInt() * 0.4f).coerceAtLeast(0f), 100f)

                        val brightness = min((5 + b.toInt() * 0.2f).coerceAtLeast(0f), 100f)

                        val adjustColor = Color.HSVToColor(floatArrayOf(h.toFloat(), saturation / 100f, brightness / 100f))
                        binding.vCommunityBg.setBackgroundColor(adjustColor)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    }

    /**
     * Light means setDarkMode gets false. This is used while the forum page is shown.
     */
    private fun setStatusBarLight(isLight: Boolean) {
        StatusBarUtil.setDarkMode(requireActivity(), !isLight)
    }

    /**
     * The forum page uses white selected text, translucent white unselected text and a white
     * avatar tint. Every other page uses the dark pair and a black tint.
     */
    private fun updateTabColors(position: Int) {
        val tabLayout = binding.tabLayout

        if (position == 2) {
            // 选中 tab 为白色
            tabLayout.setTabTextColors(
                ResExpFun.getColor(R.color.color_80FFFFFF),
                ResExpFun.getColor(R.color.white)
            )
            binding.ivAvatar.imageTintList = ColorStateList.valueOf(ResExpFun.getColor(R.color.white))

        } else {
            // 恢复为默认颜色
            tabLayout.setTabTextColors(
                ResExpFun.getColor(R.color.color_FF5E5F66),
                ResExpFun.getColor(R.color.color_FF17171A)
            )
            binding.ivAvatar.imageTintList = ColorStateList.valueOf(ResExpFun.getColor(R.color.black))

        }
    }

    /**
     * Posted so the tabs exist. The tip anchors to the forum tab's custom view, and if there is
     * none, nothing is shown. Once the anchor is measured, at once or after one layout pass, the
     * tip is shown and the display is reported.
     */
    private fun initCircleGuideTip() {
        binding.tabLayout.post {
            // 引导提示挂在论坛 tab 上
            binding.tabLayout.getTabAt(2)?.getCustomView()?.let {
                val showGuideTip = Runnable {
                    LevelSystemTipView(requireActivity())
                        .showAt(it)
                        .setCallBack {
                            NavigatorHelper.getInstance().isCommunityGuideTipEnabled()
                        }
                }
                if (it.isLaidOut && !it.isLayoutRequested) {  // 已经完成布局
                    showGuideTip.run()
                    EventReporter.reportCircleGuideTipShown()
                } else {  // 未完成布局
                    it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View?, p1: Int, p2: Int, p3: Int, p4: Int,
                            p5: Int, p6: Int, p7: Int, p8: Int
                        ) {
                            view?.removeOnLayoutChangeListener(this)  // 避免无限回调
                            showGuideTip.run()
                            EventReporter.reportCircleGuideTipShown()
                        }
                    })
                }

            }
        }
    }

    /**
     * Posted so the touch listeners attach to the tab views the mediator just created.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun postTabTouchListeners() {
        binding.tabLayout.post {
            setupTabTouchListeners()
        }
    }

    // 在所有tab上设置触摸监听，记录tab是否被手动点击
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTabTouchListeners() {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val tabTextView = tab?.view
            // Returning false leaves the touch to the tab's normal handling. Only ACTION_UP marks
            // the next selection as a tap.
            tabTextView?.setOnTouchListener { _, event ->

                if (event?.action == MotionEvent.ACTION_UP) {
                    hasTabTouched = true
                }
                false
            }
        }
    }

    // The first tab's red dot: a small view added to the tab, found again by its tag.
    private fun TabLayout.Tab.getBadge(): View? = view.findViewWithTag(FOLLOW_BADGE_TAG)

    /**
     * Reuses the tagged view if one is present, so repeated shows never add a second dot.
     * Otherwise a 6 dp square is appended to the tab view.
     */
    private fun TabLayout.Tab.getOrCreateBadge(): View = getBadge() ?: View(view.context).also {
        it.tag = FOLLOW_BADGE_TAG
        val size = DimenUtils.dpToPx(6, view.context)
        view.addView(it, LinearLayout.LayoutParams(size, size))
    }

    /**
     * Does nothing when no dot is present.
     */
    private fun TabLayout.Tab.removeBadge() {
        getBadge()?.let { view.removeView(it) }
    }

    /** Unselected tabs take [normalColor], the selected one [selectedColor]. */
    private fun TabLayout.setTabTextColors(normalColor: Int, selectedColor: Int) {
        // A ColorStateList takes the first matching state. The selected state comes before the
        // empty catch-all, which covers every other tab.
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(selectedColor, normalColor)
        )
        for (i in 0 until tabCount) {
            getTabAt(i)?.view?.textView?.setTextColor(colors)
        }
    }
}
