/*
 * Shows one paged, pull-to-refresh list of posts for the followed-object type stored in the
 * fragment arguments, with an empty-state child fragment shown when paging ends with no items.
 * onCreateView inflates the binding and obtains the view model, then onViewCreated wires the
 * adapter, both refresh containers, scroll-to-top handling and the view-model observers. Praise
 * results update the matching item in place, and login events refresh the list. EventBus
 * registration happens in onViewCreated and is undone in onDestroyView.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import core.app.common.event.user.LoginEvent
import app.core.common.util.ext.StringUtils2
import com.dalsalor.yiyuan.databinding.FragmentFollowedObjPostDetailBinding
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.FollowedObjPostAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.community.viewmodel.FollowedObjPostDetailVm
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.helper.HomeCommunityToTopHelper
import com.growingio.android.sdk.instrumentation.Instrumented
import com.mobile.auth.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Instrumented
class FollowedObjPostDetailFragment : Fragment() {

    companion object {
        /**
         * The type is stored under "KEY_TYPE", which typeLazy reads back, so the two keys must
         * stay equal.
         */
        fun newInstance(type: FollowedObjType): Fragment {
            val args = Bundle()
            val fragment = FollowedObjPostDetailFragment()
            args.putParcelable("KEY_TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Resolved once, on first use of type, and falls back to COMMUNITY when arguments are missing
     * or hold nothing under the key.
     */
    private val typeLazy: Lazy<FollowedObjType> = lazy {
        val type = arguments?.getParcelable<FollowedObjType>("KEY_TYPE")
        type ?: FollowedObjType.COMMUNITY
    }

    private val type: FollowedObjType
        get() {
            return typeLazy.value
        }

    private lateinit var binding: FragmentFollowedObjPostDetailBinding

    private lateinit var viewModel: FollowedObjPostDetailVm

    private fun initListType() {
        // ALL and MEMBERS both map to 1 and COMMUNITY maps to 2. Because this when is an
        // expression, adding an enum value stops compilation until it gets a branch here.
        val listType = when(type) {
            FollowedObjType.ALL, FollowedObjType.MEMBERS -> 1
            FollowedObjType.COMMUNITY -> 2
        }
        viewModel.getFollowedCommunityPageData(listType)
    }

    /**
     * Only a MainActivity host adds a tab title to the tracker, and any host other than the two
     * listed passes a null trackData.
     */
    private fun openArticle(articleId: String) {
        // 页面来源埋点
        val trackData = when(requireActivity()) {
            is MainActivity -> {
                TrackData.FACTORY.newTracker()
                    .withTabTitle("社区首页")
            }
            is GamersCircleActivity -> {
                TrackData.FACTORY.newTracker()
            }
            else -> null
        }
        // 帖子来源属性埋点
        val sourceType = CommunityGioHelper.getSourceType(0)
        CommunityDetailActivity.openByUrl(
            requireActivity(),
            articleId,
            trackData,
            clickSource = sourceType
        )
        CommunityGioHelper.trackOpenArticle(sourceType, articleId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowedObjPostDetailBinding.inflate(inflater)
        // Scoped to the fragment rather than its view, so the view model outlives a view being
        // destroyed and rebuilt.
        viewModel = ViewModelProvider(this).get(FollowedObjPostDetailVm::class.java)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so each view lifetime registers exactly
        // once. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(loginEvent: LoginEvent) {
        val adapter = binding.rv.adapter
        if (adapter is FollowedObjPostAdapter) {
            adapter.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        binding.vgObjContainer.visibility = View.GONE
        binding.srlContent.setColorSchemeResources(R.color.colorPrimary)
        binding.srlEmpty.setColorSchemeResources(R.color.colorPrimary)
        // The first lambda handles praise clicks, and an article id that is not numeric is sent as
        // 0. The second lambda opens the article.
        val adapter = FollowedObjPostAdapter({
            viewModel.commentPraise(it.articleId.toIntOrNull() ?: 0)
            // 帖子来源属性埋点
            val sourceType = CommunityGioHelper.getSourceType(0)
            CommunityGioHelper.trackOpenArticle(sourceType, it.articleId)
        }, {
            openArticle(it.articleId)
        })
        adapter.addLoadStateListener { loadStates ->
            if (loadStates.source.refresh !is LoadState.Loading) {
                binding.srlContent.isRefreshing = false
                binding.srlEmpty.isRefreshing = false
            }
            // The empty state needs all three conditions. For example, a refresh that is
            // NotLoading with the end of pagination reached and 0 items shows srlEmpty and
            // replaces the child fragment. An error, or any item present, falls into the else
            // branch. commitAllowingStateLoss lets the replace run even after the state has been
            // saved.
            if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached
                && adapter.itemCount == 0) {
                binding.srlContent.visibility = View.GONE
                binding.srlEmpty.visibility = View.VISIBLE
                childFragmentManager.beginTransaction().replace(binding.flEmptyContainer.id,
                    FollowedObjPostDetailEmptyFragment.newInstance(type)).commitAllowingStateLoss()
            } else {
                binding.srlContent.visibility = View.VISIBLE
                binding.srlEmpty.visibility = View.GONE
            }
        }
        binding.rv.adapter = adapter
        binding.srlContent.setOnRefreshListener {
            adapter.refresh()
        }
        // Pulling down on the empty view reloads the same adapter, so the list can reappear.
        binding.srlEmpty.setOnRefreshListener {
            adapter.refresh()
        }
        // Key 1 identifies this list to HomeCommunityToTopHelper, and the observer below reacts
        // only to position 1.
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 更新当前列表滚动位置
                HomeCommunityToTopHelper.updateScrollPoint(1, recyclerView.computeVerticalScrollOffset().toLong())
            }
        })
        // 监听点击tab 回到顶部
        HomeCommunityToTopHelper.positionLiveData.observe(viewLifecycleOwner) { position: Int? ->
            if (position != null && position == 1) {
                HomeCommunityToTopHelper.scrollRecyclerToTop(binding.rv)
            }
        }
        this.initListType()
        viewModel.getPagingData().observe(viewLifecycleOwner, {
            // Tying submission to the view lifecycle stops paging work when the view is destroyed.
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        })
        viewModel.getPraiseData().observe(viewLifecycleOwner) { model ->
            if (model.isSuccess) {
                // Nulls are dropped, the first item whose string id equals the returned id is
                // updated, and its index in that filtered list is redrawn.
                val list = adapter.snapshot().filterNotNull()
                val itemData = list.firstOrNull {
                    it.articleId == model.data.articleId.toString()
                }
                itemData?.apply {
                    praiseSelf = model.data.type
                    likeCountStr = model.data.likeShowStr
                    adapter.notifyItemChanged(list.indexOf(this))
                }
            } else {
                // On failure, the model's message is shown as a toast and no item changes.
                StringUtils2.showToast(model.message)
            }
        }
    }

}
