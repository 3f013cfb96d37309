/*
 * Declares two Room queries that load post_draft rows, matched by key or by communityId, each with
 * its vote results, read inside one transaction.
 */
package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dalsalor.common.db.relation.PostDraftAndEmbedded

@Dao
interface PostDraftAndEmbeddedDao {

    @Transaction
    @Query("SELECT * FROM post_draft WHERE `key` = :key")
    fun getPostDraftAndEmbeddedByKey(key: Long): List<PostDraftAndEmbedded>

    @Transaction
    @Query("SELECT * FROM post_draft WHERE communityId = :communityId")
    fun getPostDraftAndEmbeddedByCommunityId(communityId: String): List<PostDraftAndEmbedded>
}
