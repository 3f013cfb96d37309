/*
 * Passes the edited server text, null included, to the view model as the serverGroup input field.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyServerInputCallback(private val activity: WelfareApplyActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewModel.updateUserInput(serverGroup = text)
    }
}
