/*
 * Takes a paging item and its status from the pair and opens the admin more dialog for them.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean

fun CommunityReplyDetailDialog.collectPagingStatus(
    pair: Pair<CommunityBeanPaging, CommunityStatusBean>,
) {
    showAdminMoreDialog(pair.first, pair.second)
}
