/*
 * Reloads the dialog's data whenever a reply bean arrives; the bean itself is not read.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class ReplyBeanCollector(private val dialog: CommunityReplyDetailDialog) {
    suspend operator fun invoke(bean: CommunityDetailReplyBean) {
        dialog.reloadData()
    }
}
