/*
 * Runs when given a CommonDialog and submits the stored request params along with this dialog's
 * id, but only if the dialog data allows continuing.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyDialogBean
import com.dalsalor.yiyuan.dialog.CommonDialog

// lambda callback class
internal class WelfareApplyTipsDialogBuilder(
    private val dialogData: WelfareApplyDialogBean,
    private val activity: WelfareApplyActivity,
    private val params: Map<String, Any>
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        // If canContinue is false, nothing is submitted and the dialog argument is not used.
        if (dialogData.canContinue) {
            activity.viewModel.submitWelfareApply(params, dialogData.dialogId)
        }
    }
}
