package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.databinding.DialogCommunityRewardLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.RewardTypeSwitchAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityRewardDialogViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Tipping coins with a message: to the post ([replyInfo] and [detailMoneyInfo] null), to a reply
 * ([replyInfo]) or to a reply inside a reply's thread (both). The reward types and the user's coin
 * total come from [CommunityRewardDialogViewModel]; the tip is sent by [CommunityMessageViewModel],
 * and when it goes through [rewardCallback] gets the rewarded post or reply and the sheet closes.
 * The defaults make the no-argument constructor the system restores the sheet with after a
 * rotation or a process restart; a restored sheet has lost its post and callback, so it closes.
 */
class CommunityRewardDialog(
    private val detailBean: CommunityDetailBean = CommunityDetailBean(),
    private val replyInfo: CommunityDetailReplyBean? = null,
    private val detailMoneyInfo: CommunityDetailReplyBean? = null,
    @get:JvmName("rewardCallbackValue")
    val rewardCallback: ((Any) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogCommunityRewardLayoutBinding

    private val rewardViewModel by viewModels<CommunityRewardDialogViewModel>()

    @get:JvmName("messageViewModelValue")

    private val messageViewModel by viewModels<CommunityMessageViewModel>()

    val rewardTypeAdapter: RewardTypeSwitchAdapter = RewardTypeSwitchAdapter()

    /** The reply rewarded, or the reply whose thread holds [secondReplyBean]. */
    @get:JvmName("replyBeanValue")
    val replyBean: CommunityDetailReplyBean? get() = replyInfo

    /** The reply inside [replyBean]'s thread that is rewarded. */
    @get:JvmName("secondReplyBeanValue")
    val secondReplyBean: CommunityDetailReplyBean? get() = detailMoneyInfo

    fun getReplyBean(): CommunityDetailReplyBean? = replyInfo

    fun getSecondReplyBean(): CommunityDetailReplyBean? = detailMoneyInfo

    fun getDetailBean(): CommunityDetailBean = detailBean

    fun getMessageViewModel(): CommunityMessageViewModel = messageViewModel

    fun getBinding(): DialogCommunityRewardLayoutBinding = binding

    fun getSwitchAdapterOf(): RewardTypeSwitchAdapter = rewardTypeAdapter

    fun getRewardCallback(): ((Any) -> Unit)? = rewardCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommunityRewardLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return dismiss()
        binding.titleView.text = when {
            replyInfo == null && detailMoneyInfo == null -> "打赏帖子"
            else -> "打赏回复"
        }
        binding.rewardList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rewardList.adapter = rewardTypeAdapter
        binding.submitButton.setOnClickListener(SubmitRewardClickListener(binding.submitButton, 800L, this))
        binding.rewardHelper.setOnClickListener(RewardRuleClickListener(binding.rewardHelper, 800L, this))
        binding.loadingView.setCallback { load() }

        rewardViewModel.rewardTypes.observe(viewLifecycleOwner) { rewardTypeAdapter.setData(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.collectStatusOnStart(Lifecycle.State.STARTED, rewardViewModel.status, this@CommunityRewardDialog)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            rewardViewModel.coinTotal.collectLatest { binding.rewardCount.text = it.toString() }
        }
        // A tip that went through hands back what was rewarded and closes the sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.collectRewardOnStart(Lifecycle.State.STARTED, messageViewModel.detailFlow, this@CommunityRewardDialog)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectRewardCallbacks(viewLifecycleOwner, Lifecycle.State.STARTED, messageViewModel.replyHeaderFlow)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            messageViewModel.rewardFlow.collectLatest { notifyRewardCallbackPair(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectRewardResults(viewLifecycleOwner, Lifecycle.State.STARTED, messageViewModel.commentIdFlow)
        }
        load()
    }

    private fun load() {
        binding.loadingView.showLoading()
        rewardViewModel.getRewardTypeList()
        rewardViewModel.getCointotal()
    }

    /** Shows the loading state the coin request reports. */
    fun showStatusOf(type: LoadingView.StatusType) {
        when (type) {
            LoadingView.StatusType.LOADING -> binding.loadingView.showLoading()
            LoadingView.StatusType.ERROR -> binding.loadingView.showError()
            else -> binding.loadingView.hideLoading()
        }
    }
}
