package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

fun CommunityReplyDetailDialog.collectManager(
    bean: CommunityManagerBean,
) {
    // Reload the reply pages whenever a manager event arrives
    viewModel.getReplyDetailPages(replyHeaderBean.articleId.toString() to articleId.toInt())
}
