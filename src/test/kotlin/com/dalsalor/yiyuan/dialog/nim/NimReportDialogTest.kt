package com.dalsalor.yiyuan.dialog.nim

import androidx.lifecycle.lifecycleScope
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.ReportMessageAction
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.memory.MemoryIm
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A chat message reported with the reason picked in the report dialog (neither the dialog nor the report action has a
 * caller: the test joins them as the dialog's listener): the stand-in takes the report once and the answer is shown.
 */
@RunWith(RobolectricTestRunner::class)
class NimReportDialogTest {

    @get:Rule val backend = BackendRule()

    private var circle: ActivityController<GamersCircleActivity>? = null

    @After
    fun tearDown() {
        circle?.pause()?.stop()?.destroy() // its chat input observes the app-wide discussed-game event
        NimManager.getInstance().logout()
        MemoryIm.reset()
    }

    @Test
    fun aMessageIsReportedWithThePickedReason() {
        MemoryIm.reset()
        signIn()
        val app = RuntimeEnvironment.getApplication()
        NimEnterHelper.enterChat(app, JumpEnterBean.createWithTid("t1001", 0, 1, NimEnterSourceType.OTHER))
        val activity = Robolectric.buildActivity(GamersCircleActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { circle = it }.get()
        waitFor { (activity.getFragment(0) as? ChatRoomFragment)?.getChartReceiverModelOrNull() != null }
        val room = activity.getFragment(0) as ChatRoomFragment
        val message = MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "低价代练加我").apply { fromAccount = "acc20002" }
        val report = { NimReportDialog(activity, object : NimReportDialog.OnReportSelectListener {
            override fun onReportSelected(reportType: Int) {
                room.lifecycleScope.launch { ReportMessageAction(message, room.getChartReceiverModelOrNull()!!, reportType)() }
            }
        }).apply { show() } }

        val dialog = report()
        val list = dialog.mBinding.listReportType
        val reasons = listOf("垃圾营销", "涉黄信息", "有害信息", "违法信息", "人身攻击", "泄露信息")
        waitForFrames { list.measure(0, 0); list.layout(0, 0, 1080, 1920); texts(list) == reasons }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.mBinding.confirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已收到你的举报（有害信息），我们会尽快处理" }

        report().mBinding.confirm.performClick() // the same message again
        waitFor { ShadowToast.getTextOfLatestToast() == "你已举报过这条消息" }
    }
}
