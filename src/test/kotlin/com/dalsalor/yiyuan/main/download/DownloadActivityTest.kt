/*
 * Drives the download page from a plain host activity. DownloadActivity.jump starts an intent that
 * the host's shadow records, and that intent is built into the real page. Tasks are seeded or
 * removed through the shared DownloadManager2 instance, and each step polls with waitFor until the
 * store or the list has caught up. Rows are read only after the list is laid out, because view
 * holders exist only for laid-out rows. The second test relies on the first having deleted game
 * 1002, so it starts with an empty list.
 */
package com.dalsalor.yiyuan.main.download

import android.app.Activity
import android.view.View
import android.widget.TextView
import backend.texts
import backend.waitFor
import com.dalsalor.common.db.entity.DownloadEntity
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.dalsalor.yiyuan.app.BTApp
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.for_.download.DownloadManager2

/** The download manager page lists the kept tasks with their state; the long-press popup deletes one. */
@RunWith(RobolectricTestRunner::class)
class DownloadActivityTest {

    // the network is up, as the main screen's network watch records it
    @Before fun online() { BTApp.isConnect = true }

    @After fun offline() { BTApp.isConnect = false }

    @Test
    fun aPausedDownloadIsListedAndCanBeDeleted() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val downloads = DownloadManager2.getInstance(host)
        downloads.addTask(DownloadEntity().apply {
            gameId = 1002; platformId = 1; gameName = "龙骑战歌"; packageName = "com.example.standin.game1002"
            url = "http://127.0.0.1/none.apk"; status = 7
        })
        // The page opens only after the task is stored, so its first load can list it.
        waitFor { downloads.findByGameId(1002) != null }
        DownloadActivity.jump(host)
        val page = Robolectric.buildActivity(DownloadActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = page.binding.rvDownload
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Measure and layout give the RecyclerView a 1080 by 4000 frame, so
        // findViewHolderForAdapterPosition returns a holder for each row rather than null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { "龙骑战歌" in texts(it) }
        // A task with status 7 shows the text 已暂停 on its row.
        assertTrue(texts(row).contains("已暂停"))

        // onLongClick is called directly with the row and its adapter position, which opens the
        // page's popupWindow.
        page.onLongClick(row, list.getChildAdapterPosition(row))
        page.popupWindow.contentView.findViewById<TextView>(R.id.tv_uninstall).performClick()
        // The deletion is awaited through the store, and the next line checks that the tasks list
        // has dropped the task as well.
        waitFor { downloads.findByGameId(1002) == null }
        assertNull(downloads.tasks.firstOrNull { it.gameId == 1002 })
    }

    @Test
    fun theEmptyNoteGoesOnceADownloadIsListed() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val downloads = DownloadManager2.getInstance(host)
        DownloadActivity.jump(host)
        val opened = Robolectric.buildActivity(DownloadActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = opened.get()
        // With no tasks, the empty note llEmpty is visible first.
        waitFor { page.binding.llEmpty.visibility == View.VISIBLE }
        // a download begun elsewhere is listed when the page comes back, without the note
        downloads.addTask(DownloadEntity().apply { gameId = 1002; platformId = 1; gameName = "龙骑战歌"; packageName = "com.example.standin.game1002"; url = "http://127.0.0.1/none.apk"; status = 7 })
        waitFor { downloads.findByGameId(1002) != null }
        // The list is expected to show the new task only after the pause and resume, with no other
        // refresh.
        opened.pause().resume()
        waitFor { (page.binding.rvDownload.adapter?.itemCount ?: 0) > 0 }
        // Once a row is listed, llEmpty is GONE rather than merely invisible.
        assertEquals(View.GONE, page.binding.llEmpty.visibility)
    }
}
