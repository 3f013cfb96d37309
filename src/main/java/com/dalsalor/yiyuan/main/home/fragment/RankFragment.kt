/*
 * Shows a ranking page whose tabs come from a rank-tag list loaded through RecommendVM.
 * newInstance packs a top offset and the template's name and id into the arguments. lazyLoad
 * starts the observe-then-load sequence. A successful RankTagBean makes the observer set the pager
 * margin and tab visibility, and then setupTabs builds one RankSubFragment per entry, wires the
 * pager to the TabLayout and swaps the selected and default tab backgrounds. selectTabByName may
 * run before any data exists; it stores the name, and setupTabs applies that name 200 ms after
 * building the tabs.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.RankTagBean
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentRankBinding
import com.dalsalor.yiyuan.main.home.adapter.RecommendMainAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecommendVM
import com.norteria.yiyuan.R
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.ui.download.tracker.view.FragmentResolver
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter

class RankFragment : BTBaseFragment() {

    companion object {
        /**
         * The arguments are read back under the same keys: "top" in onCreateView, and the tab name
         * and id in onViewCreated and initData. requireArguments throws if the fragment was built
         * without this factory.
         */
        fun newInstance(template: RecomTopResult.TemplateListBean, top: Int): RankFragment {
            val bundle = Bundle()
            val fragment = RankFragment()
            bundle.putInt("top", top)
            bundle.putString("key_tab_name", template.name)
            bundle.putString("key_tab_id", template.id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModels<RecommendVM>()
    lateinit var binding: FragmentRankBinding

    /**
     * setupTabs fills these lists side by side, one entry per DataList item, and the pager adapter
     * pairs fragments with titles by index. titles also tells selectTabByName whether tabs are
     * loaded yet.
     */
    val fragments = ArrayList<BTBaseFragment>()
    val titles = ArrayList<String>()
    val tagIds: ArrayList<Int> = ArrayList()
    /**
     * Holds a tag name requested before any tab existed, and is reset to empty once setupTabs
     * applies it.
     */
    private var pendingTagName: String = ""
    /**
     * Taken from the last successful bean before setupTabs runs, so every sub-fragment built in
     * that call receives it.
     */
    private var rankDesc = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRankBinding.inflate(inflater, container, false)
        // Once attached, the intercept layout uses the anchor's parent as its root
        binding.anchorView.post {
            if (binding.anchorView.parent != null) {
                binding.tabContainer.setRoot(binding.anchorView.parent as ViewGroup)
            }
        }
        // The value from newInstance is used directly as the spacer's height in layout pixels.
        val top = requireArguments().getInt("top")
        binding.topSpace.layoutParams.height = top
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tags the root view with an identity resolved from this class and the tab's name and id,
        // before the base class handles the view.
        ViewTagHelper.setTag(view, FragmentResolver.resolve(
            RankFragment::class.java,
            requireArguments().getString("key_tab_name"),
            requireArguments().getString("key_tab_id"),
        ))
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initData() {
        // The observer is registered before the load starts so the result is not missed. Tying it
        // to viewLifecycleOwner removes it when the view is destroyed.
        viewModel.rankTag.observe(viewLifecycleOwner, createObserver())
        viewModel.loadRankTag(requireArguments().getString("key_tab_id"))
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    /**
     * The loading layout is hidden for every outcome. Code 0 is success, -1 shows a fixed
     * system-error toast and any other code shows the bean's message. Toasts are skipped once the
     * fragment is detached.
     */
    private fun createObserver(): Observer<RankTagBean> {
        return Observer<RankTagBean> { bean ->
            binding.loadingLayout.visibility = View.GONE
            when (bean.code) {
                0 -> {
                    val layoutParams = binding.viewPager.layoutParams
                    // Two or more tags show the tab strip and put the pager 12dp below it. Zero or
                    // one tag hides the strip and uses 8dp. The margin changes only when the
                    // pager's params are ConstraintLayout params.
                    if (bean.dataList.size > 1) {
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            layoutParams.topMargin = DimenUtils.dpToPx(12, requireContext())
                        }
                        binding.tabContainer.visibility = View.VISIBLE
                    } else {
                        if (layoutParams is ConstraintLayout.LayoutParams) {
                            layoutParams.topMargin = DimenUtils.dpToPx(8, requireContext())
                        }
                        binding.tabContainer.visibility = View.GONE
                    }
                    rankDesc = bean.rankDesc
                    setupTabs(bean.dataList)
                }
                -1 -> if (!isDetached) {
                    showToast_("系统错误")
                }
                else -> if (!isDetached) {
                    showToast_(bean.message)
                }
            }
        }
    }

    private fun setupTabs(dataList: List<RankTagBean.DataList>) {
        fragments.clear()
        for (data in dataList) {
            titles.add(data.name)
            tagIds.add(data.id.toInt())
            if (binding.anchorView.parent != null) {
                fragments.add(
                    RankSubFragment.newInstance(
                        data.id.toInt(),
                        data.gameTagId.toInt(),
                        data.name,
                        rankDesc
                    )
                )
            }
        }
        val adapter = RecommendMainAdapter(childFragmentManager, fragments, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The page limit equals the tab count, so with 5 tabs all 5 pages stay created instead of
        // being rebuilt while swiping.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // tab.position indexes dataList directly, because the tabs come from titles
                    // built in the same order.
                    EventReporter.reportLeaderboardLabelView(dataList[tab.position])
                    if (!isDetached) {
                        tab.tabView.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_select_home_rank_tab
                        )
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (!isDetached) {
                    tab?.tabView?.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_default_home_rank_tab
                    )
                }
            }
        })
        // Posted so the tabs made by setupWithViewPager exist first. It selects tab 0 and then
        // sets spacing: the first tab gets a 17dp left margin, later tabs get 8dp left, and the
        // last also gets 17dp right. With one tab the loop never runs, so that tab's right margin
        // stays 0.
        binding.tabLayout.post {
            if (isDetached) {
                return@post
            }
            if (context != null) {
                binding.tabLayout.getTabAt(0)?.select()
                binding.tabLayout.getTabAt(0)?.tabView?.layoutParams?.let { params ->
                    (params as LinearLayout.LayoutParams).leftMargin = DimenUtils.dpToPx(17, requireContext())
                    params.rightMargin = 0
                    // The selected background is set directly as well as through select(), so tab
                    // 0 is styled even if no selection event fires.
                    binding.tabLayout.getTabAt(0)?.tabView?.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_select_home_rank_tab
                    )
                    binding.tabLayout.getTabAt(0)?.tabView?.layoutParams = params
                    for (i in 1 until binding.tabLayout.tabCount) {
                        // Every tab except the first starts with the default background, matching
                        // the first-tab selection above.
                        binding.tabLayout.getTabAt(i)!!.tabView.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_default_home_rank_tab
                        )
                        binding.tabLayout.getTabAt(i)?.tabView?.layoutParams?.let {
                            (it as LinearLayout.LayoutParams).leftMargin = DimenUtils.dpToPx(8, requireContext())
                            it.rightMargin = 0
                            if (i == binding.tabLayout.tabCount - 1) {
                                it.rightMargin = DimenUtils.dpToPx(17, requireContext())
                            }
                            binding.tabLayout.getTabAt(i)!!.tabView.layoutParams = it
                        }
                    }
                    binding.tabLayout.invalidate()
                }
            }
        }
        // Applies a name stored by selectTabByName. The 200 ms delay comes after the adapter and
        // tabs are set up, and the name is cleared once used.
        if (titles.size > 0 && StringUtils2.isNotEmpty(pendingTagName)) {
            binding.root.postDelayed({
                selectTabByName(pendingTagName)
                pendingTagName = ""
            }, 200)
        }
    }

    /**
     * Matching is by prefix, and the first title that tagName starts with wins. For example, with
     * titles ["Hot", "Hottest"], the name "Hottest" selects index 0. The page changes without a
     * smooth scroll, and only when it is not already current.
     */
    fun selectTabByName(tagName: String) {
        // Tabs not loaded yet: remember the name and select it once they are
        if (titles.size == 0) {
            pendingTagName = tagName
            return
        }
        for (i in titles.indices) {
            val title = titles[i]
            if (tagName.startsWith(title)) {
                if (binding.viewPager.currentItem != i) binding.viewPager.setCurrentItem(i, false)
                break
            }
        }
    }
}
