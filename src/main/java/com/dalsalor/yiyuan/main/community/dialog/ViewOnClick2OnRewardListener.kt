/*
 * Reloads the dialog's data when called, whatever value it receives.
 */
package com.dalsalor.yiyuan.main.community.dialog

internal class ViewOnClick2OnRewardListener(
    private val dialog: CommunityReplyDetailDialog,
): (Any) -> Unit {
    override fun invoke(it: Any) {
        dialog.reloadData()
    }
}
