/*
 * Checks that the image list opened from the big-image viewer's title groups a team's images by
 * day, newest first. The test logs into the in-memory IM, joins team t1, and stores three images
 * at fixed times plus one text. It then opens NimGroupBigImageActivity on the first image and taps
 * the title. NimGroupImageListActivity is built from the intent that tap recorded, and after the
 * main looper idles, the MediaAdapter's header flags show the layout.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.dalsalor.yiyuan.main.chat.adapter.MediaAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A team's image in the big-image viewer; its title opens every image of the team, newest first, a date header before each day. */
@RunWith(RobolectricTestRunner::class)
class NimGroupImageListActivityTest {

    @get:Rule val backend = BackendRule()

    /**
     * Logging out after each test keeps the IM login from carrying into the next one.
     */
    @After
    fun tearDown() = NimManager.getInstance().logout()

    @Test
    fun theTitleListsTheSessionsImagesByDate() {
        // Resets the in-memory IM so that only this test's team and messages exist.
        MemoryIm.reset()
        NimManager.getInstance().login("me", "token")
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        val day = 86_400_000L
        // Two images fall on day 10, one minute apart, and one on day 11, giving two distinct
        // dates.
        val images = listOf(10 * day, 10 * day + 60_000, 11 * day).map { time ->
            MessageBuilder.createImageMessage("t1", SessionTypeEnum.Team, File("a$time.png"), null).apply {
                fromAccount = "a"
                (this as com.netease.nimlib.sdk.memory.MessageRecord).setTime(time)
                NIMClient.getService(MsgService::class.java).sendMessage(this, false)
            }
        }
        // A text message in the same team, which must not show up among the images.
        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "hi"), false)

        val viewer = Robolectric.buildActivity(NimGroupBigImageActivity::class.java,
            android.content.Intent().putExtra(NimGroupBigImageActivity.KEY_IMMESSAGE, images[0])).setup().get()
        viewer.findViewById<android.view.View>(R.id.title_titleTv).performClick()
        val list = Robolectric.buildActivity(NimGroupImageListActivity::class.java,
            shadowOf(viewer).nextStartedActivity).setup().get()
        // Runs pending main-looper tasks so the list has loaded before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle()

        val adapter = list.findViewById<RecyclerView>(R.id.rv).adapter as MediaAdapter
        // Newest first gives a header for day 11, its image, a header for day 10, then its two
        // images: five items with headers at positions 0 and 2, and the text adds nothing.
        assertEquals(listOf(true, false, true, false, false), (0 until adapter.itemCount).map { adapter.isHeader(it) })
    }
}
