/*
 * Shows the article part of a post's detail. It watches the detail LiveData of the parent
 * fragment's CommunityDetailViewModel and, for each new article id, fills the title, flags,
 * pictures and vote. It then asks its own CommunityDetailContentVm to parse the HTML and to load
 * the tippers and the game. Those results come back through the content view model's LiveData,
 * whose observers set the text, the tipper heads and the game card. A vote result is written back
 * into the shared detail bean, and a finished tip reloads the tippers.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.base.core.feature.community.module.VoteHandler
import coil.load
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.RewardRankingSimpleInfoBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailContentBinding
import com.dalsalor.yiyuan.main.chat.activity.NimViewBigImageActivity
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.activity.RewardRankingActivity
import com.dalsalor.yiyuan.main.community.adapter.RewardIconAdapter
import com.dalsalor.yiyuan.main.community.adapter.vp.CommunityDetailContentPicPagerAdapter
import com.dalsalor.yiyuan.main.community.dialog.CommunityRewardDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailContentHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailContentVm
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailViewModel
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import lib.core.ui.util.entity.DownloadEntityHelper
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.sq.analytics.AppState

/**
 * The article of a post as the detail fragment hosting this page has loaded it
 * (community/getcommunitydetail): its pictures, title, text (HTML, with links and emoji), vote,
 * the tip button with the post's tippers, and the card of the post's game.
 */
class CommunityDetailContentFragment : Fragment() {

    private lateinit var binding: FragmentCommunityDetailContentBinding

    /**
     * Scoped to this fragment; it does the HTML parsing, the tipper lookup, the game lookup and
     * the reservation.
     */
    private val contentVm by viewModels<CommunityDetailContentVm>()

    private lateinit var detailViewModel: CommunityDetailViewModel

    /** The post shown; a like or a collect posts the same post again and redraws only the bar below. */
    private var shownArticleId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommunityDetailContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the parent fragment's store, so this page reads the same detail the hosting
        // fragment loaded; requireParentFragment throws if this fragment is not a child fragment.
        detailViewModel = ViewModelProvider(requireParentFragment())[CommunityDetailViewModel::class.java]
        // Needed so the clickable spans in the parsed content react to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.rewardIconList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.btnRewardAuthor.setOnClickListener { showRewardDialog() }
        contentVm.getParsedContentLiveData().observe(viewLifecycleOwner) {
            binding.contentText.text = CommunityDetailContentHelper.handleUrlClick(it, null)
        }
        // A null game is ignored, so the card stays hidden as bindArticle left it.
        contentVm.getGameDetailLiveData().observe(viewLifecycleOwner) { game -> game?.let { bindGameCard(it) } }
        contentVm.getRewardRankingLiveData().observe(viewLifecycleOwner) { bindRewards(it) }
        // Reset for every new view, because LiveData redelivers the current post to a new
        // observer; without the reset a recreated view would skip that post and stay empty.
        shownArticleId = null
        detailViewModel.detailData.observe(viewLifecycleOwner) { detail ->
            if (detail.articleId == shownArticleId) return@observe
            shownArticleId = detail.articleId
            bindArticle(detail)
        }
    }

    private fun bindArticle(detail: CommunityDetailBean) = binding.run {
        // A null article id becomes an empty string for the tipper request and the ranking page.
        val articleId = detail.articleId?.toString().orEmpty()
        titleText.text = detail.title
        titleContainer.isVisible = !detail.title.isNullOrEmpty()
        // Only a goodFlag of 1 shows the featured text and icon; any other value hides both.
        val good = detail.goodFlag == 1
        goodPostText.isVisible = good
        goodPostIcon.isVisible = good
        // The screen width in pixels goes to the parser; the parsed text arrives later through the
        // parsed-content observer.
        contentVm.parseHtml(detail.content.orEmpty(), resources.displayMetrics.widthPixels)
        bindPictures(detail.picListList.orEmpty())
        bindVote(detail.communityVote)
        rewardMessageContainer.setOnClickListener { RewardRankingActivity.launch(requireActivity(), articleId) }
        contentVm.getRewardRankingSimpleInfo(articleId)
        // The card stays hidden until a game arrives; with a null or non-positive gameId no
        // request is made and it stays hidden.
        gameCard.isVisible = false
        detail.gameId?.takeIf { it > 0 }?.let { contentVm.getGameDetail(it) }
    }

    private fun bindPictures(pictures: List<String>) = binding.run {
        picContainer.isVisible = pictures.isNotEmpty()
        if (pictures.isEmpty()) return@run
        picPager.adapter = CommunityDetailContentPicPagerAdapter(pictures) { _, url ->
            NimViewBigImageActivity.launchWithUrl(requireActivity(), url)
        }
        // The number of dots equals the number of pictures, with the first one selected.
        picIndicatorView.update(pictures.size, 0)
        // Example: on the third of five pictures, position 2 shows "3/5" and selects dot 2.
        val select = { position: Int ->
            picCountText.text = "${position + 1}/${pictures.size}"
            picIndicatorView.setSelected(position)
        }
        // The listener fires only on page changes, so the first page is marked by hand.
        select(0)
        picPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun bindVote(vote: VoteInfoBean?) {
        // With no vote the container is hidden, but the helper is still called with null.
        binding.voteContainer.isVisible = vote != null
        CommunityVoteHelper.bindVote(requireContext(), binding.voteContent, vote, object : VoteHandler() {
            override fun onResult(result: BaseDataModel<VoteInfoBean>) {
                // The result is written into the shared detail bean, so later reads of the post
                // see the new vote; changing a field does not notify LiveData observers, so no
                // full rebind follows.
                detailViewModel.detailData.value?.communityVote = result.data
                bindVote(result.data)
            }
        })
    }

    /** Tips the post's author; the tippers' heads reload once the tip has gone through. */
    private fun showRewardDialog() {
        // Stops here unless LoginHelper.requireLogin reports the user as logged in.
        if (!LoginHelper.requireLogin(requireActivity())) return
        // Before the detail has loaded there is no post to tip.
        val detail = detailViewModel.detailData.value ?: return
        CommunityDetailGioHelper.trackRewardClick(detail, 0)
        // Passing null for both replies makes the dialog tip the post itself.
        CommunityRewardDialog(detail, null, null) {
            contentVm.getRewardRankingSimpleInfo(detail.articleId?.toString().orEmpty())
        }.show(childFragmentManager, "reward_${detail.articleId}")
    }

    private fun bindRewards(info: RewardRankingSimpleInfoBean?) = binding.run {
        // A missing ranking counts as 0, which hides the tipper row; 3 tippers show "3人打赏".
        val count = info?.rewardUserCount ?: 0
        rewardMessageContainer.isVisible = count > 0
        rewardIconList.adapter = RewardIconAdapter(info?.limitHeadImgList.orEmpty())
        rewardText.text = "${count}人打赏"
    }

    /** The post's game: a played (H5 or mini) or reservable game gets the play/reserve text, any other its download button. */
    private fun bindGameCard(game: GameInfoResult.DataBean) = binding.run {
        gameCard.isVisible = true
        gameIconView.load(game.gameIcon)
        gameNameText.text = game.gameName
        // An empty score falls back to gameScore.
        gameScoreText.text = game.score.ifEmpty { game.gameScore }
        // At most the first two tags are shown, for example ["RPG", "Idle", "Card"] becomes "RPG |
        // Idle".
        gameTagText.text = game.tagList.take(2).joinToString(" | ")
        val played = game.isH5Game || game.miniGame == 1
        val reservable = AppState.isReservable(game.status, game.reserveStatus)
        entryGame.isVisible = played || reservable
        // Exactly one of the play/reserve entry and the download button is visible.
        downloadButton.isVisible = !entryGame.isVisible
        if (entryGame.isVisible) {
            entryGame.setReserveState(game.status, game.reserve, game.reserveStatus, null, "帖子详情")
            if (played) {
                entryGame.bindGame(requireActivity(), H5GameInfo(game.gameId, game.gameName, game.gameIcon),
                    game.miniGame, game.h5url, game.miniGameAppid, game.gameScreens.toIntOrNull() ?: 0)
            } else {
                entryGame.setOnClickListener {
                    // Because of the && order, the login check runs only when reserve is 2; any
                    // other reserve value makes the tap do nothing.
                    if (game.reserve == 2 && LoginHelper.requireLogin(requireActivity())) contentVm.reserveGame(game.gameId.toLong())
                }
            }
        } else {
            downloadButton.bind(DownloadEntityHelper.createDownloadEntity(game.gameId, game), null, 0) { _, _, _ -> }
        }
        // A tap anywhere else on the card opens the game's info page.
        gameCard.setOnClickListener { GameInfoActivity.jump(requireActivity(), game.gameId, null) }
        btnEnterRoom.setOnClickListener {
            NimEnterHelper.openGamersCircle(requireActivity(), JumpEnterBean.create(game.gameId, 0, 1, NimEnterSourceType.OTHER))
        }
    }
}
