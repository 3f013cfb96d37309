package com.dalsalor.common.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.dalsalor.common.db.entity.PostDraftEntity
import com.dalsalor.common.db.entity.VoteResultEntity

/**
 * 草稿连同它的投票。
 */
data class PostDraftAndEmbedded(
    @Embedded
    val postDraft: PostDraftEntity?,
    @Relation(parentColumn = "key", entityColumn = "postDraftId")
    val voteResults: List<VoteResultEntity>?,
)
