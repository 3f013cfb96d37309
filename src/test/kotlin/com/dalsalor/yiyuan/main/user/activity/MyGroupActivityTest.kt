/*
 * Drives MyGroupActivity against MemoryIm from three directions: teams joined and named through
 * TeamService, a team message that mentions everyone, and circles opened through the backend rule.
 * The two tests that log in through NimManager first reset MemoryIm and wait for the data sync,
 * and tearDown logs the manager out after every test. The list is reached through the data binding
 * on the content view's first child. Rows are read by their texts or, for the red-packet mark,
 * through each row's own binding.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.openCircle
import backend.signInWithUserData
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ActMyGroupBinding
import com.dalsalor.yiyuan.databinding.NimGroupItemBindingImpl
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import org.junit.After
import org.junit.Assert.assertFalse
import org.simple.eventbus.EventBus
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "My groups" lists the teams the IM stand-in holds for the logged-in account, by name; a circle entered is among them,
 *  marked while a red packet there is still open to the user. */
@RunWith(RobolectricTestRunner::class)
class MyGroupActivityTest {

    @get:Rule val backend = BackendRule()

    /**
     * tearDown logs this manager out after every test, so no test starts with the login left by
     * the one before.
     */
    private val manager = NimManager.getInstance()

    @After
    fun tearDown() = manager.logout()

    /**
     * A local texts that walks the view tree depth first and collects the text of every TextView;
     * an empty group yields an empty list.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun listsTheJoinedGroupsAndDropsALeftOne() {
        // reset runs before the login, so teams left by an earlier test are not listed.
        MemoryIm.reset()
        manager.login("me", "token")
        // The activity is built only after the sync completes, so its first query sees the
        // logged-in account.
        waitFor { manager.isDataSyncCompleted() }
        val teams = NIMClient.getService(TeamService::class.java)
        for ((id, name) in listOf("t1" to "Circle One", "t2" to "Circle Two")) {
            teams.applyJoinTeam(id, null)
            // The list shows team names, so without updateTeam the rows could not be found by
            // their text.
            teams.updateTeam(id, TeamFieldEnum.Name, name)
        }
        val activity = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
        // The content view's first child is the activity's layout root, and its binding holds the
        // RecyclerView.
        val list = DataBindingUtil.getBinding<ActMyGroupBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.recyclerView
        waitFor { texts(list).containsAll(listOf("Circle One", "Circle Two")) }

        // Leaving a group (the settings screen posts its id) drops only that row; an unknown id changes nothing.
        EventBus.getDefault().post("zz", "nim_leave_room")
        // Both posts use the tag nim_leave_room; zz is sent first, so an error or a wrong removal
        // caused by the unknown id would show before t1 is handled.
        EventBus.getDefault().post("t1", "nim_leave_room")
        waitFor { texts(list).let { "Circle Two" in it && "Circle One" !in it } }
        // Leaving a group must not close the list screen.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anAtOfMeShowsItsHint() {
        MemoryIm.reset()
        manager.login("me", "token")
        waitFor { manager.isDataSyncCompleted() }
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        // The message comes from account a rather than from me, and its text begins with @所有人.
        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "@所有人 hi").apply { fromAccount = "a" }, false)
        val activity = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
        val list = DataBindingUtil.getBinding<ActMyGroupBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.recyclerView
        // The hint appears only after the row has read the team's recent message, so it is polled.
        waitFor { "[有人@我]" in texts(list) }
    }

    @Test
    fun aCircleEnteredIsListed() {
        signInWithUserData()
        openCircle("t1003") // the backend puts the user into the circle's team
        openCircle("t1002") // its red packets are open
        val activity = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
        val list = DataBindingUtil.getBinding<ActMyGroupBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.recyclerView
        waitFor { texts(list).containsAll(listOf("仙途问道圈", "龙骑战歌圈")) }
        // getBinding returns null for children that have no NimGroupItemBindingImpl, and those are
        // dropped, so only group rows are compared.
        val rows = { (0 until list.childCount).map { DataBindingUtil.getBinding<NimGroupItemBindingImpl>(list.getChildAt(it)) }.filterNotNull() }
        // Each row becomes a pair of room name and tipsIcon visibility: 龙骑战歌圈, whose red packets
        // are open, must show the icon, and 仙途问道圈 must hide it.
        waitFor { rows().map { it.roomName.text.toString() to it.tipsIcon.visibility }.containsAll(listOf("龙骑战歌圈" to View.VISIBLE, "仙途问道圈" to View.GONE)) }
    }
}
