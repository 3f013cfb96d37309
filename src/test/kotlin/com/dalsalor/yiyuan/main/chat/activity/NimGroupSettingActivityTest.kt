/*
 * Checks the group settings page for team t1, with "me" logged in and "a" as the other member.
 * setUp resets the in-memory IM, logs in, joins t1, adds a and sets manager.teamId, which is how
 * the page finds its team because the intent carries only the session type. One test toggles
 * do-not-disturb and then leaves through the confirm dialog. The others sign in with backend user
 * data to read member and circle names, or turn on the global QuestionHelper flag to show the
 * questions row.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.openCircle
import backend.signInWithUserData
import backend.texts
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.databinding.NimActivityGroupSettingBinding
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The group settings screen of a team: do-not-disturb is kept per account and team; leaving quits the team in the IM stand-in and closes the screen;
 *  a circle's members show by their names. */
@RunWith(RobolectricTestRunner::class)
class NimGroupSettingActivityTest {

    @get:Rule val backend = BackendRule()

    private val manager = NimManager.getInstance()

    @Before
    fun setUp() {
        MemoryIm.reset()
        // Login comes before applyJoinTeam because joining applies to the current account.
        manager.login("me", "token")
        NIMClient.getService(TeamService::class.java).applyJoinTeam("t1", null)
        NIMClient.getService(TeamService::class.java).addMembers("t1", listOf("a"))
        manager.teamId = "t1"
    }

    @After
    fun tearDown() {
        manager.logout()
    }

    @Test
    fun disturbSwitchIsKeptAndLeavingQuitsTheTeam() {
        val intent = Intent().putExtra("session_type", SessionTypeEnum.Team.value)
        val controller = Robolectric.buildActivity(NimGroupSettingActivity::class.java, intent).setup()
        val activity = controller.get()
        val binding = DataBindingUtil.getBinding<NimActivityGroupSettingBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Idling the main looper runs the posted setup work so that the title is already set when
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("圈子设置", binding.titleLayout.getTitleText())

        binding.muteSwitch.performClick()
        // One click records do-not-disturb under the pair of account and team id.
        assertTrue(DisturbHelper.instance.isDisturbed(manager.account!!, "t1"))

        // Exit opens an OKDialog, and only its confirm button quits the team.
        binding.exitText.performClick()
        (ShadowDialog.getLatestDialog() as OKDialog).custom().tvConfirm.performClick()
        // Quitting finishes through posted work, so the looper is idled before the membership is
        // queried.
        shadowOf(Looper.getMainLooper()).idle()

        // After leaving, the member block may be null or may remain with isInTeam false. The
        // assertion accepts either.
        val left = NIMClient.getService(TeamService::class.java).queryTeamMemberBlock("t1", "me")
        assertFalse(left != null && left.isInTeam)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun membersShowWithTheirNames() {
        signInWithUserData()
        // Without the join, the page would have no circle team to show members for.
        openCircle() // the user joins the circle's team
        val activity = Robolectric.buildActivity(NimGroupSettingActivity::class.java, Intent().putExtra("session_type", SessionTypeEnum.Team.value)).setup().get()
        val binding = DataBindingUtil.getBinding<NimActivityGroupSettingBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        waitFor { texts(binding.memberList).contains("星海旅人") }
        // The title text shows the circle's name only after its detail has loaded, so the test
        // waits for frames.
        waitForFrames { binding.nicknameText.text.toString() == "星海远征圈" } // the circle's name, from its detail
        // QuestionHelper is off unless entering a circle turns it on, so the row stays hidden.
        assertFalse(texts(binding.root).contains("显示待回答的问题")) // entering, the stand-in's circle shows me no questions
    }

    @Test
    fun theQuestionsRowShowsForAMemberWhoSeesQuestions() {
        // The flag is a shared global. The finally block resets it so that no later test sees the
        // row.
        QuestionHelper.instance.isEnabled = true // as entering a circle sets it for one whose answer lets them see questions
        try {
            val activity = Robolectric.buildActivity(NimGroupSettingActivity::class.java, Intent().putExtra("session_type", SessionTypeEnum.Team.value)).setup().get()
            // The row shows up somewhere in the window, so the test searches the whole decor view.
            waitForFrames { texts(activity.window.decorView).contains("显示待回答的问题") }
        } finally {
            QuestionHelper.instance.isEnabled = false
        }
    }
}
