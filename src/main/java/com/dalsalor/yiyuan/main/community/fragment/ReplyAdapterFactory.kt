/*
 * A function object that builds a new reply adapter on each call.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyAdapter

/**
 * 描述　: 评论适配器创建工厂
 */
object ReplyAdapterFactory : () -> CommunityReplyAdapter {
    /**
     * Gives a separate instance per call, never a shared one.
     */
    override fun invoke(): CommunityReplyAdapter {
        return CommunityReplyAdapter()
    }
}
