/*
 * Passes the edited custom text, null included, to the view model as the customContent input
 * field.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyCustomInputCallback(private val activity: WelfareApplyActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewModel.updateUserInput(customContent = text)
    }
}
