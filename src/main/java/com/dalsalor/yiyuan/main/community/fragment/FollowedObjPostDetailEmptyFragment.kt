/*
 * Shows the empty state of a followed-posts screen, with a tip and a list of recommended
 * communities and users chosen by the FollowedObjType passed in the arguments. onCreateView
 * inflates the binding and gets the view model. onViewCreated sets the tip, requests
 * recommendations and observes recommendList, building a new ConcatAdapter with communities first
 * and then users on every emission. Follow clicks go to the view model, which posts changed row
 * positions through communityPosition and userPosition so that only those rows are redrawn. View
 * events for the recommendations are reported on each emission and again on every resume.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.dalsalor.yiyuan.bean.RecommendCommunityBean
import com.dalsalor.yiyuan.bean.RecommendListBean
import com.dalsalor.yiyuan.bean.RecommendUserBean
import com.dalsalor.yiyuan.databinding.FragmentFollowedObjPostDetailEmptyBinding
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.RecommendCommunityAdapter
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.RecommendUserAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjPostDetailEmptyVm
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import tsch.stech.sq.analytics.EventReporter

class FollowedObjPostDetailEmptyFragment : Fragment() {

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"

        /**
         * The type is stored as a Parcelable under KEY_TYPE, and the lazy type property reads it
         * back from there.
         */
        fun newInstance(type: FollowedObjType): Fragment =
            FollowedObjPostDetailEmptyFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(KEY_TYPE, type)
                arguments = bundle
            }
    }

    /**
     * Read once, on first access. If the arguments are null or lack the key, the type falls back
     * to COMMUNITY.
     */
    private val type: FollowedObjType by lazy {
        arguments?.getParcelable(KEY_TYPE) ?: FollowedObjType.COMMUNITY
    }

    /**
     * Assigned in onCreateView. Any use of binding or viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentFollowedObjPostDetailEmptyBinding
    private val binding get() = _binding
    private lateinit var _vm: FollowedObjPostDetailEmptyVm
    private val viewModel get() = _vm

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFollowedObjPostDetailEmptyBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to the fragment rather than to its view,
        // so recommendList can already hold a value when the view is recreated.
        _vm = ViewModelProvider(this).get(FollowedObjPostDetailEmptyVm::class.java)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-reports the recommendations shown, using the last loaded list. Before the first load
        // the value is null and nothing is reported.
        viewModel.recommendList.value?.let { reportRecommend(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvEmptyTip.text = when (type) {
            FollowedObjType.COMMUNITY -> "还没有关注的论坛呢\n元妹推荐有趣的论坛给你哦~"
            FollowedObjType.MEMBERS -> "还没有关注的人呢\n元妹推荐有趣的人给你哦~"
            FollowedObjType.ALL -> "还没有关注的人和论坛呢\n元妹推荐有趣的人和论坛给你哦~"
        }

        // Page code passed to the recommendation request
        val sourcePage = when (type) {
            FollowedObjType.ALL -> 0
            FollowedObjType.MEMBERS -> 1
            FollowedObjType.COMMUNITY -> 2
        }

        // The request is sent before the observer is attached. LiveData still delivers the latest
        // value to a new observer, so an early result is not lost.
        viewModel.getRecommendList(sourcePage)
        viewModel.recommendList.observe(viewLifecycleOwner) {
            // The title bar is hidden only when both lists are empty.
            binding.vgRecommendTitleBar.isVisible = it.communityList.isNotEmpty() || it.userList.isNotEmpty()
            reportRecommend(it)

            // New adapters are built on each emission and replace the previous ConcatAdapter as a
            // whole.
            val communitiesAdapter =
                RecommendCommunityAdapter(it.communityList, object : RecommendCommunityAdapter.CommunityClickListener {
                    override fun onCommunityClick(item: RecommendCommunityBean) {
                        // The second argument is 1 for a community and 2 for a user, both here and
                        // in reportRecommend.
                        EventReporter.reportFollowSortRecommendClick(
                            label,
                            1,
                            item.communityId?.toString()
                        )
                        // Without a circleTid the click is only reported and nothing is opened.
                        item.circleTid?.let { tId ->
                            val nimEnterHelper = NimEnterHelper.instance
                            val activity = requireActivity()
                            val bean = JumpEnterBean.create(
                                tId,
                                1,
                                2,
                                NimEnterSourceType.HOME_COMMUNITY_CIRCLE_FOLLOW,
                                null
                            )
                            nimEnterHelper.enter(activity, bean)
                        }
                    }

                    override fun onFollowClick(item: RecommendCommunityBean) {
                        // isFocused decides which event is sent: cancel-follow when the item is
                        // already followed, follow otherwise. The view model is called the same
                        // way in both cases.
                        if (item.isFocused) {
                            EventReporter.reportFollowSortRecCancelFollowClick(
                                label,
                                1,
                                item.communityId?.toString()
                            )
                        } else {
                            EventReporter.trackFollowSortRecommendClick(
                                label,
                                1,
                                item.communityId?.toString()
                            )
                        }
                        viewModel.followCommunity(item)
                    }
                })
            val usersAdapter =
                RecommendUserAdapter(it.userList, object : RecommendUserAdapter.UserClickListener {
                    override fun onUserClick(item: RecommendUserBean) {
                        EventReporter.reportFollowSortRecommendClick(
                            label,
                            2,
                            item.username
                        )
                        // A null openid ends the handler after the click event, so the personal
                        // page is not opened.
                        val openid = item.openid ?: return
                        PersonalCenterActivity.start(requireActivity(), openid)
                    }

                    override fun onFollowClick(item: RecommendUserBean) {
                        if (item.isFocused) {
                            EventReporter.reportFollowSortRecCancelFollowClick(
                                label,
                                2,
                                item.username
                            )
                        } else {
                            EventReporter.trackFollowSortRecommendClick(
                                label,
                                2,
                                item.username
                            )
                        }
                        viewModel.followUser(item)
                    }
                })

            binding.rvRecommend.adapter = ConcatAdapter(communitiesAdapter, usersAdapter)

            // The listener is set again on every emission. It reuses the same sourcePage, so
            // "more" asks for the same page type again.
            binding.llRecommendMore.setOnClickListener {
                EventReporter.reportFollowChangeClick(label)
                viewModel.getRecommendList(sourcePage)
            }

        }

        viewModel.communityPosition.observe(viewLifecycleOwner) {
            // The community adapter is found by its type inside the ConcatAdapter. The posted
            // position is an index within that child adapter, and ConcatAdapter maps the change to
            // its own position. If no adapter has been set yet, nothing happens.
            val adapters = (binding.rvRecommend.adapter as? ConcatAdapter)?.adapters
            val communitiesAdapter = adapters?.find { adapter ->
                adapter is RecommendCommunityAdapter
            }
            communitiesAdapter?.notifyItemChanged(it)
        }

        viewModel.userPosition.observe(viewLifecycleOwner) {
            // Same lookup as for communities, applied to the user adapter. For example, position 0
            // here redraws the first user row, even when it sits after the community rows.
            val adapters = (binding.rvRecommend.adapter as? ConcatAdapter)?.adapters
            val usersAdapter = adapters?.find { adapter ->
                adapter is RecommendUserAdapter
            }
            usersAdapter?.notifyItemChanged(it)
        }
    }

    /**
     * Recomputed from type on every access. It is the first argument of every analytics event in
     * this fragment.
     */
    private val label: String
        get() = when (type) {
            FollowedObjType.COMMUNITY -> "关注的论坛"
            FollowedObjType.MEMBERS -> "关注的人"
            FollowedObjType.ALL -> "全部"
        }

    /**
     * Sends one view event per recommended item, communities before users. Empty lists send
     * nothing.
     */
    private fun reportRecommend(bean: RecommendListBean){
        bean.communityList.forEach {
            EventReporter.reportFollowRecommendView(
                label,
                1,
                it.communityId?.toString()
            )
        }
        bean.userList.forEach {
            EventReporter.reportFollowRecommendView(
                label,
                2,
                it.username
            )
        }
    }

}
