/*
 * Builds a tabbed pager of game-discovery pages from a server tag list and moves it to a page or
 * tag on request. On view creation it watches a shared demand config. The first successful result
 * settles the discount-entrance flag and asks the view model for tags. setupTabs then fills the
 * tab titles, the parallel fragmentClasses list and the pager adapter. Event-bus handlers jump to
 * pages or tags, and the page and tab listeners report views and broadcast the selected index.
 * pageSource is stored before each jump so that both the reports and the tag page carry it.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.classifyGame.FindGameTagBean
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentHome2Binding
import com.dalsalor.yiyuan.main.category.fragment.ClassifyNewGameFragment
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment
import com.dalsalor.yiyuan.main.category.fragment.DiscoverFragment
import com.dalsalor.yiyuan.main.home.adapter.ClassifyTagFragmentAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.DiscoverTagViewModel
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.manager.DemandManager
import com.dalsalor.yiyuan.utils.extension.FragmentExtension
import app.core.common.manager.DiscountGameManager
import common.module.business.event.message.ClassEvent
import common.module.business.event.message.DownloadMarkerEvent
import tsch.stech.sq.analytics.EventReporter
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ClassFragment : BTBaseFragment() {

    private var binding: FragmentHome2Binding? = null

    private val viewModel by viewModels<DiscoverTagViewModel>()

    /**
     * Offset added to every page index in the jump helpers; nothing in this class reassigns it, so
     * those jumps land on absolute positions such as 0, 1 or 2.
     */
    private var startIndex = 0

    /**
     * Page classes in pager order, parallel to the tab titles; setupTabs rebuilds it and hands
     * this same list to the adapter, and getTabName and resolvePageType index into it.
     */
    private val fragmentClasses = ArrayList<Class<*>>()

    /**
     * True when the demand config holds an item with type 1 and status 1; set only when the first
     * successful config arrives.
     */
    private var hasChoiceItem = false

    /**
     * Position last passed to scrollToTab, -1 before any; selectClass compares the pager's current
     * item with it to avoid scrolling the same tab twice.
     */
    private var selectedTab = -1

    /**
     * 页面来源
     * 外部统计使用
     */
    private var pageSource: String = ""

    @Subscriber(mode = ThreadMode.MAIN, tag = "category_page_jump_source")
    private fun jumpSource(type: String) {
        updatePageSource(type)
    }

    companion object {
        fun newInstance(): ClassFragment {
            val fragment = ClassFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The posted position is not used; the pager's current item decides both the tab scroll (only
     * when it differs from selectedTab and is within the tab count) and the page-view report,
     * which is sent even when no scroll happens.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "slect_class")
    private fun selectClass(position: String) {
        val index = binding?.viewPager?.currentItem
        val tabLayout = binding?.tabLayout ?: return
        index?.let { myIndex ->
            if (myIndex != selectedTab && myIndex >= 0 && myIndex < tabLayout.tabCount) {
                scrollToTab(true, tabLayout.getTabAt(myIndex))
            }
        }

        index?.let {
            EventReporter.reportClassifyPageView(getTabName(it), resolvePageType(it), pageSource)
        }
    }

    /**
     * An index outside fragmentClasses is caught and turned into its string, so index 7 with three
     * pages reports "7".
     */
    private fun getTabName(index: Int): String {
        try {
            val cls = fragmentClasses[index]
            return when (cls) {
                DiscoverFragment::class.java -> "发现页"
                ClassifyTagFragment::class.java -> "分类"
                ClassifyNewGameFragment::class.java -> "新游"
                else -> index.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return index.toString()
        }
    }

    private fun onSearchClick(view: View) {
        EventReporter.trackAndLog("classify_searchbutton_click_count", "找游戏页-搜索入口-点击数")
        SearchActivity.start(activity)
    }

    /**
     * 获取到页面类型 进行上报使用
     */
    private fun resolvePageType(index: Int): Int {
        // Discover maps to 5 and new games to 6, while the tag page reports its own position, so a
        // tag page at position 1 gives 1; unknown or out-of-range indexes fall back to the index.
        try {
            when (fragmentClasses[index]) {
                DiscoverFragment::class.java -> {
                    return 5
                }
                ClassifyTagFragment::class.java -> return index
                ClassifyNewGameFragment::class.java -> {
                    return 6
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return index
    }

    /**
     * Finds the ClassifyTagFragment among the child fragments, provided the pager adapter
     * contains a ClassifyTagFragment page.
     */
    fun findTagFragment(): ClassifyTagFragment? {
        // Null when no adapter is set yet, when it is another adapter type, or when its list has
        // no tag page; the index found is only a presence check, and the result can still be null
        // before the child fragment is created.
        val adapter = binding?.viewPager?.adapter ?: return null
        if (adapter !is ClassifyTagFragmentAdapter) return null
        val pageClasses = adapter.getFragmentClasses()
        val index = pageClasses.indexOfFirst { it == ClassifyTagFragment::class.java }
        if (index == -1) return null
        return childFragmentManager.fragments.filterIsInstance<ClassifyTagFragment>().firstOrNull()
    }

    /**
     * 获取ClassifyTagFragment实例
     */
    fun getClassifyTagFragment(): ClassifyTagFragment? {
        return findTagFragment()
    }

    fun updatePageSource(type: String) {
        // When the tag page doesn't exist yet the source is only stored here and reaches reports,
        // not that page.
        pageSource = type
        getClassifyTagFragment()?.setSourceType(type)
    }

    private fun observeChoiceData() {
        // A failed result shows the error view with a retry that re-requests the config; this
        // observer stays registered, so the retried result arrives here too.
        val liveData = DemandManager.getInstance().getDemandLiveData()
        liveData.observe(
            viewLifecycleOwner,
            object : Observer<BaseDataModel<List<ChoiceConfigBean>>> {
                override fun onChanged(result: BaseDataModel<List<ChoiceConfigBean>>) {
                    if (result.code != 0) {
                        binding?.loadingView?.apply {
                            showError()
                            setCallback {
                                showLoading()
                                DemandManager.getInstance().requestDemand()
                            }
                        }
                        showToast_(result.message)
                        return
                    }
                    // Removed on the first success so later config emissions don't rebuild the
                    // tabs.
                    liveData.removeObserver(this)
                    hasChoiceItem = result.data.any { it.type == 1 && it.status == 1 }
                    // This flag is overwritten below by the entrance-dismissed state, either at
                    // once when a config is cached or on each liveConfig emission, including a
                    // null one that still loads tags.
                    DiscountGameManager.setPendingFlag(
                        result.data.any { it.type == 9 && it.status == 1 },
                    )
                    if (DiscountGameManager.hasConfig()) {
                        DiscountGameManager.setPendingFlag(DiscountGameManager.isEntranceDismissed().not())
                        loadTags()
                    } else {
                        DiscountGameManager.liveConfig().observe(viewLifecycleOwner) { config ->
                            config?.let {
                                DiscountGameManager.setPendingFlag(it.dismissEntrance().not())
                            }
                            loadTags()
                        }
                    }
                }
            },
        )
    }

    /**
     * Codes 4, 5 and 6 map to pages 0, 2 and 1 past startIndex, and other codes do nothing; for
     * example, code 5 with three tabs shows page 2. The no-argument Handler posts to the calling
     * thread's looper after 200 ms.
     */
    fun selectPageWithDelay(position: Int, type: String) {
        updatePageSource(type)
        Handler().postDelayed({
            when (position) {
                4 -> scrollToPage(startIndex + 0)
                5 -> scrollToPage(startIndex + 2)
                6 -> scrollToPage(startIndex + 1)
            }
        }, 200)
    }

    /**
     * After 200 ms it shows page startIndex and asks the tag page to select the tag with this id.
     */
    fun selectTagWithDelay(tagId: Int, type: String) {
        updatePageSource(type)
        Handler().postDelayed({
            scrollToPageAndTag(tagId)
        }, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reset so the first selection after a view recreation is not skipped by selectClass.
        selectedTab = -1
        binding = FragmentHome2Binding.inflate(inflater, container, false)
        // The cast requires topView's parent to be a LinearLayout; its height becomes the status
        // bar height.
        val params = binding!!.topView.layoutParams as LinearLayout.LayoutParams
        params.height = BTApp.getStatusBarHeight(requireContext())
        binding!!.topView.layoutParams = params
        // 首先获取配置数据
        observeChoiceData()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewCreated so the @Subscribe handlers run only while
        // a view exists; greenrobot EventBus throws if the same object is registered twice.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: ClassEvent?) {
        // A ClassEvent jumps to the first tag with an empty source.
        jumpClassifyFirstTag("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    fun jumpClassifyFirstTag(type: String) {
        updatePageSource(type)
        // The coroutine is tied to the view lifecycle and is cancelled with the view; after 200 ms
        // it shows page startIndex and has the tag page select its first tag.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            delay(200)
            binding?.viewPager?.currentItem = startIndex + 0
            getClassifyTagFragment()?.selectFirstTag()
        }
    }

    private fun scrollToPage(index: Int) {
        val pagerAdapter = binding?.viewPager?.adapter ?: return
        // Skipped when there is no adapter, no pages, or an index at or past the page count.
        val count = pagerAdapter.count
        if (count > 0 && index < count) {
            // moves the pager to the requested page
            binding?.viewPager?.currentItem = index
        }
    }

    private fun scrollToPageAndTag(tagId: Int) {
        binding?.viewPager?.currentItem = startIndex + 0
        getClassifyTagFragment()?.selectTagById(tagId, true)
    }

    /**
     * On success it adds one tab per tag of type 0, 1 or 2, in server order, and skips other
     * types; types [2, 0, 9] give tabs 新游 then 发现. On failure it adds the default three pages.
     */
    private fun setupTabs(tagList: List<FindGameTagBean>, isSuccess: Boolean) {
        val tabList = ArrayList<String>()
        fragmentClasses.clear()

        if (isSuccess) {
            tagList.forEach { tag ->
                when (tag.type) {
                    0 -> {
                        tabList.add("发现")
                        fragmentClasses.add(DiscoverFragment::class.java)
                    }
                    1 -> {
                        tabList.add("分类")
                        fragmentClasses.add(ClassifyTagFragment::class.java)
                    }
                    2 -> {
                        tabList.add("新游")
                        fragmentClasses.add(ClassifyNewGameFragment::class.java)
                    }
                }
            }
        } else {
            tabList.add("发现")
            tabList.add("分类")
            tabList.add("新游")

            fragmentClasses.add(DiscoverFragment::class.java)
            fragmentClasses.add(ClassifyTagFragment::class.java)
            fragmentClasses.add(ClassifyNewGameFragment::class.java)
        }

        val binding = binding!!
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val adapter = ClassifyTagFragmentAdapter(childFragmentManager, fragmentClasses, tabList)
        binding.viewPager.adapter = adapter
        // A limit equal to the page count keeps every page alive, so the childFragmentManager
        // lookups by type can find pages that are off screen.
        binding.viewPager.offscreenPageLimit = fragmentClasses.size

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Each selection reports a page view with the current pageSource and broadcasts the
            // position; page 0 also posts the select-page event that the tab listener posts.
            override fun onPageSelected(position: Int) {
                EventReporter.reportClassifyPageView(
                    getTabName(position),
                    resolvePageType(position),
                    pageSource,
                )
                if (position == 0) {
                    org.simple.eventbus.EventBus.getDefault().post("", "class_select_page_view")
                }
                org.simple.eventbus.EventBus.getDefault().post(position, "class_navigation_pager_select_index")
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Selected and unselected tabs both go through scrollToTab, with true or false, and each
        // call records its position in selectedTab.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    org.simple.eventbus.EventBus.getDefault().post("", "class_select_page_view")
                }
                scrollToTab(true, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                scrollToTab(false, tab)
            }
        })

        binding.tabLayout.getTabAt(0)

        // The search icon is shown only while the discount entrance is not dismissed; the loading
        // view is hidden once the tabs exist.
        binding.searchImage.isVisible = !DiscountGameManager.isEntranceDismissed()
        binding.searchImage.setOnClickListener(::onSearchClick)
        binding.loadingView.isVisible = false
    }

    private fun scrollToTab(isSelected: Boolean, tab: TabLayout.Tab?) {
        tab ?: return
        selectedTab = tab.position
        // Passes 1.45 and 200 through to the custom TabLayout's smoothScrollTo.
        TabLayout.smoothScrollTo(tab, isSelected, 1.45F, 200)
    }

    private fun loadTags() {
        // One observer a view: a later call's result reaches it; observing again would replay the old list first.
        if (!viewModel.tagList.hasObservers()) viewModel.tagList.observe(viewLifecycleOwner) {
            setupTabs(it.dataList, it.isSuccess)
        }
        // Requests tags on every call; the single observer above turns each result into a fresh
        // tab setup.
        viewModel.getTag()
    }

    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: DownloadMarkerEvent) {
        // The pager moves to position 2 whatever page class sits there; the first new-game page
        // found is then reset once its view has been created.
        if (binding?.viewPager?.currentItem != 2) {
            binding?.viewPager?.currentItem = 2
        }

        childFragmentManager.fragments.filterIsInstance<ClassifyNewGameFragment>()
            .firstOrNull()?.let {
                with(FragmentExtension) {
                    it.doUntilFragmentViewCreate(viewLifecycleOwner) {
                        it.resetPage()
                    }
                }
            }
    }
}
