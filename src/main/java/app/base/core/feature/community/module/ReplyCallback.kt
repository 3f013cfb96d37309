/*
 * Receives actions on single replies, each handed the CommunityDetailReplyBean it concerns, plus a
 * load-more request carrying paging data and a more-type that may be null.
 */
package app.base.core.feature.community.module

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.main.community.helper.ReplyUserInfoType

/**
 * 回复的事件回调
 */
interface ReplyCallback {


    /**
     * A tap on the reply itself, separate from its like, user and delete actions.
     */
    fun onReplyClick(reply: CommunityDetailReplyBean)

    /**
     * 点赞事件
     */
    fun onReplyLike(reply: CommunityDetailReplyBean)

    /**
     * 回复某人的点击事件
     */
    fun onReplyToUser(reply: CommunityDetailReplyBean, type: ReplyUserInfoType)

    /**
     * 删除回复
     */
    fun onReplyDelete(reply: CommunityDetailReplyBean)

    /**
     * 加载更多回复
     */
    fun onMoreLoaded(loadMore: CommunityBeanPaging, moreType: CommunityMoreType?)
}
