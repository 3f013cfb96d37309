/*
 * Shows the followed-content area of the community screen, with a login prompt for signed-out
 * users and a tabbed pager of FollowedObjPostDetailFragment pages for signed-in ones. Login and
 * logout events from EventBus re-run refreshLoginState, so the two views swap without rebuilding
 * the fragment. The tab layout and the ViewPager2 drive each other: a tab click sets the pager
 * item, and a page change selects the matching tab and reports the page's empty status. EventBus
 * registration and both listeners are attached in onViewCreated and removed in onDestroyView.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.databinding.FragmentFollowedObjPostBinding
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.community.view.CommunityTabLayout
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjPostDetailVm
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjPostVm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import core.app.common.event.user.LoginEvent
import core.app.common.event.user.LogoutEvent
import lib.common.app.stat.track.page.PageReporter
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter

class FollowedObjPostFragment : Fragment() {

    companion object {

        /**
         * An empty Bundle is set as arguments, so the fragment takes no parameters.
         */
        fun newInstance(): Fragment {
            return FollowedObjPostFragment().apply {
                arguments = Bundle()
            }
        }

    }

    /**
     * Set in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentFollowedObjPostBinding

    private val binding: FragmentFollowedObjPostBinding
        get() = _binding

    lateinit var viewModel: FollowedObjPostVm

    /**
     * The login view and the content group always take opposite visibility, so exactly one of them
     * shows.
     */
    private fun refreshLoginState() {
        val isLogin = LoginHelper.checkLoginValid()
        binding.emptyLoginView.isVisible = !isLogin
        binding.vgContent.isVisible = isLogin
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFollowedObjPostBinding.inflate(inflater)
        // The ViewModel is scoped to this fragment, so it outlives view recreation but not the
        // fragment itself.
        viewModel = ViewModelProvider(this).get(FollowedObjPostVm::class.java)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewCreated, so each view lifetime registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.tabLayout.onTabSelectedListener = null
    }

    /**
     * Runs on every page change: it finds the live child page, watches its empty status to send a
     * report, then syncs the tab highlight.
     */
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // FragmentStateAdapter tags its child fragments as "f" + item id
                val fragment =
                        childFragmentManager.findFragmentByTag("f$position") as? FollowedObjPostDetailFragment
                fragment?.let {
                    // The provider is scoped to the child page, so this reads that page's own
                    // FollowedObjPostDetailVm.
                    ViewModelProvider(fragment)[FollowedObjPostDetailVm::class.java]
                            .getEmptyStatus().observe(viewLifecycleOwner) { visible ->
                                    EventReporter.reportFollowSortClick(
                                            when (position) {
                                                0 -> {
                                                    "全部"
                                                }
                                                1 -> {
                                                    "关注的人"
                                                }
                                                2 -> {
                                                    "关注的论坛"
                                                }
                                                else -> {
                                                    // Positions past 2 report a null label.
                                                    null
                                                }
                                            },
                                            if (!visible) 1 else 0
                                    )
                            }
                }
                binding.tabLayout.selectTab(position)
            }
        }

    /**
     * Maps a tab index straight to the pager item, as tab order matches adapter positions.
     */
    private val tabSelectedListener = { tabIndex: Int ->
        binding.viewPager.currentItem = tabIndex
    }

    /**
     * Both events re-check login state, so the content appears or hides as soon as the user signs
     * in or out.
     */
    @Subscribe
    fun onEvent(loginEvent: LoginEvent) {
        refreshLoginState()
    }

    @Subscribe
    fun onEvent(logoutEvent: LogoutEvent) {
        refreshLoginState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before refreshLoginState so that no login event is missed between the check
        // and the subscription.
        EventBus.getDefault().register(this)
        refreshLoginState()
        binding.emptyLoginView.setLoginVisible(true)
        binding.emptyLoginView.setMessage("登录后，即可查看你关注的TA发布的内容")

        val tabCount = 1
        // The tabCount value decides how many labels are built, and each index maps to the label
        // used for that position in the report above.
        binding.tabLayout.setItems((0 until tabCount).map {
            CommunityTabLayout.Item(
                when (it) {
                    0 -> "全部"
                    1 -> "关注的人"
                    2 -> "关注的论坛"
                    else -> ""
                }
            )
        })
        binding.tabLayout.onTabSelectedListener = tabSelectedListener
        // The tab layout is hidden, but its listener and selectTab calls still keep it in sync
        // with the pager.
        binding.tabLayout.isVisible = false

        binding.viewPager.adapter =
                object : FragmentStateAdapter(this) {
                    override fun getItemCount(): Int = 1
                    override fun createFragment(position: Int): Fragment {
                        return when (position) {
                            0 -> {
                                FollowedObjPostDetailFragment.newInstance(
                                        FollowedObjType.ALL
                                )
                            }
                            1 -> {
                                FollowedObjPostDetailFragment.newInstance(
                                        FollowedObjType.MEMBERS
                                )
                            }
                            2 -> {
                                FollowedObjPostDetailFragment
                                        .newInstance(FollowedObjType.COMMUNITY)
                            }
                            else -> Fragment()
                        }
                    }
                }

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.btnPost.setOnClickListener {
            // When requireLogin returns false, the click ends without opening the editor or
            // reporting.
            if (!LoginHelper.requireLogin(requireActivity())) return@setOnClickListener
            EditPostActivity.start(requireActivity(), true)
            PageReporter.reportPageEnter(null, "社区广场-关注")
        }
    }
}
