/*
 * Room keeps one post draft per row, with the constructor values fixed once built.
 */
package com.dalsalor.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 发帖草稿（表 post_draft）。选择社区模式下的草稿 key 固定为 -1。
 */
@Entity(tableName = "post_draft")
data class PostDraftEntity(
    val postType: Int,
    val title: String?,
    val content: String?,
    val communityId: String?,
    val moduleId: Long?,
    val syncIm: Boolean?,
    val picPathList: List<String>?,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; Room assigns it on insert
     * while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var key: Long = 0
}
