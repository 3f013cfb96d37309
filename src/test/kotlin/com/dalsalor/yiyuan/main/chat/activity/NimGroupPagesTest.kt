/*
 * Drives four team screens under Robolectric against the in-memory IM and the backend rule: group
 * settings with its member list, the notice list, the group nickname page and the group list
 * dialog. setUp resets the IM and signs in. It logs in as alice and then mia so that each one
 * names their own profile, which leaves mia signed in. Mia then joins t1001, alice is added, and
 * the manager is pointed at that team. The pages load asynchronously, so every check polls with
 * waitFor or waitForFrames. tearDown logs the manager out.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.NimActivityGroupMemberlistBinding
import com.dalsalor.yiyuan.databinding.NimActivityGroupNoticeListBinding
import com.dalsalor.yiyuan.databinding.NimActivityGroupSettingBinding
import com.dalsalor.yiyuan.dialog.nim.NimGroupListDialog
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A circle team's pages: the member list from group settings, the notice list, setting my nickname in the group, and the group list dialog (no caller). */
@RunWith(RobolectricTestRunner::class)
class NimGroupPagesTest {

    @get:Rule val backend = BackendRule()

    private val manager = NimManager.getInstance()

    @Before
    fun setUp() { // accounts no other test names: the member views keep the first profile they see of an account
        // Reset first so that teams, members and profiles from earlier tests don't appear in this
        // one.
        MemoryIm.reset()
        signIn()
        // updateUserInfo writes the profile of whoever is logged in, so each account has to be
        // logged in before it is named. The loop ends with mia as the current account, and the
        // nickname test depends on that.
        for ((who, name) in listOf("alice" to "Alice", "mia" to "Mia")) {
            manager.login(who, "token")
            NIMClient.getService(UserService::class.java).updateUserInfo(mapOf(UserInfoFieldEnum.Name to name))
        }
        // The current account (mia) joins, and then alice is added, which gives the two members
        // counted as 共2人.
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1001", null)
        NIMClient.getService(TeamService::class.java).addMembers("t1001", listOf("alice"))
        // The settings intent below carries only the session type, so this teamId is where the
        // page's team comes from.
        manager.teamId = "t1001"
    }

    @After
    fun tearDown() {
        manager.logout()
    }

    @Test
    fun settingsMemberRowListsTheTeamMembers() {
        val intent = Intent().putExtra("session_type", SessionTypeEnum.Team.value)
        val settings = Robolectric.buildActivity(NimGroupSettingActivity::class.java, intent).setup().get()
        // The activity's layout is bound through data binding, so its binding is read back from
        // the content view's first child.
        val binding = DataBindingUtil.getBinding<NimActivityGroupSettingBinding>(settings.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        waitFor { binding.groupDetail != null }
        // Two members: mia, who joined, plus alice, who was added.
        assertEquals("共2人", binding.clearText.text.toString())
        // both members' cells are on screen, each name under its avatar
        val cells = binding.memberList
        // The test waits until the second cell has a width. Before layout every bound is zero, and
        // the bounds checks below would pass without meaning anything.
        waitForFrames { cells.childCount == 2 && cells.getChildAt(1).width > 0 }
        assertTrue(cells.getChildAt(1).right <= cells.width)
        val first = cells.getChildAt(0) as ViewGroup
        // Child 0 is the avatar and child 1 is the name. A name top at or below the avatar bottom
        // means the name sits beneath it.
        assertTrue(first.getChildAt(1).top >= first.getChildAt(0).bottom)

        // a member whose IM profile was given no name: the backend's user 龙骑小队长 (acc20002) is listed by their nickname
        NIMClient.getService(TeamService::class.java).addMembers("t1001", listOf("acc20002"))
        // The header click only records an intent. Robolectric doesn't launch it, so the member
        // page is built from nextStartedActivity.
        binding.headerLayout.performClick()
        val members = Robolectric.buildActivity(NimGroupMemberActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = DataBindingUtil.getBinding<NimActivityGroupMemberlistBinding>(members.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Alice and Mia come from their IM profiles. The third name appears only if the page falls
        // back to the backend nickname for acc20002.
        waitFor { texts(list.memberList).containsAll(listOf("Alice", "Mia", "龙骑小队长")) }
        assertEquals("圈子成员", list.titleText.text.toString())
        // the title bar's select icon opens the 全部成员 / 在线成员 choice
        list.selectIcon.performClick()
        // The choice is shown as a popup window, so the test checks Robolectric's latest popup
        // rather than a dialog.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true)
    }

    @Test
    fun noticeListShowsTheCircleNotices() {
        // The global connection flag is set by hand, as the app's network watch would set it,
        // before the notice page loads.
        BTApp.isConnect = true
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start launches from the host, and the recorded intent is then used to build the notice
        // page.
        NimNoticeActivity.start(host)
        val notices = Robolectric.buildActivity(NimNoticeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = DataBindingUtil.getBinding<NimActivityGroupNoticeListBinding>(notices.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.noticeList
        // The test waits for at least four texts so that take(4) compares the title, headline,
        // circle name and description.
        waitFor { texts(list).size >= 4 }
        assertEquals(listOf("星海远征圈公告", "欢迎来到星海远征圈", "星海远征", "驾驶星舰穿越星海，与伙伴一起开拓新航线。"), texts(list).take(4))
    }

    @Test
    fun nicknameIsKeptByTheImTeam() {
        // The page receives the team id and the current nickname (Mia) as extras.
        val intent = Intent().putExtra(GroupNickSettingActivity.TID, "t1001").putExtra(GroupNickSettingActivity.NICK_NAME, "Mia")
        val page = Robolectric.buildActivity(GroupNickSettingActivity::class.java, intent).setup().get()
        // The input is padded with spaces, and the stored value is expected trimmed to "Captain".
        page.findViewById<TextView>(R.id.nick_name_edit).setText(" Captain ")
        page.findViewById<TextView>(R.id.confirm_button).performClick()
        // The page finishes only once the update has gone through, so waiting on isFinishing
        // orders the checks below after the write.
        waitFor { page.isFinishing }
        // The nickname is stored on mia's member record because mia is the account signed in by
        // setUp.
        assertEquals("Captain", NIMClient.getService(TeamService::class.java).queryTeamMemberBlock("t1001", "mia").teamNick)
        assertEquals(page.getString(R.string.modify_nick_name_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theGroupListDialogHandsOnThePickedGroup() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: EnterChartBean.DataList? = null
        val dialog = NimGroupListDialog(host)
        // Two groups are offered. The click below picks the second, t1002, so a handler that
        // always passes the first would fail.
        dialog.groupLit = arrayListOf(EnterChartBean.DataList(tid = "t1001"), EnterChartBean.DataList(tid = "t1002"))
        dialog.onGroupSelected = object : NimGroupListDialog.OnGroupSelectedListener { override fun onGroupSelected(group: EnterChartBean.DataList) { picked = group } }
        dialog.show()
        val list = dialog.mBinding.recyclerView
        // The dialog's list doesn't get a real layout under Robolectric. It is measured and laid
        // out by hand into a 1080×1920 box on each frame until position 1 has a view holder.
        waitForFrames { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("t1002", picked?.tid)
        // Picking a group also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
