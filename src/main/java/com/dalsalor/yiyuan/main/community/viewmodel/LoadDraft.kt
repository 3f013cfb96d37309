/*
 * Looks up a stored post draft, by the fixed key -1 in community-selection mode and otherwise by
 * community id, returning the first match or null.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.common.db.db.CommunityDataBase
import com.dalsalor.common.db.relation.PostDraftAndEmbedded

val loadDraft: (selectCommunityMode: Boolean, communityId: String?) -> PostDraftAndEmbedded? = { selectCommunityMode,communityId ->
    val draftList = if (selectCommunityMode) {
        CommunityDataBase.INSTANCE.postDraftAndEmbeddedDao().getPostDraftAndEmbeddedByKey(-1)
    } else {
        // communityId must be non-null in this branch, or the !! throws.
        CommunityDataBase.INSTANCE.postDraftAndEmbeddedDao().getPostDraftAndEmbeddedByCommunityId(communityId!!)
    }
    draftList.firstOrNull()
}
