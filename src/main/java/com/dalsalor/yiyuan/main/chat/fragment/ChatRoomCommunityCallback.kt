/*
 * Stores the community-manager identity on the NimManager singleton: a manager result saves the
 * returned bean, while a message callback replaces it with an empty CommunityManagerBean.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.manager.NimManager
import app.ui.common.callback.CommunityManagerCallback

/**
 * 社区管理 身份回调
 */
class ChatRoomCommunityCallback :CommunityManagerCallback{
    override fun onMessage(massage: String) {
        NimManager.getInstance().communityManagerBean = CommunityManagerBean()
    }

    override fun onManager(dataBean: CommunityManagerBean) {
        NimManager.getInstance().communityManagerBean = dataBean
    }

}
