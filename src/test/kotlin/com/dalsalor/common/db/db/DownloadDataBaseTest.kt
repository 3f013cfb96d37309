package com.dalsalor.common.db.db

import androidx.room.Room
import com.dalsalor.common.db.JdbcSQLiteFactory
import com.dalsalor.common.db.entity.DownloadEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A download record is stored, updated, found by its file and deleted through DownloadTaskDao. */
@RunWith(RobolectricTestRunner::class)
class DownloadDataBaseTest {

    @Test
    fun downloadRecordRoundTrip() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DownloadDataBase::class.java)
            .openHelperFactory(JdbcSQLiteFactory())
            .allowMainThreadQueries()
            .build()
        val dao = db.downloadTaskDao
        val task = DownloadEntity().apply {
            key = "req-7"
            url = "http://127.0.0.1/game.apk"
            path = "/sdcard/yiyuan/game.apk"
            gameId = 7
            total = 5_000_000_000L
            createTime = 2L
        }
        dao.insert(task)
        dao.insert(DownloadEntity().apply { key = "req-1"; path = "/sdcard/yiyuan/old.apk"; createTime = 1L })
        task.offset = 4_000_000_000L
        task.status = 3
        task.isShowInstalled = true
        assertEquals(1, dao.update(task))

        assertEquals(listOf("req-1", "req-7"), dao.allDownloadTask.map { it.key })
        val stored = dao.getUserTaskByPath("/sdcard/yiyuan/game.apk")
        assertEquals(7, stored.gameId)
        assertEquals(4_000_000_000L, stored.offset)
        assertEquals(5_000_000_000L, stored.total)
        assertEquals(3, stored.status)
        assertTrue(stored.isShowInstalled)
        assertNull(dao.getUserTaskByPath("/nowhere.apk"))

        // the same key replaces the record
        dao.insert(DownloadEntity().apply { key = "req-1"; path = "/sdcard/yiyuan/new.apk"; createTime = 1L })
        assertEquals("/sdcard/yiyuan/new.apk", dao.allDownloadTask.first().path)

        assertEquals(1, dao.delete(task))
        assertEquals(0, dao.delete(task))
        assertEquals(listOf("req-1"), dao.allDownloadTask.map { it.key })
        db.close()
    }
}
