package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.community.ForumCommunityBean
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.FragmentCommunityForumBinding
import com.dalsalor.yiyuan.main.chat.viewmodel.ChatCommunityViewModel
import com.dalsalor.yiyuan.main.community.adapter.ForumCommunityTopAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityForumViewModel
import com.norteria.yiyuan.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The forum page of the community tab: the reader's pinned circles (community/forumPage/
 * getCommunityList), one of them shown at a time. The tab index given at creation, or later through
 * [selectTab], picks the circle shown once the list has loaded.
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

    /** The shown circle's config (getCommunityConfigInfo) and its follow requests. */
    internal val chatVm by viewModels<ChatCommunityViewModel>()

    /** The page: the pinned circles row sits in its top container; its header buttons get the click listeners. */
    internal lateinit var binding: FragmentCommunityForumBinding

    /** The shown circle's config (modules, community type, follow state); null until it has loaded. */
    internal val communityTopConfig: CommunityTopConfigBean? get() = chatVm.getTopConfig().value?.data

    /** The shown circle as the community reports name it; null until a circle is shown. */
    internal var swapComment: SwapCommentBean? = null

    private var pendingIndex = 0
    private var recyclerView: RecyclerView? = null
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pendingIndex = arguments?.getInt(KEY_TAB_INDEX, 0) ?: 0
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView = this
        }
        // The edit icon after the pinned circles opens the dialog that reorders them.
        val editIcon = ImageView(inflater.context).apply {
            id = R.id.iv_forum_edit_icon
            setImageResource(R.drawable.manager_edit_icon)
        }
        editIcon.setOnClickListener(EditIconClickListener(editIcon, 800, this))
        binding = FragmentCommunityForumBinding.inflate(inflater)
        binding.llTopContainer.addView(LinearLayout(inflater.context).apply {
            addView(list, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(editIcon)
        })
        binding.flGroup.setOnClickListener(ChatEnterClickListener(binding.flGroup, 800, this))
        binding.flFollow.setOnClickListener(FollowClickListener(binding.flFollow, 800, this))
        binding.clCommunityInfo.setOnClickListener(WebJumpClickListener(binding.clCommunityInfo, 800, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The follow button is selected while the shown circle is followed.
        chatVm.getTopConfig().observe(viewLifecycleOwner) { binding.tvFollow.isSelected = it.data?.focusStatus == 1 }
        chatVm.focusResult.observe(viewLifecycleOwner) { if (it.isSuccess) binding.tvFollow.isSelected = it.data == true }
        loadCommunityList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        request?.dispose()
        recyclerView = null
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
        recyclerView?.adapter?.notifyDataSetChanged()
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
            }, { it.printStackTrace() })
    }

    internal fun refreshCommunityList(data: ForumCommunityBean?) {
        forumData = data ?: return
        recyclerView?.adapter = ForumCommunityTopAdapter(data.topList) { position -> selectTab(position) }
        selectTab(pendingIndex)
    }
}
