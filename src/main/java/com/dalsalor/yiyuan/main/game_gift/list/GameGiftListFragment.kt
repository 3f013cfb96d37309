/*
 * Runs the gift list as a bottom-anchored dialog. onViewCreated wires the buttons to
 * GameGiftListViewModel, starts collecting its state flows and one-off events, then requests the
 * list and the user's sub-account. The state flows drive the rows, the loading view, the
 * quick-claim count and the tip area. The events open confirmation dialogs, the role picker and
 * the 648 result dialog. The binding exists only between onCreateView and onDestroyView, and every
 * collector is tied to the view lifecycle owner.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean
import com.dalsalor.yiyuan.bean.gift.GameGiftListTitleBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.databinding.DialogGameGiftListBinding
import com.dalsalor.yiyuan.databinding.ItemGameGiftListBinding
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.dialog.gift.Get648giftResultDialog
import com.dalsalor.yiyuan.enums.GiftStatus
import com.dalsalor.yiyuan.enums.GiftType
import com.dalsalor.yiyuan.main.community.dialog.CommunitySwitchSubAccountDialog
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import lib.base.data.analytics.ClipboardUtils
import com.dalsalor.yiyuan.utils.extension.collectAtStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.util.LoginHelper
import toast.ToastUtils

/**
 * 游戏礼包弹窗：详情页礼包按钮打开，列出该游戏的普通/周/月/648 礼包，按小号领取、一键领取、
 * 查看领取记录并复制礼包码。宿主为 [GameInfoActivity]，参数 gameId 交给 [GameGiftListViewModel]。
 */
class GameGiftListFragment : DialogFragment() {

    /**
     * Scoped to this fragment, so it outlives a recreated view but is cleared with the dialog.
     */
    private val viewModel by viewModels<GameGiftListViewModel>()

    /**
     * Null outside the view lifecycle, so handlers work on a non-null local copy.
     */
    private var binding: DialogGameGiftListBinding? = null

    /**
     * Belongs to the fragment rather than the view, so the same adapter and its last list are
     * reattached when the view is recreated.
     */
    private val adapter = GiftAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogGameGiftListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onStart() {
        super.onStart()
        // Applied each time the dialog starts. It pins the window to the bottom edge at full
        // width, with the height fitting the content.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early only if onCreateView did not set the binding.
        val binding = binding ?: return
        binding.rvGift.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGift.adapter = adapter
        binding.ivClose.setOnClickListener { dismiss() }
        // The loading view's retry reloads the list.
        binding.loadingView.setCallback { viewModel.reloadGiftList() }
        binding.tvSwitch.setOnClickListener { viewModel.showSelectSubAccountDialog() }
        binding.tvQuickReceive.setOnClickListener {
            // The request is made only when LoginHelper.requireLogin returns true.
            if (LoginHelper.requireLogin(requireActivity())) viewModel.quicklyReceiveGift()
        }
        binding.tvShowReceived.setOnClickListener {
            // Flips between the gift list and the claim record. The label changes in the
            // showReceived collector, not here.
            if (LoginHelper.requireLogin(requireActivity())) viewModel.setShowReceived(!viewModel.showReceived.value)
        }
        observe(binding)
        // Loading starts on every view creation, after the collectors are in place.
        viewModel.loadGiftList()
        viewModel.refreshUserSubAccount()
    }

    override fun onResume() {
        super.onResume()
        // back from the login page: the tips show for a signed-in user only
        viewModel.refreshTipLayoutVisible()
    }

    private fun observe(binding: DialogGameGiftListBinding) {
        val owner = viewLifecycleOwner
        // The items mix GameGiftListTitleBean headers and GameGiftListBean gifts, and each
        // emission replaces the whole list.
        viewModel.giftList.collectAtStarted(owner) { adapter.submit(it) }
        viewModel.loadingStatus.collectAtStarted(owner) {
            when (it) {
                LoadingView.StatusType.LOADING -> binding.loadingView.showLoading()
                LoadingView.StatusType.ERROR -> binding.loadingView.showError()
                LoadingView.StatusType.EMPTY -> binding.loadingView.showEmpty("暂无礼包", null)
                LoadingView.StatusType.HIDE -> binding.loadingView.hideLoading()
            }
        }
        viewModel.receivableCount.collectAtStarted(owner) {
            // Hidden at zero. A count of 3, for example, shows "一键领取(3)".
            binding.tvQuickReceive.isVisible = it > 0
            binding.tvQuickReceive.text = "一键领取($it)"
        }
        viewModel.showReceived.collectAtStarted(owner) {
            binding.tvShowReceived.text = if (it) "返回礼包列表" else "领取记录"
        }
        viewModel.tipLayoutVisible.collectAtStarted(owner) { binding.tipLayout.isVisible = it }
        viewModel.dialogTipsState.collectAtStarted(owner) {
            binding.tvTips.text = it.tipsText
            // Tips are centered or start-aligned depending on the state.
            binding.tvTips.gravity = if (it.centerTips) Gravity.CENTER else Gravity.START
            binding.tvSwitch.isVisible = it.showSwitch
        }
        viewModel.subAccountDialogEvent.collectAtStarted(owner) { list ->
            if (list.isEmpty()) {
                ToastUtils.show("暂无可选的游戏角色")
                return@collectAtStarted
            }
            // The default sub-account is preselected, and the picked one goes back through
            // onSubAccountSelected.
            CommunitySwitchSubAccountDialog(requireContext(), list, viewModel.defaultSubAccount.value?.data, viewModel::onSubAccountSelected).show()
        }
        viewModel.createSubAccountEvent.collectAtStarted(owner) {
            CommonDialog.Builder(requireContext()).setTitle("提示").setContent("请先创建游戏角色，再领礼包哦")
                .setPositiveButton("去下载游戏", downloadAction()).setNegativeButton("取消").build().show()
        }
        viewModel.gameMailEvent.collectAtStarted(owner) { gift ->
            CommonDialog.Builder(requireContext()).setTitle("提示").setContent("该礼包将通过游戏邮件发放至默认角色，确认领取？")
                .setPositiveButton("确认领取") { viewModel.receiveGift(gift, true) }.setNegativeButton("取消").build().show()
        }
        viewModel.quickReceiveEvent.collectAtStarted(owner) {
            CommonDialog.Builder(requireContext()).setTitle("领取成功").setContent("礼包已发放至游戏邮件，进入游戏查收吧")
                .setPositiveButton("进入游戏", downloadAction()).setNegativeButton("取消").build().show()
            // Reloads after the quick claim so that statuses and the claimable count are fetched
            // again.
            viewModel.reloadGiftList()
        }
        // Only the gift's name is used; the second half of the pair is ignored.
        viewModel.giftReceivedEvent.collectAtStarted(owner) { (gift, _) ->
            ToastUtils.show("${gift.giftName} 领取成功")
        }
        // Each helper runs in its own coroutine, because each one suspends for as long as the view
        // lifecycle lasts.
        owner.lifecycleScope.launch {
            // the invest-card gifts need the money card: the tip is the whole handling
            collectInvestCardEvent(owner, Lifecycle.State.STARTED, viewModel.investCardEvent.map {
                // The helper's collector body is empty, so this map step, which runs once per
                // emission, is the only thing that reacts to the event.
                ToastUtils.show("开通省钱卡后才能领取该礼包哦")
            }, this@GameGiftListFragment)
        }
        owner.lifecycleScope.launch {
            // Every pair collected here opens show648Result with its Get648Bean.
            collectGift648ReceivedEvent(owner, Lifecycle.State.STARTED, viewModel.gift648ReceivedEvent, this@GameGiftListFragment)
        }
    }

    /** The 648 gift's result dialog, as the detail page shows it after a claim. */
    fun show648Result(bean: Get648Bean) {
        // The result dialog is only told about the game when the host is GameInfoActivity and its
        // data is loaded.
        val activity = activity as? GameInfoActivity
        val gameInfo = activity?.dataBean
        // Installation is checked only when game info exists; otherwise installed is false.
        val installed = gameInfo != null && DownloadManager.isApkInstalled(requireActivity(), gameInfo.packageName)
        // The first argument is true only when the game is known and not installed.
        Get648giftResultDialog(gameInfo != null && !installed, bean, gameInfo, requireActivity()).show()
    }

    /** Launch the installed game or download it, from the host detail page; null off that page. */
    private fun downloadAction(): ((CommonDialog) -> Unit)? {
        val activity = activity as? GameInfoActivity ?: return null
        val game = activity.dataBean ?: return null
        // Passes whether the game's package is installed, together with the game and its host.
        return DownloadDialogAction(DownloadManager.isApkInstalled(activity, game.packageName), game, this, activity)
    }

    private fun onReceiveClick(gift: GameGiftListBean) {
        // A received gift copies its code, and an unreceived one claims it after login. Any other
        // status does nothing.
        if (gift.statusEnum == GiftStatus.RECEIVED) {
            ClipboardUtils.copyText(requireContext(), gift.giftCode)
            ToastUtils.show("已复制")
            viewModel.onCopiedGiftCode(gift)
        } else if (gift.statusEnum == GiftStatus.UNRECEIVED && LoginHelper.requireLogin(requireActivity())) {
            viewModel.receiveGift(gift)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that no view is held once the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    private inner class GiftAdapter : RecyclerView.Adapter<GiftAdapter.Holder>() {
        private var items: List<Any> = emptyList()

        inner class Holder(val item: ItemGameGiftListBinding) : RecyclerView.ViewHolder(item.root)

        /**
         * notifyDataSetChanged rebinds every row, with no diffing and no animations.
         */
        fun submit(list: List<Any>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemGameGiftListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Rows of any other type are left showing whatever the recycled holder last held.
            when (val bean = items[position]) {
                is GameGiftListTitleBean -> {
                    // The when is an expression without else, so every GiftType value must have a
                    // branch here.
                    holder.item.tvName.text = when (bean.giftType) {
                        GiftType.WEEK -> "每周礼包"
                        GiftType.MONTH -> "每月礼包"
                        GiftType.GIFT648 -> "648礼包"
                    }
                    // Holders are shared between headers and gifts, so a header has to undo what a
                    // gift row set.
                    holder.item.tvReceive.isVisible = false
                    holder.item.root.setOnClickListener(null)
                }
                is GameGiftListBean -> {
                    holder.item.tvName.text = bean.giftName
                    holder.item.tvReceive.isVisible = true
                    // Any status other than the three named ones shows "不可领取".
                    holder.item.tvReceive.text = when (bean.statusEnum) {
                        GiftStatus.UNRECEIVED -> "领取"
                        GiftStatus.RECEIVED -> "复制"
                        GiftStatus.UNOPENED -> "未开放"
                        else -> "不可领取"
                    }
                    // The listener captures this bind's bean, so a recycled holder never acts on
                    // an older gift.
                    holder.item.tvReceive.setOnClickListener { onReceiveClick(bean) }
                }
            }
        }
    }

    companion object {
        /**
         * Tag under which the dialog is shown.
         */
        const val TAG = "GameGiftListFragment"

        /** The gift list of [gameId]; the view model reads "gameId" from these arguments. */
        @JvmStatic
        fun newInstance(gameId: Int): GameGiftListFragment =
            GameGiftListFragment().apply { arguments = bundleOf("gameId" to gameId) }
    }
}
