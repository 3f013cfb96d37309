/*
 * Passes the edited old server text, null included, to the view model as the oldServerGroup input
 * field.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyOldServerInputCallback(private val activity: WelfareApplyActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewModel.updateUserInput(oldServerGroup = text)
    }
}
