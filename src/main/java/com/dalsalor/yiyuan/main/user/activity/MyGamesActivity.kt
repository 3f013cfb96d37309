/*
 * Hosts the user's game lists in four ViewPager tabs: playing, played, followed and reserved.
 * start() launches the screen only after a network check and a login check pass. initData asks
 * MyGamesViewModel for the user's package list; a successful result arrives through createObserver
 * and goes to InstalledGameChecker for scanning. initData then builds the fragments and the
 * adapter, and adds a tab listener that styles, reports and tracks selections and refreshes the
 * playing tab. The activity registers with the default EventBus in onStart and unregisters in
 * onDestroy.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.init.GamePackageName
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ActivityMyGamesBinding
import com.dalsalor.yiyuan.main.home.adapter.RecommendMainAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.MyGamesViewModel
import com.dalsalor.yiyuan.main.user.fragment.MyFollowGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyPlayGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyPlayingGamesFragment
import com.dalsalor.yiyuan.main.user.fragment.MyReserveGamesFragment
import org.simple.eventbus.EventBus
import tsch.stech.qtech.util.InstalledGameChecker
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.TabTracker
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

/**
 * 我的游戏activity
 */
class MyGamesActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            // With no network, the method shows a toast and returns. A false result from
            // requireLogin also returns, so the activity starts only when both checks pass.
            if (!LoginHelper.isConnected(context)) {
                ToastUtil2.show(context, "请检查网络状态")
                return
            }
            if (!LoginHelper.requireLogin(context)) {
                return
            }
            context.startActivity(Intent(context, MyGamesActivity::class.java))
        }
    }

    lateinit var binding: ActivityMyGamesBinding

    val viewModel: MyGamesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMyGamesBinding.inflate(layoutInflater)
        // Here setContentView runs before super.onCreate, so the content view is already in place
        // when the base class's onCreate runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        viewModel.getUserAllPackage()
        viewModel.gamePackageList.observe(this, createObserver())
        val mFragments = ArrayList<BTBaseFragment>()
        mFragments.add(MyPlayingGamesFragment.newInstance())
        mFragments.add(MyPlayGamesFragment.newInstance())
        mFragments.add(MyFollowGamesFragment.newInstance())
        mFragments.add(MyReserveGamesFragment.newInstance())
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        //同时加载
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter =
                RecommendMainAdapter(
                    supportFragmentManager,
                    mFragments,
                    arrayListOf("正在玩", "玩过的", "已关注", "已预约")
                )



        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions 0 to 2 pass this check and the last tab is skipped. Of those, only the
                // playing fragment at index 0 is refreshed.
                if (tab.position < mFragments.size - 1) {
                    val fragment =mFragments[tab.position]
                    if (fragment is MyPlayingGamesFragment){
                        fragment.refreshFirstTab()
                    }
                }
                TabLayout.setTabSelected(tab, true)
                // The report uses a 1-based index, so the third tab reports 3, while TabTracker
                // gets the 0-based tab.position.
                EventReporter.reportMyGameReserveClick(binding.tabLayout.selectedTabPosition + 1)
                TabTracker.getInstance().trackTab(tab.position)
                if (tab.position == 0){
                    EventBus.getDefault().post("","report_playing_game_tab")
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                TabLayout.setTabSelected(tab, false)
            }
        })

        // The first tab is styled and tracked here directly, without the refresh, the report or
        // the EventBus post that onTabSelected does.
        TabLayout.setTabSelected(binding.tabLayout.getTabAt(0), true)
        TabTracker.getInstance().trackTab(0)
    }

    override fun initViewProperty() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    fun createObserver(): Observer<BaseDataListModel<GamePackageName>> {
        return Observer {
            // Only a result with code 0 starts the installed-game scan; any other code is ignored.
            if (it.code == 0) {
                InstalledGameChecker.getInstance().startScan(this, it.dataList)
            }
        }
    }
}
