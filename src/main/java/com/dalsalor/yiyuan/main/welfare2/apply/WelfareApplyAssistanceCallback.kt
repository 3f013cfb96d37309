/*
 * Asks the activity to show assistance and returns its Boolean result unchanged.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

// lambda callback class
internal class WelfareApplyAssistanceCallback(private val activity: WelfareApplyActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.showAssistance()
    }
}
