/*
 * Deletes a stored post draft and its vote results from the community database, and returns the
 * removed vote results or null.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.common.db.db.CommunityDataBase
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.db.relation.PostDraftAndEmbedded

suspend fun RemoveDraft(draft: PostDraftAndEmbedded): List<VoteResultEntity>? {
    // A null part is skipped, and the other part is still deleted.
    draft.postDraft?.let {
        CommunityDataBase.INSTANCE.postDraftDao().delete(it)
    }
    return draft.voteResults?.also {
        CommunityDataBase.INSTANCE.voteResultDao().deleteAll(it)
    }
}
