package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The forum page's pinned circles: saving their new order (community/forumPage/editTopCommunity). */
class CommunityForumViewModel : BaseVM<Unit>() {

    /** The bubble on the shown circle's group-chat entry: its kind (null for a plain count) and its text. */
    val promptState = androidx.lifecycle.MutableLiveData<Pair<ForumPromptType?, String?>>()

    /** Pins the circles [communityIds] in this order; a failed request answers as a fail model with its message. */
    suspend fun updateTopCommunities(communityIds: List<Int>): BaseDataModel<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            BTApp.getInstances().httpServer
                .editTopCommunity(setPostParams(mapOf("communityIds" to communityIds.joinToString(","))))
                .blockingFirst()
        }.getOrElse { BaseDataModel.onFail(it.message) }
    }
}

/** The kinds of bubble the forum page's group-chat entry shows besides a plain unread count. */
enum class ForumPromptType { RED_PACKAGE, AIT, REPLY }
