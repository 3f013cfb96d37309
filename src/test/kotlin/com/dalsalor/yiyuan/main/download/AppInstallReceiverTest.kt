/*
 * Walks a download from its stored task to the system's package-added broadcast. The test stores a
 * task through the DownloadManager2 instance, sends the broadcast and then polls, because the
 * receiver's work is not assumed done when sendBroadcast returns. It then checks three effects:
 * the task's status, the package file and the broadcast to the download views.
 */
package com.dalsalor.yiyuan.main.download

import android.content.Intent
import android.net.Uri
import backend.waitFor
import com.dalsalor.common.db.entity.DownloadEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.for_.download.DownloadManager2
import java.io.File

/** A downloaded game that the system installs: its task becomes installed, its package file goes, the download views are told. */
@RunWith(RobolectricTestRunner::class)
class AppInstallReceiverTest {

    @Test
    fun anInstalledDownloadIsMarkedInstalledAndItsFileRemoved() {
        val app = RuntimeEnvironment.getApplication()
        // Sixteen bytes are written so the file really exists, which makes the later exists()
        // check prove that the receiver deleted it.
        val apk = File(app.cacheDir, "game1003.apk").apply { writeBytes(ByteArray(16)) }
        val downloads = DownloadManager2.getInstance(app)
        downloads.addTask(DownloadEntity().apply {
            gameId = 1003; platformId = 1; gameName = "仙途问道"; packageName = "com.example.standin.game1003"
            url = "http://127.0.0.1/game1003.apk"; path = apk.path; status = 2
        })
        // The broadcast is sent only once the task can be found by game id, so the receiver has a
        // task to update.
        waitFor { downloads.findByGameId(1003) != null }
        // The URI carries the same package name as the task's packageName, which is what ties this
        // broadcast to game 1003.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.standin.game1003")))
        waitFor { downloads.findByGameId(1003).status == 3 }
        assertEquals(false, apk.exists())
        // last() picks the newest broadcast with that action, skipping any that were sent earlier.
        val told = shadowOf(app).broadcastIntents.last { it.action == "com.dalsalor.buff.download.Boast.Action" }
        assertEquals(1003, told.getIntExtra("Game_Id", 0))
        assertEquals(3, told.getIntExtra("Str_DownLoad_Types", 0))
        // The task is removed because getInstance hands out a shared manager whose tasks later
        // tests could otherwise see.
        downloads.deleteTask(downloads.findByGameId(1003).key)
    }
}
