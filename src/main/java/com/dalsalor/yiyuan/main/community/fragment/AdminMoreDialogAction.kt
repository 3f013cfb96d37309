/*
 * Handles a tap on an admin option in the more-actions bottom sheet for one reply. Each of the
 * three handled options first records a click event with the paging bean. Hiding then asks the
 * fragment's message view model to set the reply's status to 0. Muting and unmuting go through the
 * mute helper with the fragment's activity. Any other option does nothing.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdminMoreDialogAction(
    private val bean: CommunityBeanPaging,
    private val communityFragment: CommunityDetailFragment,
    private val replyBean: CommunityDetailReplyBean
) : Function2<BottomSheetDialogFragment, MoreDialogType, Unit> {
    override fun invoke(dialog: BottomSheetDialogFragment, type: MoreDialogType) {
        // Mute and unmute differ only in the isMute flag, and both pass the reply's article id as
        // a string. requireActivity throws if the fragment is not attached when the option is
        // tapped.
        when (type) {
            //隐藏
            MoreDialogType.SET_TO_HIDE -> {
                CommunityDetailGioHelper.trackMoreDialogClick(bean, MoreDialogType.SET_TO_HIDE)
                communityFragment.messageViewModel.setArticleStatusByReplyBean(replyBean, 0)
            }

            //解禁
            MoreDialogType.SET_TO_UN_BAN -> {
                CommunityDetailGioHelper.trackMoreDialogClick(bean, MoreDialogType.SET_TO_UN_BAN)
                CommunityMuteHelper.handleMuteToggle(
                    activity = communityFragment.requireActivity(),
                    id = replyBean.articleId.toString(),
                    isMute = false
                )
            }

            //禁言
            MoreDialogType.SET_TO_BAN -> {
                CommunityDetailGioHelper.trackMoreDialogClick(bean, MoreDialogType.SET_TO_BAN)
                CommunityMuteHelper.handleMuteToggle(
                    activity = communityFragment.requireActivity(),
                    id = replyBean.articleId.toString(),
                    isMute = true
                )
            }

            else -> {}
        }
    }
}
