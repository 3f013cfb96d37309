/*
 * Exercises the circle chat's tools: the activity bar's sign-up, the game recommendation page and
 * its adapter, and turning a sent text into a circle post. Each test except the two adapter tests
 * opens a circle, acts through its views or the input bar's inputState, and polls with waitFor
 * until the UI or the backend shows the result. The adapter tests build GameClassifyAdapter
 * directly on a bare activity and call its reporting and binding methods. The reporting test adds
 * a sink to EventReporter for a while and then puts back its started flag.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import backend.BackendRule
import backend.openCircle
import backend.signInWithUserData
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.main.chat.adapter.GameClassifyAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.GameRecommendHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TextViewHolder
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tsch.stech.sq.analytics.EventReporter

/** The game circle's chat tools: the activity bar with its sign-up, and turning my chat message into a post of the circle. */
@RunWith(RobolectricTestRunner::class)
class CircleChatToolsTest {

    @get:Rule val backend = BackendRule()

    /**
     * Every test starts signed in as the same user.
     */
    @Before
    fun setUp() = signInWithUserData()

    @Test
    fun activityBarShowsTheCircleActivityAndSignsUp() {
        val bar = openCircle().titleBinding.chatActivityBar
        // Waits for the bar to show the circle's activity before its button is read.
        waitFor { "星海远征开服活动" in texts(bar) }
        assertEquals("报名", bar.findViewById<TextView>(R.id.tv_action).text.toString())
        bar.findViewById<TextView>(R.id.tv_action).performClick()
        // The label switching to 已报名 shows that the sign-up went through and the bar was bound
        // again.
        waitFor { bar.findViewById<TextView>(R.id.tv_action).text.toString() == "已报名" }
    }

    @Test
    fun aRecommendedGameIsSentAsItsDiscussion() {
        val room = openCircle()
        // The more button starts GameRecommendActivity, but Robolectric only records the intent,
        // so the next lines build that activity from it.
        room.mBinding.inputBar.moreButtonFrame.performClick()
        // The sequence pulls started intents until one targets GameRecommendActivity; it ends at
        // null, so first throws if none does.
        val page = Robolectric.buildActivity(GameRecommendActivity::class.java,
            generateSequence { shadowOf(room.requireActivity()).nextStartedActivity }.first { it.component?.className == GameRecommendActivity::class.java.name }).setup().get()
        waitFor { page.findViewById<TextView>(R.id.name_prefix)?.text?.toString() == "仙途问道" }
        page.findViewById<TextView>(R.id.discuss_button).performClick()
        waitFor { page.isFinishing }

        // The input is prefilled with #name and a trailing space, so the appended text follows it
        // directly.
        assertEquals("#仙途问道 ", room.mBinding.inputBar.messageInput.text.toString())
        room.mBinding.inputBar.messageInput.append("anyone?")
        room.mBinding.inputBar.inputState!!.onSend()
        waitFor { "#仙途问道 anyone?" in texts(room.mBinding.messageListView) }
        val sent = room.getChartReceiverModelOrNull()!!.getMessageItemsFor().last()
        // The game travels in remoteExtension under nim_discuss_game_recommend, and the check
        // matches the serialized JSON text for gameId 1003.
        assertTrue(sent.remoteExtension["nim_discuss_game_recommend"].toString().contains("\"gameId\":1003"))
    }

    @Test
    fun eachScrollDownOfTheRecommendedGamesReportsTheGamesItShows() {
        val shown = ArrayList<Any?>()
        // Records only the gameId of exposure events, in the order they are reported.
        val sink = EventReporter.EventSink { key, props -> if (key == "trackImGameTcGameExposure") shown += props["gameId"] }
        // The previous started value is kept so the test can force reporting on and restore it
        // afterwards.
        val started = EventReporter.started
        EventReporter.addSink(sink)
        EventReporter.started = true
        val adapter = GameClassifyAdapter(Robolectric.buildActivity(Activity::class.java).get(), (1..10).map { GameInfoBean(gameId = it) })
        // Positions 0–3, 2–6 and 5–9 overlap, yet the expected list is 1..10 without repeats. So
        // each game must be reported once even when a later range covers it again, and ends must
        // be inclusive for position 9, game 10, to appear.
        adapter.reportVisibleRange(0, 3, 0)
        adapter.reportVisibleRange(2, 6, 0)
        adapter.reportVisibleRange(5, 9, 0)
        // The sink is removed and the flag restored before the assertion, so a failed check does
        // not leave the sink attached.
        EventReporter.removeSink(sink)
        EventReporter.started = started
        assertEquals((1..10).toList(), shown)
    }

    @Test
    fun aRecommendedH5GameShowsOnlyItsPlayButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = GameClassifyAdapter(activity, listOf(GameInfoBean(gameName = "海岛物语", gameId = 1008, status = 1, h5Game = 1)))
        // The cast expects view type 1 to produce a GameRecommendHolder; any other holder fails
        // the test here.
        val holder = adapter.createViewHolder(FrameLayout(activity), 1) as GameRecommendHolder
        // Binds position 0, the only game, an H5 game with status 1.
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.mBinding.h5GameButton.visibility)
        assertEquals(View.GONE, holder.mBinding.downloadButton.visibility)
    }

    @Test
    fun myMessageBecomesACirclePost() {
        val room = openCircle()
        room.mBinding.inputBar.messageInput.setText("best route to the nebula")
        room.mBinding.inputBar.inputState!!.onSend()
        val list = room.mBinding.messageListView
        waitFor { "best route to the nebula" in texts(list) }
        // The sent text is the last adapter item, and its row is a TextViewHolder.
        val holder = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) as TextViewHolder<*>
        // A tap on the avatar of the user's own message opens the dialog whose send button turns
        // the message into a post.
        holder.getAvatarView()!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.send_button).performClick()
        // The dialog closing marks the end of the request, so the toast is read only after that.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("已转为帖子", ShadowToast.getTextOfLatestToast()) // the answer read as the app reads it

        // The post is read back through the app's HTTP API for community 1001, blocking on the
        // first emission.
        val posts = BTApp.getInstances().httpServer.getBrowseRecommendCommunityCommentList(
            BasePresenter.setGetParams(hashMapOf<String, Any>("communityId" to 1001))).blockingFirst()
        // The newest post comes first in the page's results.
        assertEquals("best route to the nebula", posts.dataPage.result.first().content)
    }
}
