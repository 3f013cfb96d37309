/*
 * Shows a row of second-level tabs above a ViewPager2 on the category page's new-game screen.
 * DiscountGameManager.getPendingFlag() decides the pages. When it is true there are four pages,
 * and when it is false there are two: recent updates and reservations. The flag is read again on
 * every call, so getPageCount, getTabTitle and createPageFragment must agree for both flag values.
 * Setup runs in this order: lazyLoad, then initView, then setupViewPager (adapter, mediator), then
 * setupTabLayout (backgrounds, margins, listeners). Tab selection and onResume both report the
 * shown tab's title through EventReporter.
 */
package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentClassifyNewGameBinding
import com.dalsalor.yiyuan.main.game.fragment.EmptyFragment
import com.dalsalor.yiyuan.main.home.fragment.GameReserveFragment
import com.dalsalor.yiyuan.main.home.fragment.RecentOpenServerFragment
import com.dalsalor.yiyuan.main.home.fragment.RecentTestFragment
import com.dalsalor.yiyuan.main.home.fragment.newGame.RecentUpdateFragment
import com.norteria.yiyuan.R
import app.core.common.manager.DiscountGameManager
import core.common.app.ui.tab.TabLayoutMediator
import app.core.common.util.ext.DimenUtils
import tsch.stech.sq.analytics.EventReporter

/**
 * 分类页的新游页，采用二级Tab: 近期上新、开测、预约、开服
 */
class ClassifyNewGameFragment : BTBaseFragment() {

    /**
     * Inflated on first access. onCreateView returns the root of this same instance every time.
     */
    val binding: FragmentClassifyNewGameBinding by lazy {
        FragmentClassifyNewGameBinding.inflate(layoutInflater)
    }

    /**
     * Positions index this list directly only when the pending flag is true. Otherwise getTabTitle
     * maps them onto entries 0 and 2.
     */
    private val tabTitleList: ArrayList<String> = arrayListOf(
        "近期上新",
        "开测",
        "预约",
        "开服"
    )

    /**
     * For example, with the flag false, position 1 returns tabTitleList[2] ("预约"). That matches
     * the GameReserveFragment that createPageFragment puts at position 1. With the flag true,
     * position 3 returns "开服".
     */
    fun getTabTitle(position: Int): String {
        val pendingFlag = DiscountGameManager.getPendingFlag()
        return if (!pendingFlag) {
            if (position == 0) tabTitleList[0] else tabTitleList[2]
        } else {
            tabTitleList[position]
        }
    }

    fun setupViewPager() {
        // The adapter gets its count and pages from getPageCount and createPageFragment, so it
        // follows the pending flag.
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return createPageFragment(position)
            }

            override fun getItemCount(): Int {
                return getPageCount()
            }
        }
        // The mediator is attached after the adapter is set, so it can create one tab per page and
        // take each tab's title from getTabTitle.
        TabLayoutMediator(binding.tabLayout, binding.vp, true) { tab, position ->
            tab.setText(getTabTitle(position))
        }.attach()

        // Called after attach, so the tabs exist before their backgrounds and margins are changed.
        setupTabLayout()
    }

    fun setupTabLayout() {
        // 设置 Tab 监听器，更新圆角背景样式
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The isDetached check guards the requireContext call below.
                if (!isDetached) {
                    tab?.view?.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (!isDetached) {
                    tab?.view?.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
                }
                // 上报 Tab 点击埋点事件
                val tabName = getTabTitle(tab?.getPosition() ?: 0)
                // Reports the selected tab's title. A null tab falls back to position 0.
                EventReporter.reportNewGameTabView(tabName)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // If the tab row is already laid out with no layout pending, the tab views are styled now.
        // Otherwise styling waits for the next layout change.
        if (ViewCompat.isLaidOut(binding.tabLayout) && !binding.tabLayout.isLayoutRequested) {
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.view?.let { container ->
                    container.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
                    val layoutParams = container.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        // The first tab gets a 14dp start margin and every later tab gets 8dp.
                        // Reassigning layoutParams makes the new margin take effect.
                        layoutParams.marginStart = if (i == 0) DimenUtils.dpToPxApp(14) else DimenUtils.dpToPxApp(8)
                        container.layoutParams = layoutParams
                    }
                }
            }
        } else {
            binding.tabLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so this styling runs once rather than on
                    // every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    for (i in 0 until binding.tabLayout.tabCount) {
                        val tab = binding.tabLayout.getTabAt(i)
                        tab?.view?.let { container ->
                            container.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_default_bg)
                            val layoutParams = container.layoutParams
                            if (layoutParams is ViewGroup.MarginLayoutParams) {
                                layoutParams.marginStart = if (i == 0) DimenUtils.dpToPxApp(14) else DimenUtils.dpToPxApp(8)
                                container.layoutParams = layoutParams
                            }
                        }
                    }
                }
            })
        }
        
        // Posted so it runs after this method returns. It changes the current page's tab from the
        // default background, set on every tab above, to the selected background.
        binding.tabLayout.post {
            highlightCurrentTab()
        }
    }
    
    private fun highlightCurrentTab() {
        val currentPosition = binding.vp.currentItem
        // Skips highlighting when the current item has no matching tab.
        if (currentPosition >= 0 && currentPosition < binding.tabLayout.tabCount) {
            val selectedTab = binding.tabLayout.getTabAt(currentPosition)
            selectedTab?.view?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.new_game_tab_round_selected_bg)
        }
    }

    fun createPageFragment(position: Int): Fragment {
        // With the flag true, positions 0 to 3 follow the title order, and any other position
        // gives EmptyFragment. With the flag false, every position except 0 gives the reservation
        // page, and getPageCount limits the pages to two.
        return if (DiscountGameManager.getPendingFlag()) {
            when (position) {
                0 -> RecentUpdateFragment.newInstance(0, "", "")
                1 -> RecentTestFragment.newInstance("", true)
                2 -> GameReserveFragment.newInstance(enterType = 3)
                3 -> RecentOpenServerFragment.newInstance(classifyEnter = true)
                else -> EmptyFragment()
            }
        } else {
            when (position) {
                0 -> RecentUpdateFragment.newInstance(0, "", "")
                else -> GameReserveFragment.newInstance(enterType = 3)
            }
        }
    }

    fun initView() {
        // 初始化二级Tab ViewPager
        setupViewPager()
    }

    /**
     * The tabs and pager are wired up only here, on lazy load, not in onCreateView.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    
    override fun onResume() {
        super.onResume()
        // 每次 Fragment 显示时都上报埋点事件
        val selectedPosition = binding.vp.currentItem
        // The bound uses the four-entry title list. getTabTitle then maps the index according to
        // the pending flag.
        if (selectedPosition >= 0 && selectedPosition < tabTitleList.size) {
            val tabName = getTabTitle(selectedPosition)
            EventReporter.reportNewGameTabView(tabName)
        }
    }

    /**
     * Returns 4 when the flag is true and 2 otherwise. It must match the position mapping in
     * createPageFragment and getTabTitle.
     */
    fun getPageCount(): Int {
        return if (DiscountGameManager.getPendingFlag()) {
            tabTitleList.size
        } else {
            2
        }
    }

    fun resetPage(
    ) {
        // Returns to the first page only when another page is showing.
        if (binding.vp.currentItem != 0) {
            binding.vp.setCurrentItem(0)
        }
    }

    companion object {
        fun newInstance(): ClassifyNewGameFragment {
            return ClassifyNewGameFragment()
        }
    }
}
