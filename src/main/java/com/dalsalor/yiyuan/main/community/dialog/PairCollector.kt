/*
 * Reloads the dialog's data whenever a pair arrives, ignoring the pair's contents.
 */
package com.dalsalor.yiyuan.main.community.dialog

class PairCollector(private val dialog: CommunityReplyDetailDialog) {
    suspend operator fun invoke(pair: Pair<*, *>) {
        dialog.reloadData()
    }
}
