/*
 * Room DAO for vote_result. It inserts one or more votes in one call and deletes a single vote or
 * a list, matching rows by id.
 */
package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import com.dalsalor.common.db.entity.VoteResultEntity

@Dao
interface VoteResultDao {

    @Insert
    fun insertAll(vararg votes: VoteResultEntity)

    @Delete
    fun delete(vote: VoteResultEntity)

    @Delete
    fun deleteAll(votes: List<VoteResultEntity>)
}
