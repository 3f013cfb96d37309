/*
 * Acts on an admin's pick from the bottom-sheet more menu for a reply: ban and unban toggle
 * muting, hide changes the reply's status, and every other type is ignored. Each handled pick is
 * tracked against the paging item before its action runs.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class ShowAdminMoreDialogAction(
    private val bean: CommunityBeanPaging,
    private val dialog: CommunityReplyDetailDialog,
    private val replyBean: CommunityDetailReplyBean,
): (BottomSheetDialogFragment, MoreDialogType) -> Unit {
    override fun invoke(fragment: BottomSheetDialogFragment, type: MoreDialogType) {
        when (type) {
            MoreDialogType.SET_TO_UN_BAN,
            MoreDialogType.SET_TO_BAN,
            -> {
                CommunityDetailGioHelper.trackMoreDialogClick(bean, type)
                // One call serves both directions; the flag is true only for SET_TO_BAN, and the
                // target is the reply's articleId turned into a string.
                CommunityMuteHelper.handleMuteToggle(
                    dialog.requireActivity(),
                    replyBean.articleId.toString(),
                    type == MoreDialogType.SET_TO_BAN,
                )
            }
            MoreDialogType.SET_TO_HIDE -> {
                CommunityDetailGioHelper.trackMoreDialogClick(bean, type)
                // Sends this reply with a fixed status of 0 to the view model.
                dialog.messageViewModel.setArticleStatusByReplyBean(
                    replyBean,
                    0,
                )
            }
            else -> Unit
        }
    }

}
