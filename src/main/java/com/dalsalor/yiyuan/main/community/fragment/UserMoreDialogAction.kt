/*
 * Handles the delete option in a user's more-actions bottom sheet. The click is tracked and a
 * confirm dialog is shown. The answer is tracked before the reply is deleted through the
 * fragment's message view model. Any other option type is ignored.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UserMoreDialogAction(
    private val bean: CommunityBeanPaging,
    private val communityFragment: CommunityDetailFragment,
    private val replyBean: CommunityDetailReplyBean
) : Function2<BottomSheetDialogFragment, MoreDialogType, Unit> {
    override fun invoke(dialog: BottomSheetDialogFragment, type: MoreDialogType) {
        when (type) {
            //删除
            MoreDialogType.DELETE -> {
                CommunityDetailGioHelper.trackMoreDialogClick(bean, MoreDialogType.DELETE)
                communityFragment.showDeleteConfirmDialog { confirm ->
                    CommunityDetailGioHelper.trackDeleteConfirm(confirm)
                    // Deletion runs only on a confirmed answer; a cancel is still tracked above
                    // but leaves the reply in place.
                    if (confirm) {
                        communityFragment.messageViewModel.communityDelByReplyBean(replyBean)
                    }
                }
            }

            else -> {}
        }
    }
}
