/*
 * Room database of post drafts and their votes at version 1, with CommunityConverters applied to
 * its DAOs and entities. A single instance, opened as community.db from the application context,
 * is built on the first read of INSTANCE and shared after that.
 */
package com.dalsalor.common.db.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dalsalor.common.db.dao.PostDraftAndEmbeddedDao
import com.dalsalor.common.db.dao.PostDraftDao
import com.dalsalor.common.db.dao.VoteResultDao
import com.dalsalor.common.db.entity.PostDraftEntity
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.app.BTApp

/**
 * 社区库：发帖草稿与其中的投票。
 */
@Database(entities = [PostDraftEntity::class, VoteResultEntity::class], version = 1, exportSchema = false)
@TypeConverters(CommunityConverters::class)
abstract class CommunityDataBase : RoomDatabase() {

    abstract fun postDraftDao(): PostDraftDao

    abstract fun voteResultDao(): VoteResultDao

    abstract fun postDraftAndEmbeddedDao(): PostDraftAndEmbeddedDao

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
         * database.
         */
        val INSTANCE: CommunityDataBase by lazy {
            Room.databaseBuilder(BTApp.getContext(), CommunityDataBase::class.java, "community.db").build()
        }
    }
}
