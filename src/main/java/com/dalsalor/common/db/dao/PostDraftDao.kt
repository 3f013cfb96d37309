/*
 * Room DAO for the post_draft table. insert replaces any row that has the same key, and delete
 * removes the row whose key matches the draft.
 */
package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.dalsalor.common.db.entity.PostDraftEntity

@Dao
interface PostDraftDao {

    /** 返回草稿的 key。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(draft: PostDraftEntity): Long

    @Delete
    fun delete(draft: PostDraftEntity)
}
