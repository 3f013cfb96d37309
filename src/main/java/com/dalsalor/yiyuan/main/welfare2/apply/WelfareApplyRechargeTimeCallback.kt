/*
 * Opens the activity's date picker dialog each time it is invoked.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyRechargeTimeCallback(private val activity: WelfareApplyActivity) : () -> Unit {
    override fun invoke() {
        activity.showDatePickerDialog()
    }
}
