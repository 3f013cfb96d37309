package com.dalsalor.yiyuan.main.community.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.common.util.ext.StringUtils2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.community.ForumCommunityBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.FragmentCommunityForumBinding
import com.dalsalor.yiyuan.databinding.PopArticleTypeListBinding
import com.dalsalor.yiyuan.main.chat.adapter.ArticleTypeAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.community.adapter.ForumCommunityTopAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityForumViewModel
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import tsch.stech.qtech.util.LoginHelper

/**
 * The forum page of the community tab: the reader's pinned circles (community/forumPage/
 * getCommunityList), one of them shown at a time with its header (name, follow, group chat, search)
 * and its posts, one page per section as on the circle's own page. The tab index given at creation,
 * or later through [selectTab], picks the circle shown once the list has loaded.
 */
class CommunityForumFragment : Fragment() {

    companion object {
        private const val KEY_TAB_INDEX = "key_tab_index"

        fun newInstance(tabIndex: Int): CommunityForumFragment = CommunityForumFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TAB_INDEX, tabIndex) }
        }
    }

    /** The pinned and recommended circles as last loaded; null until the list arrives. */
    internal var forumData: ForumCommunityBean? = null

    /** The circle the page shows; null until the list has loaded. */
    internal var selectedTopCommunity: TopCommunityBean? = null

    /** Saves the pinned circles' new order (the edit icon's dialog). */
    internal val topVm by viewModels<CommunityForumViewModel>()

    /** The shown circle's config (getCommunityConfigInfo), its follow requests and the post order its pages list in. */
    internal val chatVm by activityViewModels<ChatCommunityViewModel>()

    /** The page: the pinned circles row with its edit icon, the shown circle's header and its posts' pager. */
    internal lateinit var binding: FragmentCommunityForumBinding

    /** The shown circle's config (modules, community type, follow state); null until it has loaded. */
    internal val communityTopConfig: CommunityTopConfigBean? get() = chatVm.getTopConfig().value?.data

    /** The shown circle as the community reports name it; null until a circle is shown. */
    internal var swapComment: SwapCommentBean? = null

    /** The orders the posts can be listed in, the chosen one selected; empty until they have loaded. */
    private var orderList: List<OrderList> = listOf()

    private var pendingIndex = 0
    private var request: Disposable? = null
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pendingIndex = arguments?.getInt(KEY_TAB_INDEX, 0) ?: 0
        binding = FragmentCommunityForumBinding.inflate(inflater)
        binding.rvCommunity.layoutManager = LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
        // The edit icon after the pinned circles opens the dialog that reorders them.
        binding.ivCommunityManager.setOnClickListener(EditIconClickListener(binding.ivCommunityManager, 800, this))
        binding.flGroup.setOnClickListener(ChatEnterClickListener(binding.flGroup, 800, this))
        binding.flFollow.setOnClickListener(FollowClickListener(binding.flFollow, 800, this))
        binding.clCommunityInfo.setOnClickListener(WebJumpClickListener(binding.clCommunityInfo, 800, this))
        binding.flSearch.setOnClickListener(TopicClickListener(binding.flSearch, 800, this))
        binding.flSelectedType.setOnClickListener(ModuleClickListener(binding.flSelectedType, 800, this))
        binding.ivArticlePublish.setOnClickListener { publishInCircle() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatVm.getTopConfig().observe(viewLifecycleOwner) { model ->
            val config = model.data ?: return@observe
            binding.setTopConfig(config)
            showFollowed(config.focusStatus == 1)
            showModules(config)
        }
        chatVm.focusResult.observe(viewLifecycleOwner) { if (it.isSuccess) showFollowed(it.data == true) }
        chatVm.getCommentOrderList().observe(viewLifecycleOwner) {
            if (!it.isSuccess || it.dataList.isEmpty()) return@observe
            orderList = it.dataList
            (orderList.firstOrNull { order -> order.nowOrderType } ?: orderList[0]).selected = true
            binding.tvSelectedType.text = orderList.first { order -> order.selected }.desc
            binding.flSelectedType.visibility = View.VISIBLE
        }
        chatVm.fetchOrderList()
        loadCommunityList()
    }

    /** The follow button is selected while the shown circle is followed. */
    private fun showFollowed(followed: Boolean) {
        binding.tvFollow.isSelected = followed
        binding.tvFollow.text = if (followed) "已关注" else "关注"
    }

    /** The shown circle's posts, one page per section, as its own circle page lists them. */
    private fun showModules(config: CommunityTopConfigBean) {
        val circle = selectedTopCommunity ?: return
        val modules: List<CommunityModule> = config.communityModule
        tabMediator?.detach()
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = modules.size

            override fun createFragment(position: Int): Fragment = ArticleItemFragment.newInstance(
                type = 2,
                communityId = circle.communityId,
                moduleId = modules[position].moduleId.toInt(),
                orderType = orderList.firstOrNull { it.selected }?.orderType ?: 1,
                gameId = circle.gameId,
                circleId = circle.circleId
            )
        }
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.vp, true) { tab, position ->
            tab.text = modules[position].moduleName
        }.also { it.attach() }
    }

    /** The post orders in a popup under the chosen one; a pick lists the shown circle's posts in that order. */
    internal fun onArticleTypeClick() {
        val popBinding = PopArticleTypeListBinding.inflate(layoutInflater)
        val popup = PopupWindow(popBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        popBinding.recyclerView.adapter = ArticleTypeAdapter(orderList) { position ->
            popup.dismiss()
            orderList.forEachIndexed { index, order -> order.selected = index == position }
            binding.tvSelectedType.text = orderList[position].desc
            chatVm.getOrderType().value = orderList[position].orderType
        }
        popup.showAsDropDown(binding.tvSelectedType)
    }

    /** Writes a post in the shown circle, in one of its sections. */
    private fun publishInCircle() {
        val circle = selectedTopCommunity ?: return
        if (!LoginHelper.requireLogin(requireActivity())) return
        EditPostActivity.start(requireActivity(), false, objId = circle.gameId.toString(), circleId = circle.circleId,
            communityId = circle.communityId.toString(), modules = communityTopConfig?.communityModule)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        request?.dispose()
        tabMediator?.detach()
        tabMediator = null
    }

    fun getCurrentShowCommunity(): TopCommunityBean? = selectedTopCommunity

    /** Shows the pinned circle at [index]; before the list has loaded, the index waits for it. */
    fun selectTab(index: Int) {
        val list = forumData?.topList
        if (list.isNullOrEmpty()) {
            pendingIndex = index
            return
        }
        val target = list.getOrNull(index) ?: list.first()
        list.forEach { it.hasSelected = it === target }
        selectedTopCommunity = target
        binding.rvCommunity.adapter?.notifyDataSetChanged()
        swapComment = SwapCommentBean(target.communityId.toString(), target.gameId, target.circleId,
            target.communityName, target.roomId.toString(), target.tid)
        chatVm.getCommunityConfigInfo(target.communityId, target.circleId)
    }

    private fun loadCommunityList() {
        request?.dispose()
        request = BTApp.getInstances().httpServer
            .getCommunityList(BasePresenter.setGetParams(HashMap<String, Any>()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                if (model.isFail) return@subscribe
                refreshCommunityList(model.data)
            }, {
                it.printStackTrace()
                StringUtils2.showToast("加载失败")
            })
    }

    internal fun refreshCommunityList(data: ForumCommunityBean?) {
        forumData = data ?: return
        binding.rvCommunity.adapter = ForumCommunityTopAdapter(data.topList) { position -> selectTab(position) }
        selectTab(pendingIndex)
    }
}
