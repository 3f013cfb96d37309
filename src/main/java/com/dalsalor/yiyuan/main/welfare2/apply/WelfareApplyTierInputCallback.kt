/*
 * Passes each reached-tier input bean to the view model, naming only the reachedTierInput field in
 * its updateUserInput call.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierInputBean

// lambda callback class
internal class WelfareApplyTierInputCallback(private val activity: WelfareApplyActivity) : (WelfareApplyReachedTierInputBean) -> Unit {
    override fun invoke(tierInput: WelfareApplyReachedTierInputBean) {
        activity.viewModel.updateUserInput(reachedTierInput = tierInput)
    }
}
