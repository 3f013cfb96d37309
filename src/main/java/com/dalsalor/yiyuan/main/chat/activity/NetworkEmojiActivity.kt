/*
 * Shows network emoji in a tabbed pager, with one page for each tab loaded by the view model. The
 * observer rebuilds the fragment and tab lists in place, and those same lists are shared with the
 * pager adapter. Each tab selection is reported together with the current room details. Closing
 * the screen posts an event so the collected emoji list gets refreshed.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ActNetworkEmojiBinding
import com.dalsalor.yiyuan.main.chat.adapter.NetworkEmojiPagerAdapter
import com.dalsalor.yiyuan.main.chat.fragment.NetworkEmojiFragment
import com.dalsalor.yiyuan.main.chat.viewmodel.NetworkEmojiVM
import com.dalsalor.yiyuan.manager.NimManager
import org.simple.eventbus.EventBus
import tsch.stech.sq.analytics.EventReporter

class NetworkEmojiActivity : BaseActivity() {


    companion object {

        /**
         * 网络图表情
         */
        fun start(activity: Activity) {

            val intent = Intent(activity, NetworkEmojiActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * The binding is inflated lazily the first time it is used, which happens in onCreate when
     * setContentView runs before super.onCreate.
     */
    private val binding: ActNetworkEmojiBinding by lazy { ActNetworkEmojiBinding.inflate(layoutInflater) }

    private val viewModel: NetworkEmojiVM by viewModels()

    private var pagerAdapter: NetworkEmojiPagerAdapter? = null
    /**
     * These two lists are passed to the adapter by reference and kept aligned by index, so page i
     * shows tabBeans[i].
     */
    private val fragments = arrayListOf<BTBaseFragment>()
    private val tabBeans = arrayListOf<NetworkEmojiTabBean>()

    override fun initViewProperty() {
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Keeps up to two pages on each side of the current page alive instead of recreating them.
        binding.viewPager.offscreenPageLimit = 2

        pagerAdapter = NetworkEmojiPagerAdapter(supportFragmentManager, fragments, tabBeans)
        binding.viewPager.adapter = pagerAdapter

        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        viewModel.getTabListLiveData().observe(this, createTabObserver())
        viewModel.loadTabList(this)
        setupTabListener()
    }

    /**
     * A null message is dropped, so no error is shown for it.
     */
    override fun showErrorMsg(message: String?) {
        if (message != null) {
            super.showErrorMsg(message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    private fun createTabObserver(): Observer<List<NetworkEmojiTabBean>> {
        return Observer { tabs ->
            fragments.clear()
            tabBeans.clear()

            for (i in 0 until tabs.size) {
                val fragment = NetworkEmojiFragment.newInstance(tabs[i].tabId)
                fragments.add(fragment)
            }
            tabBeans.addAll(tabs)

            pagerAdapter?.notifyDataSetChanged()
            // The pager moves back to the first tab only when at least one tab exists.
            if (tabBeans.size > 0) {
                binding.viewPager.currentItem = 0
            }
        }
    }

    override fun onDestroy() {
        // Posts an empty payload under this tag only to signal subscribers to refresh.
        EventBus.getDefault().post("", "refresh_collect_emoji_list")
        super.onDestroy()
    }

    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // A position outside the list, such as position 2 with only two tabs, reports
                    // tabId 0.
                    val tabId = if (it.position < tabBeans.size) {
                        tabBeans[it.position].tabId
                    } else {
                        0
                    }
                    // Inside run, roomId and roomName are read from the NimManager instance.
                    NimManager.getInstance().run {
                        EventReporter.reportNetworkPicTabClick(
                            roomId, roomName, tabId
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
