/*
 * Passes the edited remark text, null included, to the view model as the remark field.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyRemarkInputCallback(private val activity: WelfareApplyActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewModel.updateUserInput(remark = text)
    }
}
