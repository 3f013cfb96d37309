/*
 * Shows one community post with its replies in a single list: a ConcatAdapter puts the post body
 * adapter first and the paged reply adapter, with its load-state footer, after it. Arguments from
 * newInstance are read lazily. onCreateView builds the binding and both view models, and
 * onViewCreated wires views, listeners and observers before it requests replies, post detail and a
 * view-count bump. Each detail emission rebinds the author header, the functional module and the
 * follow button, and sends analytics. Flows from CommunityMessageViewModel trigger reloads and
 * open dialogs. When jump info names a reply, the first reply page that loads scrolls to that
 * reply once.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.core.feature.community.module.FunctionalModuleBinder
import app.base.core.feature.community.module.ItemCallback
import app.base.core.feature.community.module.ReplyCallback
import app.core.common.feature.host.CommunityDetailHost
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.showCommentDialog
import app.core.common.util.ext.withLoadStateFooter
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.CommentJumpInfo
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailBinding
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.community.adapter.CommunityDetailAdapter
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyAdapter
import com.dalsalor.yiyuan.main.community.dialog.CommunityMoreDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunityReplyDetailDialog
import com.dalsalor.yiyuan.main.community.dialog.CommunityRewardDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.ReplyUserInfoType
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailViewModel
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityMessageViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.viewmodel.WebViewVM
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import kotlin.math.min

class CommunityDetailFragment: Fragment() {
    /**
     * Built lazily against the activity on first use. The one instance serves every reply and post
     * input path, so clearContent in showDetailReplyDialog clears the same dialog the user typed
     * into.
     */
    private val inputCommentDialog by lazy { CommentDialog(requireActivity()) }
    internal val replyAdapter by lazy { CommunityReplyAdapter() }
    /**
     * Isolated view types keep the view type ints of the two child adapters from colliding. The
     * post adapter stays at index 0, and scrollToComment relies on that when it reads
     * adapters[0].itemCount.
     */
    private val concatAdapter by lazy {
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .build()
        ConcatAdapter(
            config,
            CommunityDetailAdapter(articleId, this, !fullScreenMode, trackData),
            replyAdapter.withLoadStateFooter()
        )
    }
    /**
     * Never null, so the view model calls and the EventBus subscriber can pass it as is.
     */
    internal val articleId by lazy { arguments?.getString(KEY_ARTICLE_ID).orEmpty() }

    /**
     * Falls back to true only when there are no arguments at all. A bundle without the key makes
     * getBoolean return false.
     */
    private val fullScreenMode by lazy {
        arguments?.getBoolean(KEY_FULL_SCREEN_MODE) ?: true
    }

    private val trackData by lazy {
        arguments?.getParcelable<TrackData>(KEY_TRACK_DATA)
    }

    private val commentInfo by lazy {
        // The safe cast gives null both when the key is absent and when it holds another
        // Parcelable type.
        arguments?.getParcelable<Parcelable>(COMMENT_INFO) as? CommentJumpInfo
    }

    private val clickSource by lazy {
        // Stays -1 when there are no arguments or the key is missing, the same default newInstance
        // uses.
        arguments?.getInt(CLICK_SOURCE, -1) ?: -1
    }

    /** Where the detail was opened from, as the share sheet's page view reports it. */
    internal val pageSource: Int get() = clickSource

    /**
     * Both view models are created in onCreateView, before any listener or observer can touch
     * them. They are scoped to the fragment, so they outlive a recreated view.
     */
    internal lateinit var viewModel: CommunityDetailViewModel
    internal lateinit var messageViewModel: CommunityMessageViewModel
    internal lateinit var binding: FragmentCommunityDetailBinding

    /**
     * Assigned in setupReplyListeners, which initData runs before observeViewModels, so the detail
     * observer and the detailFlow collector always have it when they call bindFunctionalModule.
     */
    private lateinit var moduleCallback: ItemCallback<CommunityDetailBean>

    private var beanInitLaunched = false
    private var beanCollectLaunched = false

    companion object {
        private const val KEY_ARTICLE_ID = "key_article_Id"
        private const val KEY_TRACK_DATA = "key_track_data"
        private const val KEY_FULL_SCREEN_MODE = "key_full_screen_mode"
        private const val COMMENT_INFO = "comment_info"
        private const val CLICK_SOURCE = "click_source"

        /**
         * openDetailFragment becomes the full-screen flag. Null trackData or info are stored as
         * null and read back as null by the lazy properties.
         */
        fun newInstance(
            articleId: String,
            openDetailFragment: Boolean,
            trackData: TrackData? = null,
            info: CommentJumpInfo? = null,
            clickSource: Int = -1
        ): Fragment {
            return CommunityDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ARTICLE_ID, articleId)
                    putParcelable(KEY_TRACK_DATA, trackData)
                    putBoolean(KEY_FULL_SCREEN_MODE, openDetailFragment)
                    putParcelable(COMMENT_INFO, info)
                    putSerializable(CLICK_SOURCE, clickSource)
                }
            }
        }
    }

    /**
     * Kept as a field so that removeOnPagesUpdatedListener in scrollToComment receives the same
     * lambda instance addOnPagesUpdatedListener got. A new lambda would not match and would stay
     * registered.
     */
    private val pageListener: () -> Unit = {
        scrollToComment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter,
        // without attaching to the container.
        binding = FragmentCommunityDetailBinding.inflate(layoutInflater, container, false)
        viewModel = ViewModelProvider(this)[CommunityDetailViewModel::class.java]
        messageViewModel = ViewModelProvider(this)[CommunityMessageViewModel::class.java]
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the register call in onViewCreated, so a recreated view subscribes once again
        // rather than twice.
        EventBus.getDefault().unregister(this)
        CommunityDetailGioHelper.reset()
        // Drops the refresh listener, whose lambda reaches viewModel and replyAdapter.
        binding.refreshLayout.setOnRefreshListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before initView and initData, so a refresh posted while those run already
        // reaches notifyCommunityDetailPage.
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    /**
     * Any post on the default bus with this tag reloads the reply pages on the main thread. The
     * String payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_community_detail_page")
    private fun notifyCommunityDetailPage(message: String) {
        viewModel.getReplyPages(articleId)
    }

    private fun initView() {
        binding.run {
            // Both title bars exist only in full-screen mode; embedded, the host supplies the
            // chrome.
            vgTitleBar.isVisible = fullScreenMode
            vgTitleBar2.isVisible = fullScreenMode
            refreshLayout.setColorSchemeResources(R.color.appColor)
            communityList.run {
                adapter = concatAdapter
                layoutManager = LinearLayoutManager(requireContext())
                // With no item animator, rows that change are redrawn in place without change
                // animations.
                itemAnimator = null
            }
            backButton.setOnClickListener {
                requireActivity().finish()
            }
            backButton2.setOnClickListener {
                requireActivity().finish()
            }
            // Pull-to-refresh reloads the view model's reply pages and refreshes the adapter. The
            // spinner stops in the load-state listener or when the next detail arrives.
            refreshLayout.setOnRefreshListener {
                EventReporter.trackPostRefreshClick()
                viewModel.getReplyPages(articleId)
                replyAdapter.refresh()
            }
        }
    }

    private fun initData() {
        // Order matters: listeners first, so moduleCallback and pageListener exist, then
        // observers, so no result is missed, then the requests.
        setupReplyListeners()
        observeViewModels()
        viewModel.apply {
            // Without jump info, or when it has no first comment id, 0 is passed as jumpArticleId.
            getReplyPages(articleId, jumpArticleId = commentInfo?.commentIdFirst ?: 0)
            getDetail(articleId, clickSource)
            increaseViewNum(articleId)
        }
    }

    private fun observeViewModels() {
        // LiveData hands over its current value on observe, so with a logged-in user this runs
        // once at startup as well as after a later login. The reply-show sync runs only if the
        // detail has already loaded.
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.getReplyPages(articleId)
                viewModel.detailData.value?.communityId?.let { communityId ->
                    messageViewModel.getSyncReplayShowStatus(
                        articleId, communityId.toString()
                    )
                }
            }
        }
        viewModel.pagingData.observe(viewLifecycleOwner) {
            // Submits with the fragment's lifecycle, not the view's.
            replyAdapter.submitData(lifecycle, it)
        }
        viewModel.detailData.observe(viewLifecycleOwner) {
            // 3: full screen above GamersCircleActivity, 2: full screen, 1: not full screen, -1: no host
            val host = requireActivity() as? CommunityDetailHost
            // Worked case: a host with openFullScreenCommunityDetail true whose second-to-top
            // activity is GamersCircleActivity gives 3. With fewer than two activities, getOrNull
            // returns null and the value is 2.
            val platform =
                if (host != null) {
                    if (host.openFullScreenCommunityDetail) {
                        val activities = ActivityStack.getActivityList()
                        if (activities.getOrNull(activities.size - 2) is GamersCircleActivity) {
                            3
                        } else {
                            2
                        }
                    } else {
                        1
                    }
                } else {
                    -1
                }
            CommunityDetailGioHelper.trackDetailShow(it, platform)
            replyAdapter.trackData = it.buildTrackData()
            // vgEmpty covers the list when the post is not visible, and tvEmpty inside it appears
            // only for hidden posts.
            binding.vgEmpty.isVisible = !it.isVisibleStatus
            binding.tvEmpty.isVisible = it.isHideStatus
            // Ends the pull-to-refresh spinner whenever a detail arrives, including the reload
            // after a reply is sent.
            binding.refreshLayout.isRefreshing = false
            binding.bindAuthorInfo(it)
            FunctionalModuleBinder.bindFunctionalModule(binding.functionalModule, it, moduleCallback)
            // A null communityId is sent as an empty code request rather than skipped.
            viewModel.getManagerCodes(it.communityId?.toString().orEmpty())
            // The reply-show status is synced only for a valid token; the user observer covers a
            // later login.
            if (LoginHelper.isTokenValid()) {
                it.communityId?.let { communityId ->
                    messageViewModel.getSyncReplayShowStatus(articleId, communityId.toString())
                }
            }
            // These flags are fields, so the stay timing and the read state start once per fragment
            // instance. They do not restart for later detail emissions or when the view is
            // recreated. launchWhenResumed holds each block until the view is resumed.
            if (!beanInitLaunched) {
                beanInitLaunched = true
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    // Both blocks capture the first detail bean. Later emissions never reach them,
                    // because the flags stay set.
                    observeScreenStay(it)
                }
            }
            if (!beanCollectLaunched) {
                beanCollectLaunched = true
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    observeReadStateAfterDelay(it)
                }
            }
        }
        // Passing isOneself hides the button on the viewer's own post; a null detail leaves it
        // visible.
        viewModel.getFollowStatus().observe(viewLifecycleOwner) {
            binding.updateFocusButton(it, viewModel.detailData.value?.isOneself)
        }
        // The same detailFlow is collected twice: here to rebind the module and reload the post,
        // and in collectDetailBean. These plain launch collectors keep running while the view is
        // stopped, unlike the repeatOnLifecycle ones below.
        val detailFlow = messageViewModel.detailFlow
        viewLifecycleOwner.lifecycleScope.launch {
            detailFlow.collect {
                FunctionalModuleBinder.bindFunctionalModule(binding.functionalModule, it, moduleCallback)
                // A reply (or tip) to the post was sent: the post's counts reload with the replies.
                viewModel.getDetail(articleId)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectDetailBean(detailFlow, this@CommunityDetailFragment) }
        val replyFlow = messageViewModel.replyFlow
        viewLifecycleOwner.lifecycleScope.launch {
            replyFlow.collect {
                // Each reply result goes back into the view model, which decides how the list
                // updates.
                viewModel.uploadDialogCallback(it)
            }
        }
        val replyHeaderFlow = messageViewModel.replyHeaderFlow
        val headerOwner = viewLifecycleOwner
        headerOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on the next
            // start, so header results are handled only while the view is visible.
            headerOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                replyHeaderFlow.collect {
                    viewModel.uploadDialogCallback(it)
                }
            }
        }
        val floorFlow = messageViewModel.floorFlow
        val floorOwner = viewLifecycleOwner
        floorOwner.lifecycleScope.launch {
            floorOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                floorFlow.collect {
                    // Floor results open the reply thread with useTrackBean false, so no
                    // reply-show event is tracked for them.
                    showReplyDetailDialog(it, false)
                }
            }
        }
        val pagingStatusFlow = messageViewModel.pagingStatusFlow
        viewLifecycleOwner.lifecycleScope.launch {
            pagingStatusFlow.collect {
                // The pair carries the reply row and its moderation status, which sets whether the
                // admin dialog offers ban or unban.
                showAdminMoreDialog(it.first, it.second)
            }
        }
        val managerFlow = viewModel.managerFlow
        viewLifecycleOwner.lifecycleScope.launch {
            managerFlow.collect {
                // Manager codes from getManagerCodes return here and are bound back into the view
                // model. showReplyDetailDialog reads the latest value for its dialog.
                viewModel.bindCommunityManager(it)
            }
        }
        // refreshSignal refetches pages in the view model, while resetSignal only refreshes the
        // adapter's current source.
        viewModel.refreshSignal.observe(viewLifecycleOwner) {
            viewModel.getReplyPages(articleId)
        }
        viewModel.resetSignal.observe(viewLifecycleOwner) {
            replyAdapter.refresh()
        }
    }

    /**
     * Runs on every page update until the list has items, then unregisters itself before
     * searching. If the reply is not in the loaded snapshot, it simply stops and never scrolls.
     */
    private fun scrollToComment() {
        val adapter = binding.communityList.adapter ?: return
        if (adapter.itemCount == 0) {
            return
        }
        replyAdapter.removeOnPagesUpdatedListener(pageListener)
        val info = commentInfo ?: return
        val commentId = info.commentIdFirst ?: return
        // Snapshot rows may be null placeholders. A row matches when its reply's articleId equals
        // the jump's first comment id as a Long.
        val item =
            replyAdapter.snapshot().firstOrNull { row ->
                return@firstOrNull row?.replyBean?.articleId == commentId.toLong()
            } ?: return
        item.let { target ->
            val list = replyAdapter.snapshot()
            val index = list.indexOf(target).let { if (it == -1) 0 else it }
            // Worked case: post adapter with 1 item, target index 4, 20 rows in total gives min(4
            // + 1 + 1, 19) = 6. With only 5 rows in total the cap gives 4.
            val position = min(
                index + concatAdapter.adapters[0].itemCount + 1,
                concatAdapter.itemCount - 1
            )
            // The reply is highlighted (a type-1 jump also opens its thread) only after the target
            // row is attached, which happens after scrollToPosition lays it out. The listener then
            // removes itself so this happens once.
            binding.communityList.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    if (binding.communityList.getChildAdapterPosition(view) == position) {
                        binding.communityList.removeOnChildAttachStateChangeListener(this)
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Launched in the view lifecycle scope, so the delayed highlight is
                            // cancelled if the view is destroyed first.
                            pointToCommentDelayed(item, info)
                        }
                    }
                }
                override fun onChildViewDetachedFromWindow(view: View) {}
            })
            (binding.communityList.layoutManager as? LinearLayoutManager)?.scrollToPosition(
                position
            )
        }
    }

    /**
     * A status of 1 means followed. b true hides the button, and null or false shows it. The click
     * listener is replaced on each bind and captures that bind's state, so tracking sends the
     * intended new state (!focus). followMember runs only after requireLogin passes.
     */
    private fun FragmentCommunityDetailBinding.updateFocusButton(
        integer: Int?,
        b: Boolean? = null
    ) {
        val focus = integer == 1
        btnFocus.isVisible = b != true
        btnFocus.text = if (focus) "已关注" else "关注"
        btnFocus.setBackgroundResource(
            if (focus) {
                R.drawable.shape_ffe8e8e8_radius_4
            } else {
                R.drawable.shape_app_gradient_r4
            }
        )
        btnFocus.setTextColor(Color.parseColor(if (focus) "#8A8A8F" else "#FFFFFF"))
        btnFocus.setOnClickListener {
            CommunityDetailGioHelper.trackFocus(!focus)
            if (!LoginHelper.requireLogin(requireActivity())) {
                return@setOnClickListener
            }
            viewModel.followMember()
        }
    }


    /**
     * Hide needs confirmation and then sets status 0 for the reply. Ban and unban go straight to
     * CommunityMuteHelper with the reply's articleId and true or false. commonStatus.mute chooses
     * which of the two is offered.
     */
    internal fun showAdminMoreDialog(
        data: CommunityBeanPaging,
        commonStatus: CommunityStatusBean
    ) {
        val replyBean = data.replyBean
        CommunityMoreDialog(
            mutableListOf(
                MoreDialogType.SET_TO_HIDE,
                if (commonStatus.mute) MoreDialogType.SET_TO_UN_BAN else MoreDialogType.SET_TO_BAN,
                MoreDialogType.CANCEL
            ),
            true
        ) { _, type ->
                when (type) {
                    MoreDialogType.SET_TO_HIDE -> {
                        // Nothing happens when the dialog returns false.
                        showDeleteConfirmDialog { result ->
                            if (result) {
                                messageViewModel.setArticleStatusByReplyBean(replyBean, 0)
                            }
                        }
                    }

                    MoreDialogType.SET_TO_BAN -> {
                        CommunityMuteHelper.handleMuteToggle(requireActivity(), replyBean.articleId.toString(), true)
                    }

                    MoreDialogType.SET_TO_UN_BAN -> {
                        CommunityMuteHelper.handleMuteToggle(requireActivity(), replyBean.articleId.toString(), false)
                    }

                    else -> {}
                }
        }.show(childFragmentManager, "_admin${replyBean.articleId}}")
    }

    /**
     * Offers only delete and cancel. Delete runs after a confirmation that returns true.
     */
    private fun showUserMoreDialog(data: CommunityBeanPaging) {
        val replyBean = data.replyBean
        CommunityMoreDialog(
            mutableListOf(
                MoreDialogType.DELETE,
                MoreDialogType.CANCEL
            ),
            true
        ) { _, type ->
                when (type) {
                    MoreDialogType.DELETE -> {
                        showDeleteConfirmDialog { result ->
                            if (result) {
                                messageViewModel.communityDelByReplyBean(replyBean)
                            }
                        }
                    }

                    else -> {}
                }
        }.show(childFragmentManager, "_user${replyBean.articleId}}")
    }

    /**
     * onResult gets the user's choice; each caller here acts only on true.
     */
    internal fun showDeleteConfirmDialog(onResult: ((Boolean) -> Unit)) {
        CommonTwoOptionDialog(
            requireContext(),
            "提示",
            "删除后将不可恢复，是否确认删除",
            "取消",
            "确定",
            onResult
        ).show()
    }

    /**
     * Fills the header from the detail bean. Null author fields reach the views as null.
     */
    private fun FragmentCommunityDetailBinding.bindAuthorInfo(communityDetail: CommunityDetailBean) {
        userIconView.setAvatarAndFrame(
            communityDetail.author?.userIcon,
            communityDetail.author?.frameImg
        )
        personalTitleList.setData(communityDetail.memberIdentityList)
        userNickName.text = communityDetail.author?.nickName
        updateFocusButton(communityDetail.focusStatus, communityDetail.isOneself)
        communityDetail.run {
            // One listener instance serves both the avatar and the nickname.
            val authorClickListener = AuthorClickListener(communityDetail, this@CommunityDetailFragment)
            userIconView.setOnClickListener(authorClickListener)
            userNickName.setOnClickListener(authorClickListener)
        }
        //个人信息的个人标签
        personalTitleList.setup(
            requireActivity(),
            1,
            4,
            communityDetail.buildTrackData(),
            UserTitleRecycleView.Params(
                userId = communityDetail.author?.userId.toString()
            )
        )
    }


    /**
     * Works on a null receiver: the title becomes null and the id the text "null", because
     * toString on a null Long? yields it.
     */
    private fun CommunityDetailBean?.buildTrackData(): TrackData {
        return TrackData.newTracker("community")
            .withTabTitle(this?.title)
            .withId(this?.articleId.toString())
    }

    private fun setupReplyListeners() {
        // The sort toggle shows the full-screen loader and refetches with the chosen orderType.
        // The load-state listener below dismisses the loader.
        replyAdapter.headToggleListener = {
            CommunityDetailGioHelper.trackHeadToggle()
            LoadingFullDialogHelper.instance
                .showLoading(requireActivity())
            viewModel.getReplyPages(articleId, orderType = it)
        }
        replyAdapter.itemChildReplyClickListener = {
            showReplyDetailDialog(it)
        }
        replyAdapter.addLoadStateListener {
            // Both NotLoading and Error count, so a failed refresh also clears the loader and the
            // spinner.
            if (it.refresh !is LoadState.Loading) {
                LoadingFullDialogHelper.instance.dismissLoading()
                binding.refreshLayout.isRefreshing = false
            }
        }
        // Does nothing unless the login is valid and the post detail has loaded.
        replyAdapter.itemClickListener = { bean ->
            val detailBean = viewModel.detailData.value
            if (LoginHelper.checkLoginValid() && detailBean != null) {
                CommunityDetailGioHelper.trackReplyClick(bean, 0)
                inputCommentDialog.showCommentDialog(
                    3,
                    bean.author?.nickName,
                    bean.articleId.toString(),
                    messageViewModel.loadingFlow.value,
                ) { input ->
                    messageViewModel.communityByReplyBean(detailBean, bean, input)
                }
            }
        }
        replyAdapter.replyCallback = (object : ReplyCallback {
            // Needs only the loaded detail; there is no login check on this path.
            override fun onReplyClick(bean: CommunityDetailReplyBean) {
                // 回复
                val detailBean = viewModel.detailData.value ?: return
                CommunityDetailGioHelper.trackReplyClick(bean, 0)
                inputCommentDialog.showCommentDialog(
                    3,
                    bean.author?.nickName,
                    bean.articleId.toString(),
                    messageViewModel.loadingFlow.value,
                ) { input ->
                    messageViewModel.communityByReplyBean(detailBean, bean, input)
                }
            }

            // After requireLogin passes, opens the reward dialog for this reply, and a completed
            // reward reloads the reply pages.
            override fun onReplyDelete(bean: CommunityDetailReplyBean) {
                if (LoginHelper.requireLogin(context)) {
                    val communityDetail =
                        viewModel.detailData.value ?: return
                    CommunityDetailGioHelper.trackRewardClick(bean, 0)
                    CommunityRewardDialog(
                        communityDetail,
                        replyInfo = bean,
                        detailMoneyInfo = null,
                        rewardCallback = {
                            viewModel.getReplyPages(articleId)
                        }
                    ).show(childFragmentManager, "rReward_${bean.articleId}")
                }
            }

            override fun onReplyToUser(
                bean: CommunityDetailReplyBean,
                type: ReplyUserInfoType
            ) {
                // Only avatar taps are tracked; other user targets do nothing here.
                when (type) {
                    ReplyUserInfoType.ICON -> {
                        CommunityDetailGioHelper.trackIconClick(bean, 0)
                    }

                    else -> {}
                }
            }

            override fun onMoreLoaded(
                bean: CommunityBeanPaging,
                type: CommunityMoreType?
            ) {
                // ME opens the delete dialog at once. ADMIN first asks for the reply's status, and
                // the answer returns through pagingStatusFlow to showAdminMoreDialog.
                when (type) {
                    CommunityMoreType.ME -> {
                        showUserMoreDialog(bean)
                    }

                    CommunityMoreType.ADMIN -> {
                        messageViewModel.getCommunityStatusByReplyBean(bean)
                    }

                    else -> {}
                }
            }

            override fun onReplyLike(bean: CommunityDetailReplyBean) {
                CommunityDetailGioHelper.trackPraiseClick(bean, 0)
                viewModel.commentPraiseReply(bean)
            }
        })

        // Reply and collect clicks both open the post's reply input. The second row tracks a
        // collect click and praises the post. The first row tracks a share click and toggles
        // collection, passing whether collectStatus is 1.
        moduleCallback = object : ItemCallback<CommunityDetailBean> {
            override fun onReplyClick(bean: CommunityDetailBean) {
                showDetailReplyDialog(bean)
            }

            override fun onCollectClick(bean: CommunityDetailBean) {
                showDetailReplyDialog(bean)
            }

            override fun onSecondRowClick(bean: CommunityDetailBean) {
                CommunityDetailGioHelper.trackCollectClick()
                viewModel.commentPraiseDetail(bean)
            }

            override fun onFirstRowClick(bean: CommunityDetailBean) {
                CommunityDetailGioHelper.trackShareClick()
                viewModel.collectComment(bean.articleId ?: 0L, bean.collectStatus == 1)
            }
        }
        binding.shareButton.setOnClickListener {
            onShareClick()
        }
        val info = commentInfo
        // A null first id also passes, since null != 0; scrollToComment then unregisters and
        // returns.
        if (info != null && info.commentIdFirst != 0) {
            replyAdapter.addOnPagesUpdatedListener(pageListener)
        }
    }

    /**
     * Opens the shared input for a reply to the post itself, with no target nickname.
     */
    private fun showDetailReplyDialog(bean: CommunityDetailBean) {
        CommunityDetailGioHelper.trackCommentOpen()
        inputCommentDialog.showCommentDialog(
            3,
            null,
            bean.articleId?.toString(),
            messageViewModel.loadingFlow.value,
        ) { input ->
            messageViewModel.communityPostReply(bean, input) {
                // The input is cleared inside the callback given to communityPostReply, not right
                // after submitting.
                inputCommentDialog.clearContent()
            }
        }
    }

    internal fun showReplyDetailDialog(reply: CommunityDetailReplyBean, useTrackBean: Boolean = true, scrollId: Long = 0L) {
        // Both values are read before the null check, but no dialog opens until the detail has
        // loaded.
        val bean = viewModel.detailData.value
        val managers = viewModel.managerFlow.value
        bean ?: return
        // The dialog's fragment tag is the reply id. Its callback sends results into
        // uploadDialogCallback, as the reply flows do.
        CommunityReplyDetailDialog(
            bean,
            reply,
            managers,
            trackData = bean.buildTrackData(),
            articleId = scrollId
        ) {
            viewModel.uploadDialogCallback(it)
        }.show(
            childFragmentManager,
            reply.articleId.toString()
        )
        if (useTrackBean) {
            CommunityDetailGioHelper.trackReplyShow(reply)
        }
    }

    private fun onShareClick() {
        // Every listed field must be present. Any null, or a host that is not an
        // AppCompatActivity, ends the click silently.
        val activity = requireActivity() as? AppCompatActivity ?: return
        val info = viewModel.detailData.value ?: return
        val articleId = info.articleId?.toString() ?: return
        val circleId = info.circleId?.toString() ?: return
        val communityId = info.communityId?.toString() ?: return
        val gameId = info.gameId?.toString() ?: return
        val authorId = info.author?.userId?.toString() ?: return
        val communityFlag = info.officialCommunity ?: return
        val lock = info.lockStatus ?: return
        val goodFlag = info.goodFlag ?: return
        // oneself is converted with toInt and compared to 1.
        val isOneself = (info.oneself ?: return).toInt() == 1

        // Each click makes a new LiveData and a new ShareResultHandler observer, tied to the view
        // lifecycle.
        val liveData = MutableLiveData<ShareInfoResult>()
        ViewModelProvider(this)
            .get(WebViewVM::class.java)
            .getShareGroupInfo(articleId, 3, liveData)
        liveData.observe(viewLifecycleOwner, ShareResultHandler(
            articleId,
            circleId,
            communityId,
            gameId,
            authorId,
            communityFlag,
            lock,
            goodFlag,
            isOneself,
            activity,
            this
        ))
    }

    // region Vds Agent
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each callback in this region calls super first and then reports the change to VdsAgent.
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
    // endregion

}
