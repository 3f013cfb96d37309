/*
 * SyncManager.syncApplet unzips an applet archive into a source path built from the store name,
 * framework version and applet id. The helper runs one sync and waits until success or an error is
 * heard, collecting the progress reports on the way. A first sync reports progress 103 and 104
 * before success. A repeat with the same version succeeds without progress, and a new version with
 * no archive path fails with 13015.
 */
package com.syvonix.lib.applet.sync

import android.os.Looper
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.util.StorageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {

    private fun sync(info: FinAppInfo): List<String> {
        val screen = appletScreen("""{"appId":"a1"}""")
        val heard = CopyOnWriteArrayList<String>() // progress comes on the unzip thread while this one reads
        SyncManager().syncApplet(screen, info, object : FinSimpleCallback<Any?>() {
            override fun onSuccess(result: Any?) { heard += "ok" }
            override fun onError(code: Int, msg: String?) { heard += "error $code" }
            override fun onProgress(status: Int, info: String?) { heard += "progress $status" }
        })
        val end = System.currentTimeMillis() + 5000
        // The wait stops on the first ok or error, or after 5 s; progress alone keeps it waiting.
        while (heard.none { it == "ok" || it.startsWith("error") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return heard
    }

    @Test
    fun anArchiveIsUnzippedOnceAndAMissingOneFails() {
        val screen = appletScreen("""{"appId":"a1"}""")
        val zip = File(screen.cacheDir, "a1.zip")
        // The archive holds one entry, app-service.js, which is the file later looked for in the
        // source path.
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("app-service.js")); it.write("x".toByteArray()) }
        val info = FinAppInfo(appId = "a1", finStoreConfig = FinStoreConfig(storeName = "s")).apply {
            appVersion = "1.0"; md5 = "m"; frameworkVersion = "2.0"; appPath = zip.path
        }
        assertEquals(listOf("progress 103", "progress 104", "ok"), sync(info))
        // The path comes from storeName s, frameworkVersion 2.0 and appId a1, matching the info
        // passed to the sync.
        assertTrue(File(StorageUtil.getMiniAppSourcePath(screen, "s", "2.0", "a1"), "app-service.js").isFile)
        // same version: nothing to unzip
        assertEquals(listOf("ok"), sync(info))
        // a new version with no archive
        info.appVersion = "1.1"
        info.appPath = null
        // Only appVersion and appPath changed, so the new version alone triggers the attempt, and
        // the missing archive fails it.
        assertEquals(listOf("error 13015"), sync(info))
    }
}
