package com.dalsalor.yiyuan.dialog.nim

import androidx.lifecycle.lifecycleScope
import backend.BackendRule
import backend.openCircle
import backend.signIn
import backend.texts
import backend.waitFor
import backend.waitForFrames
import com.dalsalor.yiyuan.main.chat.model.ReportMessageAction
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.launch
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A chat message reported with the reason picked in the report dialog (neither the dialog nor the report action has a
 * caller: the test joins them as the dialog's listener): the stand-in takes the report once and the answer is shown.
 */
@RunWith(RobolectricTestRunner::class)
class NimReportDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aMessageIsReportedWithThePickedReason() {
        signIn()
        val room = openCircle()
        val message = MessageBuilder.createTextMessage("t1001", SessionTypeEnum.Team, "低价代练加我").apply { fromAccount = "acc20002" }
        val report = { NimReportDialog(room.requireActivity(), object : NimReportDialog.OnReportSelectListener {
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
