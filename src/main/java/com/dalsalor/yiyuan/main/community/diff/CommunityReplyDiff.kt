/*
 * Tells a paging adapter how community entries changed: entries match by the reply's articleId,
 * contents compare with equals, and a payload is sent only for interaction fields so the row can
 * update in place.
 */
package com.dalsalor.yiyuan.main.community.diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging

class CommunityReplyDiff : DiffUtil.ItemCallback<CommunityBeanPaging>() {
    override fun areItemsTheSame(oldItem: CommunityBeanPaging, newItem: CommunityBeanPaging): Boolean {
        return oldItem.replyBean.articleId == newItem.replyBean.articleId
    }

    override fun areContentsTheSame(oldItem: CommunityBeanPaging, newItem: CommunityBeanPaging): Boolean {
        return oldItem == newItem
    }

    /**
     * Returns true when praise state, like or reply counts, the reply list, managerBean or
     * highlightBg differ; any other change falls to the base class, which returns null, so the row
     * is fully rebound.
     */
    override fun getChangePayload(oldItem: CommunityBeanPaging, newItem: CommunityBeanPaging): Any? {
        return if (oldItem.replyBean.articleId != newItem.replyBean.articleId) {
            // 不是同一条动态
            null
        } else if (oldItem.replyBean.praiseSelf != newItem.replyBean.praiseSelf
            || oldItem.replyBean.likeCountStr != newItem.replyBean.likeCountStr
            || oldItem.replyBean.likeNum != newItem.replyBean.likeNum
            || oldItem.replyBean.replayCountStr != newItem.replyBean.replayCountStr
            || oldItem.replyBean.replyVoList != newItem.replyBean.replyVoList
            || oldItem.managerBean != newItem.managerBean
            || oldItem.replyBean.highlightBg != newItem.replyBean.highlightBg
        ) {
            // 有字段变化，返回非空 payload
            true
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
