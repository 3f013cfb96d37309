/*
 * Shows one reply (the header) and the paged replies nested under it in a bottom sheet, where the
 * user can praise, reply, reward, delete or moderate. The header is bound once from
 * replyHeaderBean and bound again whenever viewModel.replyFlow emits a newer bean. The list is fed
 * from viewModel.pagingLiveData into pagingAdapter. Actions go through the two view models, and
 * emissions from managerFlow and from four messageViewModel flows all call reloadData, which
 * refetches both the pages and the header. The callbacks built in viewOnClick must exist before
 * observerListener starts collecting, which is why onViewCreated binds the header first.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBinding
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.DialogCommunityReplyDetailBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyDetailAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.ReplyUserInfoType
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityReplyDetailViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import app.base.core.feature.community.module.ItemCallback
import app.base.core.feature.community.module.ReplyCallback
import app.base.core.feature.community.module.SpanFactory
import com.dalsalor.yiyuan.main.community.helper.*
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.showCommentDialog
import app.core.common.util.ext.withLoadStateFooter
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper

/**
 * replyHeaderBean is replaced on each replyFlow emission, so reloads, new header comments and
 * dismissCallback use the latest header rather than the constructor value. A nonzero articleId
 * names a nested reply to scroll to and highlight once the first page arrives; 0 turns that off.
 */
class CommunityReplyDetailDialog(
    internal var detailBean: CommunityDetailBean,
    internal var replyHeaderBean: CommunityDetailReplyBean,
    private val managerBean: CommunityManagerBean?,
    private val trackData: TrackData?,
    internal val articleId: Long,
    private val dismissCallback:((CommunityDetailReplyBean)->Unit)?
) :BottomSheetDialogFragment(){

    /**
     * One composer is shared by the header and every row, and each send lambda below closes it
     * through the callback it passes to the view model.
     */
    private val inputCommentDialog by lazy { CommentDialog(requireContext()) }
    private val pagingAdapter by lazy { CommunityReplyDetailAdapter(trackData) }
    /**
     * This is kept as a single lambda instance so that the same reference can be removed inside
     * pointToComment. It is registered only when articleId is nonzero.
     */
    private val pageListen = {
        pointToComment()
    }
    /**
     * This runs on each pages-updated event until the adapter has items, then unregisters itself
     * before searching. If the target is not in that first non-empty snapshot, later pages are
     * never searched.
     */
    private fun pointToComment() {
        val replyList = dataBinding.replyList
        if (replyList.adapter == null) {
            return
        }
        if (replyList.adapter!!.itemCount == 0) {
            return
        }
        pagingAdapter.removeOnPagesUpdatedListener(pageListen)

        // Snapshot entries may be null placeholders, so the match goes through safe calls on
        // replyBean.articleId.
        val target = pagingAdapter.snapshot().firstOrNull { it?.replyBean?.articleId == articleId }
            ?: return

        val position = pagingAdapter.snapshot().indexOf(target)

        if (position == -1)return
        // This clamps to the last adapter index. For example, position 12 with itemCount 10
        // becomes 9.
        val pos = position.coerceAtMost(pagingAdapter.itemCount - 1)
        // scrollToPosition does not lay the row out synchronously. This listener waits until the
        // child at pos is attached, removes itself so it fires once, and then looks up the index
        // again in case the list shifted.
        replyList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val adapterPos = dataBinding.replyList.getChildAdapterPosition(view)
                if (adapterPos == pos) {
                    dataBinding.replyList.removeOnChildAttachStateChangeListener(this)
                    viewLifecycleOwner.lifecycleScope.launch {
                        val index = pagingAdapter.snapshot().indexOf(target)
                        if (index != -1) {
                            (dataBinding.replyList.layoutManager as? LinearLayoutManager)
                                ?.scrollToPositionWithOffset(index, 0)
                            highlightCommentAfterDelay(target)
                        }
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        // This starts the layout pass that attaches the row at pos and so triggers the listener
        // above.
        replyList.scrollToPosition(pos)

    }
    /**
     * These bindings and view models are assigned in onCreateView. Touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var messageViewModel: CommunityMessageViewModel
    internal lateinit var viewModel: CommunityReplyDetailViewModel
    internal lateinit var dataBinding: DialogCommunityReplyDetailBinding
    private lateinit var userBinding: CommunityReplyUserInfoLayoutBinding
    internal lateinit var headerToolBinding: CommunityReplyBottomButtonLayoutBinding

    /**
     * Both callbacks are assigned in viewOnClick and then read by SpanFactory binds and the
     * replyFlow collector.
     */
    internal lateinit var headerChildViewCallback: ReplyCallback
    internal lateinit var moduleCallback: ItemCallback<CommunityDetailReplyBean>

    /**
     * The sheet is fixed at 80% of the screen height, for example 2400 px gives 1920 px. It opens
     * expanded, and peekHeight equals that height while skipCollapsed is true, so dragging down
     * hides the sheet instead of stopping half way.
     */
    private fun setupBottomSheet(rootView: View) {
        // This clears the default sheet container background so the layout's own shape shows
        // through.
        dialog?.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(ResExpFun.getColor(R.color.transparent))

        val height = (DimenUtils.getScreenHeight(context) * 0.8f).toInt()

        rootView.setViewHeight(height)
        // rootView.parent must be the sheet container that carries a BottomSheetBehavior,
        // otherwise BottomSheetBehavior.from throws.
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(rootView.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = height
        behavior.skipCollapsed = true
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        dataBinding = DialogCommunityReplyDetailBinding.inflate(
            inflater, container, false
        )
        userBinding = CommunityReplyUserInfoLayoutBinding.bind(dataBinding.replyHeader.root)
        headerToolBinding = dataBinding.replyHeader.includeBottom
        // Both view models are scoped to this fragment, so their state is dropped with the dialog.
        viewModel = ViewModelProvider(this).get(CommunityReplyDetailViewModel::class.java)
        messageViewModel = ViewModelProvider(this).get(CommunityMessageViewModel::class.java)
        return dataBinding.root
    }

    /**
     * This reports the current replyHeaderBean, which may be a newer copy than the one passed in
     * because replyFlow replaces it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        CommunityDetailGioHelper.trackDismiss(replyHeaderBean)
        dismissCallback?.invoke(replyHeaderBean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view)
        CommunityDetailGioHelper.trackShow(replyHeaderBean)
        // The title is set once from the initial header's count string and is not updated by
        // replyFlow.
        dataBinding.titleView.text = "${replyHeaderBean.replayCountStr}条回复"
        with(dataBinding.replyList) {
            // The list gets the adapter wrapped with a load-state footer. pointToComment therefore
            // checks the RecyclerView's adapter, while positions come from pagingAdapter.
            adapter = pagingAdapter.withLoadStateFooter()
            layoutManager = LinearLayoutManager(context)
        }
        userBinding.ivMore.visibility = View.GONE

        // This must run before observerListener, because the replyFlow collector there reads
        // callbacks that viewOnClick creates.
        bindHeaderViews()
        observerListener()

        // This is called after the managerFlow collector is running, and each managerFlow emission
        // triggers reloadData.
        viewModel.bindUserManager(managerBean)

    }
    
    /**
     * managerFlow and replyFlow are collected in the fragment's lifecycleScope. The four
     * messageViewModel reload flows use the view lifecycle with repeatOnLifecycle(STARTED), so
     * they stop while the sheet is stopped and resume collecting on restart. pagingStatusFlow uses
     * the view scope without that restart.
     */
    private fun observerListener() {
        lifecycleScope.launch {
            viewModel.managerFlow.collect {
                reloadData()
            }
        }
        // 观察分页详情
        viewModel.pagingLiveData.observe(this) { pagingList ->
            pagingAdapter.submitData(lifecycle, pagingList)
        }

        lifecycleScope.launch {
            viewModel.replyFlow.collect {
                // This stores the refreshed header first so later actions see it, then rebinds
                // only the bottom bar and the functional module, not the author or content.
                replyHeaderBean = it
                SpanFactory.bindBottom(it, headerToolBinding, headerChildViewCallback)
                SpanFactory.bindFunctional(dataBinding.functionalModule, it, moduleCallback)
            }
        }

        val owner = viewLifecycleOwner
        val state = Lifecycle.State.STARTED

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) {
                messageViewModel.rewardFlow.collect {
                    reloadData()
                }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) {
                messageViewModel.replyHeaderFlow.collect {
                    reloadData()
                }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) {
                messageViewModel.floorFlow.collect {
                    reloadData()
                }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) {
                messageViewModel.replyFlow.collect {
                    reloadData()
                }
            }
        }

        // Each emission pairs a row with its fetched status and answers the ADMIN request made in
        // onMoreLoaded.
        owner.lifecycleScope.launch {
            messageViewModel.pagingStatusFlow.collect {
                showAdminMoreDialog(it.first, it.second)
            }
        }

        if (articleId != 0L) {
            pagingAdapter.addOnPagesUpdatedListener(pageListen)
        }
    }

    /**
     * viewOnClick runs first because SpanFactory.bindHeader, bindBottom and bindFunctional below
     * all need headerChildViewCallback or moduleCallback.
     */
    private fun bindHeaderViews() {

        viewOnClick()

        SpanFactory.bindHeader(
            replyHeaderBean,
            userBinding,
            headerChildViewCallback,
            createTrackData()
        )

        val contentView = dataBinding.replyHeader.tvContent
        val content = SpanFactory.buildContentSpan(
            contentView, replyHeaderBean
        )

        // The content view is hidden when the built span is empty, so no blank gap is left.
        contentView.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE

        SpanFactory.bindPics(
            replyHeaderBean.picList, dataBinding.replyHeader.rvReplyPic,
            CommunityDetailGioHelper.getPicTrack(
                replyHeaderBean.articleId.toString(),
                2
            )
        )

        SpanFactory.bindBottom(replyHeaderBean, headerToolBinding, headerChildViewCallback)
        SpanFactory.bindFunctional(dataBinding.functionalModule, replyHeaderBean, moduleCallback)

    }

    /**
     * lastClickTime lives inside the listener and starts at 0, so the first click always closes.
     * For clicks at 1000 ms and 1500 ms, the second is ignored because 500 < 800.
     */
    private fun viewOnClick() {
        // 防止 800 毫秒内重复点击
        dataBinding.closeButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 800L) return
                lastClickTime = now
                this@CommunityReplyDetailDialog.dismiss()
            }
        })

        // These are the header's callbacks. onReplyDelete opens CommunityRewardDialog with a null
        // third argument, so it targets the header itself, and its fragment tag is keyed by the
        // header id. Completing it reloads both the header and the list.
        headerChildViewCallback = object : ReplyCallback {
            override fun onReplyDelete(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.trackReward(bean, 1)
                CommunityRewardDialog(detailBean, replyHeaderBean, null) { reloadData() }
                    .run {
                        this.show(
                            this@CommunityReplyDetailDialog.childFragmentManager,
                            "rReward_${replyHeaderBean.articleId}"
                        )
                }
            }

            override fun onReplyClick(bean: CommunityDetailReplyBean) {
                headPostComment()
            }

            // Praise targets replyHeaderBean, not the bean argument, while tracking uses the
            // argument.
            override fun onReplyLike(bean: CommunityDetailReplyBean) {
                viewModel.commentHeaderPraise(replyHeaderBean)
                CommunityDetailGioHelper.trackPraise(bean, 1)
            }

            override fun onReplyToUser(bean: CommunityDetailReplyBean, type: ReplyUserInfoType) {
                when (type) {
                    ReplyUserInfoType.ICON -> {
                        CommunityDetailGioHelper.trackIconClick(bean, 1)
                    }

                    else -> {}
                }
            }

            override fun onMoreLoaded(bean: CommunityBeanPaging, type: CommunityMoreType?) {}

        }

        // Tapping a row opens the shared composer addressed to that row's author. The text is sent
        // as a floor reply under the header, which matches onReplyClick below.
        pagingAdapter.itemClickListener = {
            CommunityDetailGioHelper.trackReplyClick(it, 1)
            inputCommentDialog.showCommentDialog(
                3,
                it.author?.nickName,
                it.articleId.toString(),
                true,
                { content ->
                    messageViewModel.communityByFloorReplyBean(detailBean, replyHeaderBean, it, content) { inputCommentDialog.dismiss() }
                }
            )
        }

        pagingAdapter.replyCallback = (
            object : ReplyCallback {

                override fun onReplyToUser(bean: CommunityDetailReplyBean, type: ReplyUserInfoType) {
                    when (type) {
                        ReplyUserInfoType.ICON -> {
                            CommunityDetailGioHelper.trackIconClick(bean, 1)
                        }

                        else -> {}
                    }
                }

                override fun onReplyDelete(bean: CommunityDetailReplyBean) {
                    CommunityDetailGioHelper.trackReward(bean, 1)
                    // Unlike the header version, this passes the row bean as the third argument,
                    // so the reward targets that row, and the tag uses the row's id.
                    CommunityRewardDialog(detailBean, replyHeaderBean, bean) { reloadData() }
                        .run {
                            this.show(
                                this@CommunityReplyDetailDialog.childFragmentManager,
                                "rReward_${bean.articleId}"
                            )
                    }
                }

                override fun onReplyClick(bean: CommunityDetailReplyBean) {
                    CommunityDetailGioHelper.trackReplyClick(bean, 1)
                    inputCommentDialog.showCommentDialog(
                        3,
                        bean.author?.nickName,
                        bean.articleId.toString(),
                        true,
                        { content ->
                            messageViewModel.communityByFloorReplyBean(detailBean, replyHeaderBean, bean, content) { inputCommentDialog.dismiss() }
                        }
                    )
                }

                override fun onReplyLike(bean: CommunityDetailReplyBean) {
                    CommunityDetailGioHelper.trackPraise(bean, 1)
                    viewModel.commentPraise(bean)
                }

                // ME opens the delete menu directly. ADMIN only requests the row's status, and the
                // menu opens later when pagingStatusFlow delivers the result to
                // showAdminMoreDialog. A null or any other type does nothing.
                override fun onMoreLoaded(bean: CommunityBeanPaging, type: CommunityMoreType?) {

                    when (type) {
                        CommunityMoreType.ME -> showUserMoreDialog(bean)
                        CommunityMoreType.ADMIN -> messageViewModel.getCommunityStatusByReplyBean(
                            bean
                        )

                        else -> {}
                    }

                }
            }
        )

        // This serves the header's functional module. The second row praises the header, reply and
        // collect both open the header composer, and the first row does nothing.
        moduleCallback = object : ItemCallback<CommunityDetailReplyBean> {
            override fun onFirstRowClick(bean: CommunityDetailReplyBean) {
            }

            override fun onSecondRowClick(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.trackPraise(replyHeaderBean, 1)
                viewModel.commentHeaderPraise(replyHeaderBean)
            }

            override fun onReplyClick(bean: CommunityDetailReplyBean) {
                headPostComment()
            }

            override fun onCollectClick(bean: CommunityDetailReplyBean) {
                headPostComment()
            }

        }
    }

    /**
     * This comments on the header itself through communityByReplyBean, unlike row replies, which
     * use communityByFloorReplyBean. The lambda passed to the view model dismisses the composer.
     */
    private fun headPostComment() {
        CommunityDetailGioHelper.trackReplyClick(replyHeaderBean, 1)
        inputCommentDialog.showCommentDialog(
            3,
            replyHeaderBean.author?.nickName,
            replyHeaderBean.articleId.toString(),
            true,
            { content ->
                messageViewModel.communityByReplyBean(detailBean, replyHeaderBean, content) { inputCommentDialog.dismiss() }
            }
        )
    }

    /**
     * Pages are keyed by the header id as a string paired with articleId as an Int. For example,
     * header 12345 with articleId 678 requests ("12345", 678). The header's nested item is then
     * refetched.
     */
    internal fun reloadData() {
        viewModel.getReplyDetailPages(replyHeaderBean.articleId.toString() to articleId.toInt())
        viewModel.getCommentReplyNestItem(replyHeaderBean)
    }

    /**
     * The class's simple name fills both fields of the track data.
     */
    private fun createTrackData(): TrackData =
        TrackData.create(CommunityReplyDetailDialog::class.java.simpleName, CommunityReplyDetailDialog::class.java.simpleName)

    /**
     * The callback receives the user's choice. showUserMoreDialog deletes only when it is true.
     */
    internal fun showDeleteConfirmDialog(callback: (Boolean) -> Unit) {
        CommonTwoOptionDialog(
            requireContext(),
            "提示",
            "删除后将不可恢复，是否确认删除？",
            "取消",
            "确定",
            callback
        ).show()
    }

    /**
     * The owner's menu offers only DELETE and CANCEL. DELETE goes through the confirm dialog
     * before communityDelByReplyBean is called.
     */
    private fun showUserMoreDialog(paging: CommunityBeanPaging) {
        CommunityMoreDialog(
            arrayListOf(
                MoreDialogType.DELETE,
                MoreDialogType.CANCEL
            ),
            true,
            { _, type ->
                if (type == MoreDialogType.DELETE) {
                    showDeleteConfirmDialog { confirm ->
                        if (confirm) messageViewModel.communityDelByReplyBean(paging.replyBean)
                    }
                }
            }
        ).show(
            childFragmentManager,
            "_user${paging.replyBean.articleId}}"
        )
    }

    /**
     * bean.mute picks the middle option, so a muted author is offered unban and any other author
     * is offered ban. HIDE sets the row's status to 0, and ban or unban passes the row's articleId
     * as a string to CommunityMuteHelper with true or false.
     */
    internal fun showAdminMoreDialog(paging: CommunityBeanPaging, bean: CommunityStatusBean) {
        val replyBean = paging.replyBean
        CommunityMoreDialog(
            arrayListOf(
                MoreDialogType.SET_TO_HIDE,
                if (bean.mute) MoreDialogType.SET_TO_UN_BAN else MoreDialogType.SET_TO_BAN,
                MoreDialogType.CANCEL
            ),
            true,
            { _, type ->
                when (type) {
                    MoreDialogType.SET_TO_HIDE -> messageViewModel.setArticleStatusByReplyBean(replyBean, 0)
                    MoreDialogType.SET_TO_BAN -> CommunityMuteHelper.handleMuteToggle(requireActivity(), replyBean.articleId.toString(), true)
                    MoreDialogType.SET_TO_UN_BAN -> CommunityMuteHelper.handleMuteToggle(requireActivity(), replyBean.articleId.toString(), false)
                    else -> {}
                }
            }
        ).show(
            childFragmentManager, "_admin${replyBean.articleId}}"
        )
    }

    companion object
}
