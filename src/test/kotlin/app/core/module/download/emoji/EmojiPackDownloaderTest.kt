/*
 * Runs EmojiPackDownloader against a MockWebServer that answers first with a ten-byte body and
 * then with a 404, with AppState.downloadPath set to a fresh temporary directory. Each download
 * reports through a Recorder whose latch opens on either a finish or an exception, so the test
 * waits up to ten seconds for one outcome before checking it. The success case expects the bean to
 * carry the base64 string, the saved file and its size; the failure case expects no bean and no
 * file under emoji/.
 */
package app.core.module.download.emoji

import app.ui.common.callback.DownloadCallback
import com.dalsalor.yiyuan.bean.download.EmojiResourceBean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import tsch.stech.sq.analytics.AppState
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class EmojiPackDownloaderTest {

    private class Recorder : DownloadCallback {
        /**
         * One count, so the first outcome of either kind releases the waiting test.
         */
        val done = CountDownLatch(1)
        var finished: EmojiResourceBean? = null
        var error: Exception? = null
        override fun onDownloadFinish(tag: EmojiResourceBean) { finished = tag; done.countDown() }
        override fun onDownloadException(url: String, e: Exception) { error = e; done.countDown() }
        override fun onDownloadState(url: String, state: Int) {}
        override fun onDownloadProgress(url: String, progress: Long, total: Long) {}
        override fun onDownloadPause(url: String) {}
        override fun onDownloadCancel(url: String) {}
        override fun onDownloadStart(url: String) {}
        override fun onDownloadResume(url: String) {}
    }

    @Test
    fun savesPackUnderItsNameOrReportsFailure() {
        // The downloader saves under this directory, as the emoji/ check at the end shows.
        AppState.downloadPath = Files.createTempDirectory("emoji").toString()
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("pack-bytes"))
            server.enqueue(MockResponse().setResponseCode(404))
            val url = server.url("/pack.zip").toString()

            val ok = Recorder()
            EmojiPackDownloader(url, "pack.zip", "b64", ok).execute()
            // If the wait times out, finished stays null and the !! on the next line fails the
            // test.
            ok.done.await(10, TimeUnit.SECONDS)
            val bean = ok.finished!!
            assertEquals("b64", bean.base64Url)
            assertEquals("pack-bytes", bean.file!!.readText())
            // "pack-bytes" is 10 bytes, which matches the reported total.
            assertEquals(10L, bean.total)

            val failed = Recorder()
            // Same URL again; the server's second queued reply, the 404, answers this call.
            EmojiPackDownloader(url, "lost.zip", "b64", failed).execute()
            failed.done.await(10, TimeUnit.SECONDS)
            assertNull(failed.finished)
            // The failed download leaves no partial file behind under the pack's name.
            assertFalse(File(AppState.downloadPath, "emoji/lost.zip").exists())
        }
    }
}
