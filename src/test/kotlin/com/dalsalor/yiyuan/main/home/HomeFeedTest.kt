/*
 * Exercises the home feed of the main screen and its parts against the backend that BackendRule
 * serves. Two tests open MainActivity and read texts and adapter view types from the live feed
 * RecyclerView. They move it with scrollBy or scrollToPositionWithOffset and idle after each move
 * so that pages and rows can arrive. The other tests build HeadTopicViewHolder,
 * RecommendListAdapter or RecommendPresenter directly from hand-made beans and check what these
 * report back. A feed position is an index in items plus headerTypes.size, because header rows sit
 * above the cards.
 */
package com.dalsalor.yiyuan.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.idleUntil
import backend.texts
import backend.touch
import backend.waitFor
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.adapter.RankItemGameInfoAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecomTopicAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HeadTopicViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameVideoViewHolder
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SwimMoreGameViewHolder
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeTemplateType
import lib.base.core.feature.recommend.presenter.RecommendPresenter
import lib.base.core.feature.recommend.view.RecommendView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home feed: the main screen's template tabs and card pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that every row the test reads is laid out
class HomeFeedTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theMainScreenShowsTheTemplateTabsAndTheFirstCardPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val shown = { texts(main.get().window.decorView) }
        // The first four texts are the template tabs. The rest come from the first card page.
        // waitFor keeps polling until all of them are present at once.
        waitFor { shown().containsAll(listOf("推荐", "排行", "新游", "预约", "热门推荐", "星海远征", "龙骑战歌", "三国烽火")) }
        main.destroy()
        // fromType gives null for a type string that matches no template, here "9".
        assertNull(HomeTemplateType.fromType("9"))
    }

    /**
     * Flattens a view tree depth-first, with each view before its descendants, so first { } over
     * the result finds the outermost match.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    @Config(qualifiers = "h760dp") // a phone's height: the first page fills it, so a swipe scrolls on and loads the next
    fun scrollingOnShowsEachCardTypeWithItsTextsAndARankRowAndANewServerGameOpenTheirGames() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = main.get().window.decorView
        waitFor { "星海远征" in texts(root) }
        // The feed is the RecyclerView whose adapter is RecommendListAdapter. Cards that hold
        // their own lists use other adapters.
        val feed = views(root).filterIsInstance<RecyclerView>().first { it.adapter is RecommendListAdapter }
        val adapter = feed.adapter as RecommendListAdapter
        val shown = HashSet<String>()
        val types = HashSet<Int>()
        // Forty half-height scrolls are made, each followed by an idle, so later pages have time
        // to load. Texts and view types are collected after every scroll, because rows that scroll
        // off are recycled and can no longer be read.
        repeat(40) {
            feed.scrollBy(0, feed.height / 2)
            // The condition never holds, so idleUntil runs for its full limit of 300.
            idleUntil(300) { false } // the next page answers on an io thread
            shown += texts(feed)
            // getChildAdapterPosition maps each attached child back to its adapter position, so
            // getItemViewType reports the type of the row on screen.
            for (i in 0 until feed.childCount) types += adapter.getItemViewType(feed.getChildAdapterPosition(feed.getChildAt(i)))
        }
        // the single game's video, new-game cards (plain and video sub-cards, single), download benefit and report,
        // slides, custom activity, picture and video single games, official pick, swipe, rank, new servers,
        // classify navigation, you may like, half-area cards with and without video
        assertTrue(types.toString(), types.containsAll(listOf(-1, 9, 91, 1001, 1002, 1003, 92, 8, 10, 13, 14, 18, 19, 20, 21, 22, 23, 24, 25, 3, -3)))
        assertTrue(shown.toString(), shown.containsAll(listOf("视频推荐 萌宠物语", "首发", "新游推荐", "剑影江湖", "即将开服", "赛车狂飙", "下载福利",
            "三国烽火开测", "精彩专题", "限时活动 海岛物语", "全图推荐 · 机甲风暴", "视频全图 · 幻境传说", "滑动推荐", "今日开服",
            "游戏排行", "热门榜", "新服新测", "12-16 10:00 S1服", "12-20 10:00 开测", "分类导航", "仙侠武侠", "猜你喜欢")))
        // An index in items leaves out the header rows, so headerTypes.size is added to get the
        // feed position. For example, with one header, the item at index 5 is position 6.
        val rank = adapter.items.indexOfFirst { (it as? RecommendResultBean)?.type == 22 } + adapter.headerTypes.size
        (feed.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(rank, 0)
        idleUntil(300) { false }
        // The rank card holds a nested RecyclerView with RankItemGameInfoAdapter. views() searches
        // inside the feed to reach it.
        val rows = views(feed).filterIsInstance<RecyclerView>().first { it.adapter is RankItemGameInfoAdapter }
        assertTrue(texts(rows).containsAll(listOf("1", "星海远征", "角色扮演", "12.0w人在玩", "512M")))
        // The first rank row must start GameInfoActivity with game id 1001.
        touch(rows.getChildAt(0))
        assertEquals(1001, shadowOf(main.get()).nextStartedActivity.getIntExtra(GameInfoActivity.KEY_GAME_ID, 0))
        val servers = adapter.items.indexOfFirst { (it as? RecommendResultBean)?.type == 23 } + adapter.headerTypes.size
        (feed.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(servers, 0)
        idleUntil(300) { false }
        // The new-servers card lays out its games as children of llGames rather than as recycled
        // rows. The third child must show the game and its test time, and it must open game 1009.
        val games = (feed.findViewHolderForAdapterPosition(servers) as SwimMoreGameViewHolder).binding.llGames
        assertEquals(listOf("机甲风暴", "12-20 10:00 开测"), texts(games.getChildAt(2)))
        touch(games.getChildAt(2))
        assertEquals(1009, shadowOf(main.get()).nextStartedActivity.getIntExtra(GameInfoActivity.KEY_GAME_ID, 0))
        // the official pick and the half-area video card are their player: a touch on it opens the card's game
        for ((type, game) in listOf(20 to 1011, 3 to 1003)) {
            // indexOfLast picks the last card of each type. Type 20 must open game 1011 and type 3
            // must open game 1003 when dkVideo, the player view inside the card, is touched.
            val card = adapter.items.indexOfLast { (it as? RecommendResultBean)?.type == type } + adapter.headerTypes.size
            (feed.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(card, 0)
            idleUntil(300) { false }
            touch(feed.findViewHolderForAdapterPosition(card)!!.itemView.findViewById(com.norteria.yiyuan.R.id.dkVideo))
            assertEquals(game, shadowOf(main.get()).nextStartedActivity.getIntExtra(GameInfoActivity.KEY_GAME_ID, 0))
        }
        main.destroy()
    }

    @Test
    fun aTopicRowBoundAgainOpensTheSubjectItNowShows() {
        // A bare AppCompatActivity is enough here, because the holder is inflated and bound with
        // no feed around it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = HeadTopicViewHolder(LayoutInflater.from(activity).inflate(com.norteria.yiyuan.R.layout.item_topic_list, null))
        fun topics(game: String) = RecomTopResult(subjectList = arrayListOf(RecomTopResult.SubjectListBean(linkType = 2, jumpurl = game)))
        row.bindData(topics("1001"))
        // Binding twice checks that a click uses the latest data. The listener must open subject
        // 1003, not the 1001 from the first bind.
        row.bindData(topics("1003")) // the feed refreshed
        val adapter = row.recyclerView.adapter as RecomTopicAdapter
        // Calls the adapter's own listener directly for position 0 instead of tapping a view.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, row.itemView, 0)
        assertEquals(1003, shadowOf(activity).nextStartedActivity.getIntExtra(GameInfoActivity.KEY_GAME_ID, 0))
    }

    @Test
    fun aFurtherCardPageIsInsertedBeforeTheFooter() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = RecommendListAdapter(activity, null, {}, null)
        fun page(cards: Int) = RecommendListResult(dataPage = RecommendListResult.DataPageBean(result = ArrayList((1..cards).map { RecommendResultBean(type = 7) })))
        adapter.setRecommendList(page(2), true) // rows 0 and 1, the footer at 2
        val told = ArrayList<String>()
        // Only insert and change notifications are recorded. The assertion below therefore also
        // shows that no change event was sent.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += "inserted $positionStart+$itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { told += "changed $positionStart+$itemCount" }
        })
        adapter.setRecommendList(page(3), false)
        // The three new cards go in at position 2, where the footer stood, which pushes the footer
        // to position 5. That gives 2 cards + 3 cards + 1 footer = 6 items.
        assertEquals(listOf("inserted 2+3"), told)
        assertEquals(6, adapter.itemCount)
    }

    @Test
    fun aTopicHeaderAddedAboveVideoCardsLeavesEachCardItsOwnPlayer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = RecommendListAdapter(activity, null, {}, null)
        // Each card is a type 7 video card for its own game id, with a local video URL.
        fun card(game: Int) = RecommendResultBean(type = 7, videoPath = "http://127.0.0.1/$game.mp4", singleGameVo = RecommendResultBean.SingleGameVoBean(gameId = game))
        adapter.setRecommendList(RecommendListResult(dataPage = RecommendListResult.DataPageBean(result = arrayListOf(card(1001), card(1003)))), true)
        // Creates and binds a new holder for the position. It returns the first child of the
        // holder's video container, which the test treats as the card's player.
        fun player(position: Int) = (adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(position)) as SingleGameVideoViewHolder)
            .also { adapter.bindViewHolder(it, position) }.videoContainer.getChildAt(0)
        val first = player(0)
        player(1)
        adapter.setTopResult(RecomTopResult(subjectList = arrayListOf(RecomTopResult.SubjectListBean()))) // the first card moves to row 1
        // The player made for the first card at row 0 must come back when that card is bound at
        // row 1. The player follows the card, not the row.
        assertSame(first, player(1))
    }

    @Test
    fun theFirstCardPageGoesToTheFirstPageAndLaterPagesAreMore() {
        val first = ArrayList<RecommendListResult>()
        val more = ArrayList<RecommendListResult>()
        // The presenter reports to its view directly. Only the first-page and more-page results
        // are recorded here.
        val presenter = RecommendPresenter()
        presenter.setView(object : RecommendView {
            override fun onTopLoaded(result: RecomTopResult?) {}
            override fun onFirstPageLoaded(result: RecommendListResult) { first.add(result) }
            override fun onMoreLoaded(result: RecommendListResult) { more.add(result) }
            override fun showErrorMsg(msg: String?) {}
            override fun onSingleGameLoaded(result: SingleSpreadGameBean?) {}
        })
        // Page 1 for id "101" must go to onFirstPageLoaded. It must report 3 pages in total, cards
        // of types 2 and 7, and four games in the first card.
        presenter.loadHomeCards(1, "101")
        waitFor { first.isNotEmpty() }
        val page = first[0].dataPage!!
        assertEquals(3, page.totalPages)
        assertEquals(listOf(2, 7), page.result.map { it.type })
        assertEquals(4, page.result[0].cardGameList.size)
        // Page 2 must go to onMoreLoaded and leave first with its single entry.
        presenter.loadHomeCards(2, "101")
        waitFor { more.isNotEmpty() }
        assertEquals(1, first.size)
    }
}
