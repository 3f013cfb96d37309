/*
 * Shows the info tab of a game detail screen: it binds game data from the activity-scoped
 * GameDetailInfoVM into the banner, header, welfare, tag and preview sections, and loads related
 * games, welfare community posts, tags and gift lists through the fragment-scoped GameInfoVM,
 * redrawing each section when its LiveData fires. Setup waits until lazyLoad, which runs initView,
 * then initData (reads the game id, registers observers, sends requests), then bindClickListeners.
 * bindGameInfo and showComments can be called before the view exists; they retry every 500 ms
 * until the binding is set. onShown and onHidden gate the scroll-driven title bar fade, whose
 * value goes to the host's mode delegate and scroll listener. Welfare community data arrives in
 * two passes: page 0 fills the exclusive welfare section and triggers page 1, which fills the
 * forum section.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.view.ObservableScrollView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.dialog.GameIntroductionDialog
import com.dalsalor.yiyuan.dialog.gift.Get648giftResultDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.adapter.GameCommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoOnlineWelfareAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoRelateAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoTagAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInformationAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameOwnerWelfareAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameWelfareContentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GiftContentAdapter
import com.dalsalor.yiyuan.main.game.dialog.GiftWelfareDialog
import com.dalsalor.yiyuan.main.game.dialog.OpenServiceDialog
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.game_gift.list.GameGiftListFragment
import com.dalsalor.yiyuan.main.home.view.BottomDecoration
import com.dalsalor.yiyuan.main.home.view.GameInfoGiftDecoration
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.setOnSingleClickListener
import com.norteria.yiyuan.R

import okhttp3.internal.toImmutableList

import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.for_.download.DownloadManager
import app.core.common.manager.DiscountGameManager
import app.core.common.manager.DownloadQuery
import app.ui.common.callback.MaxHeightListener
import app.ui.common.callback.ScrollOffsetListener
import app.base.common.mode.ModeSwitchable
import tsch.stech.qtech.util.DimenUtils
import app.base.common.utils.LazyLoadable
import lib.shared.common.util.ItemClickListener
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.StatusBarUtil
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import app.base.common.feature.comment.adapter.listener.CommentActionListener

/**
 * LazyLoadable lets the host defer all view setup and requests to lazyLoad. ModeSwitchable lets
 * the host receive a mode flag derived from the scroll offset. ItemClickListener handles taps on
 * information list items.
 */
class GameInfoFragment : BTBaseFragment(), LazyLoadable, ModeSwitchable, ItemClickListener {

    /**
     * The annotation renames the JVM getter generated for this delegated property, so it does not
     * clash with the private getViewModel() function declared further down. The ViewModel is
     * scoped to this fragment, unlike GameDetailInfoVM, which is shared with the activity.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<GameInfoVM>()

    /**
     * Non-null only between onCreateView and onDestroyView. Code that may run outside that window
     * uses binding?. or retries; requireBinding throws if used then.
     */
    private var binding: FragmentGameInfoBinding? = null

    /**
     * The text and icon of the comment row whose like button was tapped most recently. onLikeClick
     * stores them and updateLikeState repaints them when the like result arrives, so only the
     * latest tapped row is updated.
     */
    private var likeText: TextView? = null
    private var likeIcon: ImageView? = null
    private var relateAdapter: GameInfoRelateAdapter? = null
    private var tagAdapter: GameInfoTagAdapter? = null
    private var commentAdapter: GameCommentAdapter? = null
    /**
     * Backing list shared with tagAdapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    private val tagList = arrayListOf<GameInfoTagBean>()
    /* 相关游戏 集合  */
    private val relateList = arrayListOf<GameRelateResult.DataPage.Result>()
    /**
     * Passed by reference to each GiftWelfareDialog. onGiftListChanged clears and refills it on
     * every gift list result.
     */
    internal val giftList = arrayListOf<GiftWelfareBean>()

    // 福利弹框中的领取点击
    internal val gift648ClickListener = object : GiftWelfareDialog.OnGift648ClickListener {
        // Sends the claim for the chosen gift. The outcome comes back through get648GiftLiveData
        // to onGet648Result.
        override fun onGet648Click(bean: GiftWelfareBean) {
            getViewModel().get648Gift(gameId, bean)
        }
    }

    /**
     * Both dialogs are created on first use and then reused. Later taps show the same instance,
     * built with the game data that was bound at the first tap.
     */
    private var introDialog: GameIntroductionDialog? = null
    private var serviceDialog: OpenServiceDialog? = null
    internal var giftWelfareDialog: GiftWelfareDialog? = null

    /**
     * Read from the fragment arguments in initData; it stays 0 until lazyLoad runs. gameName is
     * filled in by bindGameInfo.
     */
    internal var gameId: Int = 0
    internal var gameName: String = ""
    /**
     * Set by bindGameInfo. While it is null, jumpGiftPage and onItemClick do nothing and
     * checkAutoDownload returns false.
     */
    internal var gameInfo: GameInfoResult.DataBean? = null

    /**
     * Read from the host activity's intent in bindGameInfo, with -1 when the extra is missing. It
     * is the id sent with related-game requests, while gameId comes from the fragment arguments.
     */
    private var intentGameId: Int = 0
    /**
     * Related-games page counter. It is reset to 1 on every bindGameInfo and incremented by the
     * related "more" button. showRelateList toggles section visibility only while it is 1.
     */
    private var pageIndex: Int = 1

    /*评论数据集合*/
    private var commentList: ArrayList<GameCommentBean.Data.DataPage.Result>? = null

    //切换按钮模式的委托接口
    private var delegate: ModeSwitchable.ModeDelegate? = null

    //滚动监听器，用于把 FragmentGameInfo 的滚动数值传递给 activity
    private var scrollListener: ScrollOffsetListener? = null

    //是否不可领取
    internal var noClaimable: Boolean = false

    private var informationAdapter: GameInformationAdapter? = null

    /**
     * Last top offset reported by the ObservableScrollView listener. onResume uses it to decide
     * which banner players should run.
     */
    private var scrollY: Int = 0

    /**
     * True between onShown and onHidden. updateScrollAlpha ignores every scroll while it is false.
     */
    private var resumed: Boolean = false

    companion object {
        /**
         * Stores the id under "mGameId", the same key initData reads back.
         */
        fun newInstance(gameId: Int): GameInfoFragment {
            return GameInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("mGameId", gameId)
                }
            }
        }
    }

    /**
     *获取binding
     */
    private val requireBinding get() = binding!!

    /**
     * The delegate receives changeMode(true) once the title bar alpha passes 0.2, and
     * changeMode(false) below that.
     */
    override fun setDelegate(delegate: ModeSwitchable.ModeDelegate) {
        this.delegate = delegate
    }

    /**
     * Re-applies the current offset as soon as the tab becomes visible, because scrolls made while
     * hidden were ignored. It is skipped when the view has not been created yet.
     */
    override fun onShown() {
        resumed = true
        if (view == null) {
            return
        }
        updateScrollAlpha(requireBinding.scrollView.scrollY)
    }

    override fun onHidden() {
        resumed = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This has an effect only if onShown already ran; otherwise updateScrollAlpha returns at
        // once.
        updateScrollAlpha(requireBinding.scrollView.scrollY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        // Delayed bindGameInfo and showComments calls keep retrying until a new view exists.
        binding = null
    }

    /**
     * initView must run first, because it creates the adapters and listeners that the observers
     * registered in initData write into. Every step uses requireBinding, so this must only run
     * while the view exists.
     */
    override fun lazyLoad() {
        initView()
        initData()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the banner players that fit the last recorded offset; onPause releases them
        // all.
        binding?.rvGameInfoBanner?.checkPlayersByOffset(scrollY)
    }

    override fun onPause() {
        super.onPause()
        binding?.rvGameInfoBanner?.updateVideoPlayback(releaseAll = true)
    }

    /**
     * Reads the information adapter's current list by position, reports the click with a 1-based
     * position, and opens the topic screen with tracking data. Nothing happens if the list is
     * missing or empty, or if gameInfo has not been bound yet.
     */
    override fun onItemClick(view: View, position: Int) {
        val list = informationAdapter?.getData()
        if (list != null && list.size > 0) {
            val data = list[position]
            val game = gameInfo
            if (game != null && data != null) {
                EventReporter.reportInformationItemClick(gameId, game.gameName, data.subjectType, data.subjectId, data.title, position + 1)
                val trackData = createAdapterTrack()
                GameTopicActivity.start(requireContext(), data.subjectId, trackData)
            }
        }
    }

    /**
     * Four controls open the intro dialog and two open the service dialog. The buttons wired with
     * setOnSingleClickListener pass 800L to that extension.
     */
    private fun bindClickListeners() {
        binding?.apply {
            gameInfoItem.shareIcon.setOnClickListener {
                // Inside apply, this is the binding. The dialogs read gameInfo from its
                // data-binding variable.
                showIntroDialog(this)
            }
            gameInfoItem.ratingText.setOnClickListener {
                showIntroDialog(this)
            }
            includeForum.forumMore.setOnSingleClickListener(800L) {
                showIntroDialog(this@apply)
            }
            gameInfoItem.sublayout.detailButton.setOnSingleClickListener(800L) {
                showIntroDialog(this@apply)
            }

            //领取礼包
            gameInfoItem.sublayout.giftButton.setOnSingleClickListener(800L) {
                onGiftJumpClick()
            }
            gameInfoItem.sublayout.voucherButton.setOnSingleClickListener(800L) {
                // While noClaimable is true, nothing can be claimed, so the button opens the gift
                // page. Otherwise it builds a new GiftWelfareDialog over giftList and keeps it in
                // giftWelfareDialog, so onGet648Result can close it after a successful claim.
                if (noClaimable) {
                    jumpGiftPage()
                } else {
                    giftWelfareDialog = GiftWelfareDialog(requireActivity(), giftList, this@apply.gameInfo, Gift648ClickCallback(this@GameInfoFragment))
                    giftWelfareDialog?.show()
                }
            }
            gameInfoItem.subtitleText.setOnClickListener {
                showServiceDialog(this)
            }
            gameInfoItem.collectIcon.setOnClickListener {
                showServiceDialog(this)
            }
        }
    }

    /**
     * @describe 打开 OpenServiceDialog
     */
    private fun showServiceDialog(binding: FragmentGameInfoBinding) {
        // Does nothing until bindGameInfo has set the binding's gameInfo. The click is reported on
        // every tap, but the dialog is shown only when it is not already showing.
        binding.gameInfo?.let {
            EventReporter.reportOpenServerButtonClick(gameId, it.gameName)
            if (serviceDialog == null){
                serviceDialog = OpenServiceDialog(requireActivity() as AppCompatActivity,gameId,it.gameName)
            }
            if (serviceDialog?.isShowing==false){
                serviceDialog?.show()
            }
        }
    }

    private fun showIntroDialog(binding: FragmentGameInfoBinding) {
        // Same guard as the service dialog. Here the click is reported only when the dialog is
        // actually shown.
        if (binding.gameInfo == null) {
            return
        }
         val game: GameInfoResult.DataBean = binding.gameInfo!!
        if (introDialog == null) {
            introDialog = GameIntroductionDialog(requireActivity(),game)
        }
        if (introDialog?.isShowing==false){
            introDialog?.show()
            EventReporter.trackIntroUpdateContentClick(gameId.toString(),game.gameName,game.gameProfile)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // gameId has to be read before any request below, because every request is keyed by it.
        arguments?.run {
            gameId = getInt("mGameId")
        }
        viewModel.data.observe(viewLifecycleOwner) {
            showRelateList(it)
        }
        getViewModel().agreeComment.observe(viewLifecycleOwner) { bean ->
            updateLikeState(bean)
        }
        getViewModel().giftWelfareLiveData.observe(viewLifecycleOwner, createGiftObserver())
        getViewModel().get648GiftLiveData.observe(viewLifecycleOwner, createWelfareObserver())
        getViewModel().welfareCommunity.observe(viewLifecycleOwner, createWelfareListObserver())
        getViewModel().gameDetailTag.observe(viewLifecycleOwner, createTagObserver())
        initGameInfo()
        bindUserObserver()

        // page starts at 0, so this first result goes to the page-0 branch of
        // onWelfareListChanged.
        getViewModel().getWelfareCommunity(gameId, page)
        getViewModel().getAll648Gift(gameId)
    }

    private fun onGiftListChanged(model: BaseDataListModel<GiftWelfareBean>) {
        // giftList is cleared before the binding check, so a result that arrives with no view
        // leaves the list empty. Example: three gifts with receiveStatus 1, 0, 1 give
        // claimableCount 2, so the title uses string_claimable_count with 2 and noClaimable
        // becomes false.
        giftList.clear()
        binding?.let { binding ->
            if (model.code != 1 && model.dataList.isNotEmpty()) {
                giftList.addAll(model.dataList)

                val claimableCount = model.dataList.filter { giftInfo ->
                    giftInfo.receiveStatus == 1
                }.size
                var titleStr = requireContext().getString(R.string.string_to_user_gift)
                // noClaimable stays true unless at least one gift has receiveStatus 1. While it is
                // true, the voucher button opens the gift page instead of the claim dialog.
                noClaimable = true
                if (claimableCount > 0) {
                    titleStr = requireContext().getString(R.string.string_claimable_count, claimableCount)
                    noClaimable = false
                }
                binding.gameInfoItem.sublayout.title = titleStr
                binding.gameInfoItem.sublayout.isVisible = true
            } else {
                binding.gameInfoItem.sublayout.isVisible = false
            }
        }
    }

    /**
     * Sets up the comment list, the scroll listeners, and the tag and related adapters, then the
     * welfare typeface and the banner height.
     */
    private fun initView() {
        //评论相关
        requireBinding.commentLayout.commentRecycler.layoutManager = LinearLayoutManager(requireActivity())
        requireBinding.commentLayout.commentRecycler.setHasFixedSize(true)
        requireBinding.commentLayout.commentRecycler.isNestedScrollingEnabled = false
        //NestedScrollView 滚动监听
        requireBinding.scrollView.run {
            // One of two scroll hooks. This one drives the title bar fade. The
            // ObservableScrollView listener below records the offset and drives banner video
            // playback.
            setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                updateScrollAlpha(scrollY)
            }
        }
        //标签相关
        val space6 = DimenUtils.dpToPx(requireContext(), 6)
        // Tags scroll horizontally, with a 6 dp MarginDecoration.
        tagAdapter = GameInfoTagAdapter(tagList)
        requireBinding.gameInfoItem.tabRecycler.adapter = tagAdapter
        requireBinding.gameInfoItem.tabRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireBinding.gameInfoItem.tabRecycler.addItemDecoration(MarginDecoration(0, 0, space6, 0))
        //相关游戏
        val space19 = DimenUtils.dpToPx(requireActivity(), 19)
        relateAdapter = GameInfoRelateAdapter(relateList, requireActivity())
        // Related games use a 3-column grid with a 19 dp BottomDecoration.
        requireBinding.relateLayout.relateRecycler.layoutManager = GridLayoutManager(context, 3)
        requireBinding.relateLayout.relateRecycler.addItemDecoration(BottomDecoration(space19))
        requireBinding.relateLayout.relateRecycler.adapter = relateAdapter
        requireBinding.relateLayout.relateMore.setOnClickListener {
            // Each tap increments pageIndex and calls loadPage(1, pageIndex). Example: the first
            // tap after a bind moves pageIndex from 1 to 2 and requests
            // getRelateData(intentGameId, 1, 2).
            pageIndex += 1
            loadPage(1, pageIndex)
            EventReporter.reportRelatedGamesExchangeClick(gameId.toString(),gameName)
        }

        initTypeface()
        postBannerSync()
        requireBinding.scrollView.setScrollViewListener(object : ObservableScrollView.ScrollViewListener {
            override fun onScrollChanged(
                scrollView: NestedScrollView?,
                l: Int, t: Int, oldl: Int, oldt: Int
            ) {
                // Stored for onResume. Both offsets go to the banner so it can update video
                // playback as items move.
                scrollY = t
                requireBinding.rvGameInfoBanner.updateVideoPlayback(t, oldt)
            }

            override fun onScrollBottom(bottom: Boolean) { }

        })
    }

    /**
     * 福利区域的数字使用 semiBold 字体
     */
    private fun initTypeface() {
        binding?.let {
            // Loads the asset font on every call and applies it to the six welfare value texts.
            val typeface = Typeface.createFromAsset(requireContext().assets, "fonts/semiBold.ttf")
            it.gameInfoItem.sublayout.firstValueText.typeface = typeface
            it.gameInfoItem.sublayout.secondValueText.typeface = typeface
            it.gameInfoItem.sublayout.thirdValueText.typeface = typeface
            it.gameInfoItem.sublayout.fourthValueText.typeface = typeface
            it.gameInfoItem.sublayout.fifthValueText.typeface = typeface
            it.gameInfoItem.sublayout.sixthValueText.typeface = typeface
        }
    }


    /**
     * 相关游戏分页数据
     */
    private fun showRelateList(relateResult: GameRelateResult?) {
        // While pageIndex is 1, an empty result hides the section. On any page, a non-empty result
        // replaces the whole list instead of appending. An empty later page leaves the previous
        // items shown.
        if (relateResult == null) return
        if (pageIndex == 1) {
            if (relateResult.dataPage.result.isNotEmpty()) {
                requireBinding.relateLayout.relateRoot.visibility = View.VISIBLE
            } else {
                requireBinding.relateLayout.relateRoot.visibility = View.GONE
            }
        }
        if (relateResult.dataPage.result.isNotEmpty()) {
            relateList.clear()
            relateList.addAll(relateResult.dataPage.result)
            relateAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 礼包按钮：打开该游戏的礼包列表弹窗（普通/周/月/648 礼包），宿主为详情页
     */
    internal fun onGiftJumpClick() {
        // Checking the tag prevents a second copy of the gift list from stacking when the button
        // is tapped again while one is attached.
        if (parentFragmentManager.findFragmentByTag(GameGiftListFragment.TAG) != null) return
        GameGiftListFragment.newInstance(gameId).show(parentFragmentManager, GameGiftListFragment.TAG)
    }

    /**
     *跳转礼包页
     */
    private fun jumpGiftPage() {
        val game = gameInfo ?: return
        // giftOpenType 0 opens the native gift screen. Any other value opens the web gift page for
        // this game with tracking data.
        if (game.giftOpenType == 0) {
            GiftMainActivity.start(requireActivity(), gameId, game.gameName)
        } else {
            val trackData = createTrackData("jumpGiftPage")
            WebActivity.jump(requireActivity(), "https://share.app.example/game/my/gift/${gameId}", trackData)
        }
    }

    private fun onGet648Result(it: BaseDataModel<Get648Bean>) {
        // On success: decides auto-download from receiveType, shows the result dialog, refreshes
        // data, and closes the welfare dialog. On failure: shows the server message.
        if (it.isSuccess) {
            val autoSwitch = checkAutoDownload(it.data.receiveType)

            val resultDialog = Get648giftResultDialog(autoSwitch, it.data, gameInfo, requireActivity())
            resultDialog.show()
            // Reloads the tags and the gift list after a successful claim so the counts and
            // buttons reflect it.
            getViewModel().getGameInfoTag(gameId)
            getViewModel().getAll648Gift(gameId)

            //领取成功后关闭弹窗
            giftWelfareDialog?.dismiss()
        } else {
            StringUtils2.showMessage(it.message)
        }
    }

    /**
     * 检查是否自动下载，默认false
     */
    private fun checkAutoDownload(type: Int): Boolean {
        // Returns false when gameInfo is missing, for H5 games, for miniGame 1, or when the
        // package is already installed. Otherwise it returns true when there is no download record
        // or the record's status is 7. In that case, if the host is GameInfoActivity, it also
        // starts the download with a message picked by type. Example: no record, not installed,
        // type 1, GameInfoActivity host gives the first message and returns true.
        val downloadEntity: DownloadEntity? = DownloadQuery.findById(gameId)
        val game = gameInfo ?: return false
        if (game.isH5Game) {
            return false
        }
        val miniGame = game.miniGame
        if (miniGame != null && miniGame == 1) {
            return false
        }

        if (DownloadManager.isApkInstalled(requireActivity(), game.packageName)) {
            return false
        }
        val isDownload: Boolean = downloadEntity == null || downloadEntity.status == 7
        if (requireActivity() is GameInfoActivity && isDownload) {
            val msg = if (type == 1) {
                "领取648券自动下载"
            } else {
                "领取礼包自动下载"
            }
            (requireActivity() as GameInfoActivity).performDownGame(msg)
        }
        return isDownload
    }

    private fun onTagListChanged(model: BaseDataListModel<GameInfoTagBean>?) {
        // A failed or empty result hides the tag row but leaves the old tagList contents in place.
        if (model?.isSuccess == true && !model.dataList.isNullOrEmpty()) {
            binding?.gameInfoItem?.tabRecycler?.visibility = View.VISIBLE
            tagList.clear()
            tagList.addAll(model.dataList)
            tagAdapter?.notifyDataSetChanged()
        } else {
            binding?.gameInfoItem?.tabRecycler?.visibility = View.GONE
        }
    }

    //点赞
    private fun onLikeClick(position: Int, textView: TextView, imageView: ImageView) {
        // Returns early when requireLogin returns false. position indexes commentList, which holds
        // only the comments shown, at most three.
        if (!LoginHelper.requireLogin(requireContext())) return
        likeText = textView
        likeIcon = imageView
        viewModel.likeComment(commentList!![position].commentId)
    }

    /**
     * The create*Observer helpers wrap each handler in an Observer so initData can register them
     * by reference.
     */
    private fun createGiftObserver(): Observer<BaseDataListModel<GiftWelfareBean>> {
        return Observer { onGiftListChanged(it) }
    }

    private fun createWelfareListObserver(): Observer<BaseDataListModel<GameWelfareCommunityBean>> {
        return Observer { onWelfareListChanged(it) }
    }

    private fun onWelfareListChanged(it: BaseDataListModel<GameWelfareCommunityBean>) {
        // Failed results are ignored, so a failed page 0 never requests page 1. A page 0 result
        // fills the exclusive welfare section, sets page to 1 and requests it. Every later result
        // fills the forum list.
        if (it.isSuccess) {
            if (page == 0) {
                showOwnerWelfare(it.dataList)
                page = 1
                getViewModel().getWelfareCommunity(gameId, page)
            } else {
                showForumList(it.dataList)
            }
        }
    }

    private fun createTagObserver(): Observer<BaseDataListModel<GameInfoTagBean>> {
        return Observer { onTagListChanged(it) }
    }

    /**
     * Sends a tag request right away, and again when the user first becomes non-null, so the tags
     * can reflect the logged-in state. The login button only starts the login flow.
     */
    private fun bindUserObserver() {
        UserManager.getInstance().getUserLiveData().observe(
            viewLifecycleOwner,
            object : Observer<UserData?> {
                override fun onChanged(userData: UserData?) {
                    // Removes itself after the first non-null value, so only the first user
                    // emission triggers a refresh. If userLiveData already holds a user, this and
                    // the call below both refresh.
                    if (userData != null) {
                        UserManager.getInstance().getUserLiveData().removeObserver(this)
                        getViewModel().getGameInfoTag(gameId)
                    }
                }
            }
        )
        binding?.let {
            it.gameInfoItem.sublayout.loginButton.setOnSingleClickListener(800L) {
                LoginHelper.requireLogin(requireContext())
            }
        }
        getViewModel().getGameInfoTag(gameId)
    }

    private fun createWelfareObserver(): Observer<BaseDataModel<Get648Bean>> {
        return Observer { onGet648Result(it) }
    }

    /**
     * Returns the same fragment-scoped instance as viewModel.
     */
    private fun getViewModel(): GameInfoVM = viewModel

    private fun initGameInfo() {
        // Activity-scoped, so this fragment receives the game detail loaded by the host. Every
        // emission with non-null data rebinds the whole tab.
        val detailVM: GameDetailInfoVM by activityViewModels()
        detailVM.data.observe(viewLifecycleOwner) { response ->
            response?.data?.let { dataBean -> bindGameInfo(dataBean) }
        }
    }

    // 状态栏高度 + 顶部区域 + 9:16 的横幅
    private fun adjustBannerHeight(fragment: GameInfoFragment, binding: FragmentGameInfoBinding) {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight()
        // The banner's own context: the resize is posted, and may run once the fragment has left its screen.
        val context = binding.root.context
        val top = if (statusBarHeight < 0) DimenUtils.dpToPx(context, 20) else statusBarHeight
        // Example at 1080 px width and density 3: (1080 - 84) × 0.5625 = 560.25, plus 102 dp =
        // 306, plus a 72 px status bar, gives 938.25, truncated to 938.
        val bannerHeight = (DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(context, 28)) * 0.5625f
        val height = top + DimenUtils.dpToPx(context, 102) + bannerHeight
        binding.bannerView.layoutParams.height = height.toInt()
    }


    /**
     * Posting defers the resize until the banner view has been attached. The binding is captured
     * when the post is made.
     */
    private fun postBannerSync() {
        binding?.let { binding ->
            binding.bannerView.post {
                adjustBannerHeight(this, binding)
            }
        }
    }

    /**
     * 加载相关游戏
     */
    private fun loadPage(position: Int, size: Int) {
        // Skipped entirely while DiscountGameManager reports the entrance as dismissed; the
        // related section then receives no data.
        if (!DiscountGameManager.isEntranceDismissed()) {
            getViewModel().getRelateData(intentGameId, position, size)
        }
    }

    /**
     *  福利内容列表
     */
    private fun showWelfareContentList(isSummary: Boolean, textList: ArrayList<Pair<String, String>>) {
        // The adapter is built only once. Later calls, even with new text, change nothing while an
        // adapter is attached. viewType is 2 for summary and 1 otherwise; the only caller passes
        // false.
        with(requireBinding.includeWelfare.rvWelfareContent) {
            if (adapter == null) {
                val viewType = if (isSummary) {
                    2
                } else {
                    1
                }
                val adapter = GameWelfareContentAdapter(viewType, textList)
                layoutManager = LinearLayoutManager(activity)
                this.adapter = adapter
                isNestedScrollingEnabled = false
                addItemDecoration(MarginDecoration(0, 0, 0, DimenUtils.dpToPx(requireContext(), 12)))
                bindWelfareDialogs(this, textList)
            }
        }
    }

    /**
     *  展开按钮
     */
    private fun bindWelfareDialogs(recyclerView: HeightLimitRecyclerView, list: ArrayList<Pair<String, String>>) {
        // Shows the more button. Tapping it calls setMaxHeight(0) and setExpanded(false) on the
        // welfare list, then reports the click. The list starts collapsed, and its
        // MaxHeightListener sets expanded to true when it calls onDone.
        requireBinding.includeWelfare.welfareMore.visibility = View.VISIBLE
        requireBinding.includeWelfare.welfareMore.setOnClickListener { view: View? ->
            requireBinding.includeWelfare.rvWelfareContent.setMaxHeight(0)
            requireBinding.includeWelfare.setExpanded(false)
            gameInfo?.let { EventReporter.reportOnlineBenefitsExpandClick(gameId, it.gameName) }
        }
        requireBinding.includeWelfare.setExpanded(false)
        recyclerView.setMaxListener(object : MaxHeightListener {
            override fun onDone() {
                requireBinding.includeWelfare.setExpanded(true)
            }
        })
    }

    /**
     *福利布局绑定信息
     */
    private fun showWelfareInfo(gameBean: GameInfoResult.DataBean) {
        val welfareName = gameBean.welfareName
        // An empty welfareName hides the welfare section. Type 1 with a non-empty
        // welfareContentList uses the horizontal online welfare list; every other case uses the
        // plain text content.
        if (TextUtils.isEmpty(welfareName)) {
            requireBinding.includeWelfare.welfareRoot.visibility = View.GONE
            return
        }
        if (gameBean.type == 1) {
            if (gameBean.welfareContentList == null || gameBean.welfareContentList.size == 0) {
                showWelfareContent(gameBean, welfareName)
                return
            }
            val contentList = gameBean.welfareContentList
            showNewOnlineWelfareContent(contentList, gameBean.gameId, gameBean.gameName)
        } else {
            showWelfareContent(gameBean, welfareName)
        }
    }

    /**
     * 绑定游戏详情
     */
    fun bindGameInfo(dataBean: GameInfoResult.DataBean) {
        // Retries every 500 ms while the view is absent, with no limit on attempts.
        if (this.binding == null) {
            TaskUtils.postDelayedMain({ bindGameInfo(dataBean) }, 500)
            return
        }
        gameInfo = dataBean
        val bannerRecycler = requireBinding.rvGameInfoBanner
        // The banner receives the indicator view and this fragment, along with the game data.
        bannerRecycler.setDataList(requireActivity() as AppCompatActivity, dataBean, requireBinding.rvIndicator, this)
        gameInfo?.let {
            // 游戏福利
            showWelfareInfo(it)
            gameName = it.gameName ?: ""
            tagAdapter?.setGameInfo(gameId.toString(), gameName)
        }
        // Each bind restarts related paging: loadPage(0, 1) requests getRelateData(intentGameId,
        // 0, 1).
        pageIndex = 1
        intentGameId = requireActivity().intent.getIntExtra("gameId", -1)
        loadPage(0, pageIndex)

        // Setting the data-binding variable is what showIntroDialog and showServiceDialog later
        // read.
        binding?.gameInfo = gameInfo
        binding?.gameInfoItem?.scoreLayout?.bindData(gameInfo)

        // The adapter is replaced on each bind. The decoration is added only when none exists, so
        // repeated binds do not stack spacing.
        binding?.gameInfoItem?.previewRecycler?.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = GiftContentAdapter(dataBean.gameReserveGiftInfo?.contentExtendList ?: emptyList())
            val space14 = DimenUtils.dpToPx(this@GameInfoFragment.context, 14)
            val space8 = DimenUtils.dpToPx(this@GameInfoFragment.context, 8)
            if (itemDecorationCount == 0) addItemDecoration(GameInfoGiftDecoration(3, space14, space8))
        }

        binding?.gameInfoItem?.updateText?.let { tv ->
            requireBinding.executePendingBindings()
            // executePendingBindings pushes the new gameInfo into the text first. If the view has
            // not been laid out or has a pending layout, the gradient is applied in a one-shot
            // layout listener, because tv.bottom is only valid after layout.
            if (!ViewCompat.isLaidOut(tv) || tv.isLayoutRequested) {
                tv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        tv.removeOnLayoutChangeListener(this)
                        val paint = tv.paint
                        // The gradient ends at tv.bottom, the view's bottom edge in its parent's
                        // coordinates. MIRROR repeats it reversed beyond that point.
                        val height = tv.bottom.toFloat()
                        val colors = intArrayOf(Color.parseColor("#FF2929"), Color.parseColor("#FF9B70"))
                        val shader = LinearGradient(
                            0f, 0f, 0f, height,
                            colors,
                            null,
                            Shader.TileMode.MIRROR
                        )
                        paint.shader = shader
                        // Fake bold plus a 1 px stroke with FILL_AND_STROKE thickens the
                        // gradient-filled glyphs.
                        paint.isFakeBoldText = true
                        paint.strokeWidth = 1f
                        paint.setStyle(Paint.Style.FILL_AND_STROKE)
                    }
                })
            } else {
                val paint = tv.paint
                val height = tv.bottom.toFloat()
                val colors = intArrayOf(Color.parseColor("#FF2929"), Color.parseColor("#FF9B70"))
                val shader = LinearGradient(
                    0f, 0f, 0f, height,
                    colors,
                    null,
                    Shader.TileMode.MIRROR
                )
                paint.shader = shader
                paint.isFakeBoldText = true
                paint.strokeWidth = 1f
                paint.setStyle(Paint.Style.FILL_AND_STROKE)
            }
        }
    }

    /**
     * 福利描述布局绑定信息
     */
    private fun showWelfareContent(binding: GameInfoResult.DataBean, welfareName: String) {
        // An empty welfareContent hides the section. Otherwise each line becomes a pair with an
        // empty second value, shown in non-summary mode; for example "A\nB" becomes [(A, ""), (B,
        // "")].
        val welfareContent = binding.welfareContent
        if (!TextUtils.isEmpty(welfareContent)) {
            requireBinding.includeWelfare.setOnlineWelfareVisible(false)
            val stringList = splitLines(welfareContent)
            if (stringList != null) {
                requireBinding.includeWelfare.welfareDesc.text = welfareName
                val newList = stringList.mapTo(arrayListOf()) { it to "" }
                showWelfareContentList(false, newList)
            } else {
                requireBinding.includeWelfare.welfareRoot.visibility = View.GONE
            }
        } else {
            requireBinding.includeWelfare.welfareRoot.visibility = View.GONE
        }
    }

    /**
     * 换行符拆分字符串
     */
    private fun splitLines(text: String): ArrayList<String>? {
        // Splits on \n only. A trailing newline yields a trailing empty line, and \r stays part of
        // the text.
        val lines = text.split("\n").toImmutableList()
        return if (lines.isEmpty()) null else ArrayList(lines)
    }

    /**
     * Which welfare community page the next result belongs to. It starts at 0, is set to 1 after
     * the first result, and is never reset in this class.
     */
    var page = 0

    /**
     * Swaps the clipped list for the full one in the same adapter and sets the exclusive welfare
     * section's expanded state to false.
     */
    private fun onWelfareMoreClick(adapter: GameOwnerWelfareAdapter, welfareList: List<GameWelfareCommunityBean>, view: View) {
        requireBinding.includeExclusiveWelfare.setExpanded(false)
        adapter.data = welfareList
        adapter.notifyDataSetChanged()
        requireBinding.includeExclusiveWelfare.ownerRoot.postInvalidate()
    }


    /**
     * Example: a 150 px title bar with scrollY 45 gives alpha 0.3 and changeMode(true); scrollY 15
     * gives 0.1 and changeMode(false). A zero-height bar gives 0. The alpha is not capped here.
     */
    private fun updateScrollAlpha(scrollY: Int) {
        //未resume时直接忽略
        if (!resumed) {
            return
        }
        val requireHeight = requireBinding.titleBar.height
        val alpha = if (requireHeight == 0) 0f else scrollY.toFloat() / requireHeight
        requireBinding.titleBar.alpha = alpha
        delegate?.changeMode(alpha > 0.2)
        scrollListener?.onValue(scrollY)
    }

    /**
     * 滚动监听器，用于把 FragmentGameInfo 的滚动数值传递给 activity
     */
    fun attachScrollListener(scrollListener: ScrollOffsetListener) {
        // The listener receives every offset that passes the resumed check in updateScrollAlpha.
        this.scrollListener = scrollListener
    }

    private fun updateLikeState(bean: TopicLikeBean) {
        // Code -1 shows a generic error toast. Code 0 repaints the last tapped row: type 0 gets
        // the normal colour and icon, any other type the app colour and the selected icon. Any
        // other code shows the server message.
        when (bean.code) {
            -1 -> ToastUtil2.showToast(requireActivity(), "系统错误")
            0 -> {
                likeText?.let {
                    it.text = bean.data.likeShow
                    it.setTextColor(
                        if (bean.data.type == 0) ContextCompat.getColor(requireContext(), R.color.color_FF17171A) else ContextCompat.getColor(requireContext(), R.color.appColor)
                    )
                }

                likeIcon?.let {
                    it.setImageResource(
                        if (bean.data.type == 0)
                            R.drawable.game_info_comment_like_icon_nor
                        else
                            R.drawable.game_info_comment_like_icon_sel
                    )
                }
            }
            else -> ToastUtil2.showToast(requireContext(), bean.message)
        }
    }

    /**
     * 评论数据
     */
    fun showComments(bean: GameCommentBean, giftId: Int, gameName: String?) {
        // Retries every 500 ms until the view exists. Each call builds a new list and a new
        // adapter; the listener handles only likes.
        if (binding == null) {
            TaskUtils.postDelayedMain({ showComments(bean, giftId, gameName) }, 500)
            return
        }
        val list = bean.data.dataPage.result
        if (list.size > 0) {
            requireBinding.commentLayout.commentRoot.visibility = View.VISIBLE
            commentList = ArrayList()
            // At most the first three comments are shown. Example: five results keep items 0 to 2,
            // and item 2 gets notShowSplit and showLookMore. With one result, that single item
            // gets both flags.
            if (list.size > 3) { //截取 3
                for (i in 0..2) { //显示3条
                    commentList!!.add(list[i])
                }
            } else { //如果不够3条，就直接全部显示就好了
                commentList!!.addAll(list)
            }
            commentList!![commentList!!.size - 1].notShowSplit = true
            commentList!![commentList!!.size - 1].showLookMore = true
            commentAdapter = GameCommentAdapter(requireActivity(), commentList!!, 0, giftId, gameName!!, viewLifecycleOwner.lifecycleScope)
            commentAdapter!!.listener = object : CommentActionListener {
                override fun onLikeClick(position: Int, textView: TextView, imageView: ImageView) {
                    this@GameInfoFragment.onLikeClick(position, textView, imageView)
                }

                override fun onCollectClick(position: Int, textView: TextView, imageView: ImageView, isCollect: String) {
                }

                override fun onReplyClick(position: Int) {
                }

                override fun onReplyBean(bean: MessageReplayBean.Data) {
                }
            }
            if (requireBinding.commentLayout.commentRecycler != null){
                requireBinding.commentLayout.commentRecycler.adapter = commentAdapter
            }
        } else {
            if (requireBinding.commentLayout.commentRoot != null) {
                requireBinding.commentLayout.commentRoot.visibility = View.GONE
            }
        }
    }

    private fun bindWelfareAdapter(recyclerView: RecyclerView, list: List<GameWelfareCommunityBean>, forced: Boolean, animated: Boolean) {
        // The list is clipped only when forced and longer than 3. Example: 5 items, forced, give 3
        // shown, and with animated the section is expanded and the more button reveals all 5. Two
        // items are shown in full, and with animated the section is collapsed. The forum path
        // passes forced false, so it is never clipped.
        recyclerView.addItemDecorationCallbacks()
        val clipped = list.size > 3 && forced
        val displayList = if (clipped) ArrayList(list.take(3)) else list
        val adapter = GameOwnerWelfareAdapter(displayList, gameInfo)
        if (clipped) {
            if (animated) {
                requireBinding.includeExclusiveWelfare.setExpanded(true)
                requireBinding.includeExclusiveWelfare.moreButton.setOnClickListener { view ->
                    onWelfareMoreClick(adapter, list, view)
                }
            }
        } else if (animated) {
            requireBinding.includeExclusiveWelfare.setExpanded(false)
        }
        recyclerView.adapter = adapter
    }

    private fun showOwnerWelfare(list: List<GameWelfareCommunityBean>) {
        // An empty list hides the exclusive welfare section; otherwise it is shown clipped to
        // three with the more button.
        if (list.isEmpty()) {
            binding?.includeExclusiveWelfare?.llOwnerWelfareRoot?.visibility = View.GONE
            return
        }
        binding?.let { binding ->
            binding.includeExclusiveWelfare.llOwnerWelfareRoot.visibility = View.VISIBLE
            bindWelfareAdapter(binding.includeExclusiveWelfare.rvWelfare, list, forced = true, animated = true)
        }
    }

    private fun showForumList(list: List<GameWelfareCommunityBean>) {
        // An empty list hides the forum section; otherwise every item is shown.
        if (list.isEmpty()) {
            binding?.includeForum?.root?.visibility = View.GONE
            return
        }
        binding?.let { binding ->
            binding.includeForum.root.visibility = View.VISIBLE
            bindWelfareAdapter(binding.includeForum.rvCommunity, list, forced = false, animated = false)
        }
    }

    private fun showNewOnlineWelfareContent(
        welfareContentList: ArrayList<WelfareContent>,
        gameId: Int,
        gameName: String?
    ) {
        // The adapter is replaced on each call. A missing decoration marks the first bind, so the
        // decoration and the drag-report scroll listener are added once. That listener keeps the
        // gameId and gameName from the first call.
        requireBinding.includeWelfare.setOnlineWelfareVisible(true)
        val start = DimenUtils.dpToPx(requireContext(), 8)
        val adapter = GameInfoOnlineWelfareAdapter(welfareContentList)
        val firstBind = requireBinding.includeWelfare.onlineWelfareRecycler.itemDecorationCount == 0
        requireBinding.includeWelfare.onlineWelfareRecycler.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            if (firstBind) addItemDecoration(MarginDecoration(0, 0, start, 0))
        }
        adapter.setGameInfo(gameId.toString(), gameName ?: "")
        if (firstBind) requireBinding.includeWelfare.onlineWelfareRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EventReporter.reportOnlineBenefitsSlide(gameId, gameName)
                }
            }
        })
    }

    /**
     * Both tracking helpers use this class's simple name as the route. The second one names the
     * information adapter as the child.
     */
    private fun createTrackData(parentRoute: String) = TrackData.FACTORY.create(GameInfoFragment::class.java.simpleName, parentRoute)

    private fun createAdapterTrack(): TrackData {
        val route = GameInfoFragment::class.java.simpleName
        val child = GameInformationAdapter::class.java.simpleName
        return TrackData.FACTORY.create(route, child)
    }

}
