/*
 * Handles a user's pick from the more menu: only DELETE acts, tracking the click and then opening
 * a confirmation whose answer goes to DeleteConfirmListener; all other types are ignored.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class UserMoreDialogAction(
    private val bean: CommunityBeanPaging,
    private val dialog: CommunityReplyDetailDialog,
): (BottomSheetDialogFragment, MoreDialogType) -> Unit {
    override fun invoke(fragment: BottomSheetDialogFragment, type: MoreDialogType) {
        when (type) {
            MoreDialogType.DELETE -> {
                CommunityDetailGioHelper.trackMoreDialogClick(bean, type)
                // Deletion waits for the confirmation, so nothing is removed here.
                dialog.showDeleteConfirmDialog(DeleteConfirmListener(dialog, bean))
            }
            else -> Unit
        }
    }
}
