/*
 * Runs a DownloadTask2 against a local MockWebServer and checks, through a recording
 * DownloadManager subclass, which callbacks it makes and in what order. Each test queues the
 * server's answers, then run starts the task on a one-thread executor and blocks until it ends, so
 * every event is recorded before the asserts. setUp prepares the download folder and gives it free
 * space before any task runs. The server starts when the test instance is built and is shut down
 * after each test.
 */
package tsch.stech.qtech.for_.download

import android.content.Context
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import tsch.stech.sq.analytics.AppState

/** One transfer over a local server: the states it reports, resume by Range, and the answers it refuses. */
@RunWith(RobolectricTestRunner::class)
class DownloadTask2Test {

    /**
     * Started at construction so that server.url works inside test bodies; JUnit builds a new
     * instance, and so a new server, for each test.
     */
    private val server = MockWebServer().apply { start() }
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * 4096 bytes cycling through 0..250, so a resume at the wrong offset shows up as different
     * bytes in assertArrayEquals.
     */
    private val body = ByteArray(4096) { (it % 251).toByte() }

    /** Records the callback calls in order. */
    private class Recorder(context: Context) : DownloadManager(context) {
        /**
         * Callbacks arrive on the task's executor thread, not the test thread, hence a concurrent
         * list.
         */
        val events = CopyOnWriteArrayList<String>()
        /**
         * Stays null unless onComplete ran, which tells a refused download apart from a finished
         * one.
         */
        var md5Ok: Boolean? = null
        var file: File? = null
        /**
         * Inner so that its callbacks can write the enclosing Recorder's fields.
         */
        inner class Rec : DownloadCallback() {
            override fun onResume(url: String) { events += "resume" }
            override fun onProgress(url: String, progress: Int) {}
            override fun onStart(url: String, currentSize: Long, totalSize: Long) { events += "start $currentSize/$totalSize" }
            override fun onComplete(url: String, file: File, md5Ok: Boolean, realSize: Long) {
                events += "complete $realSize"; this@Recorder.md5Ok = md5Ok; this@Recorder.file = file
            }
            override fun onWrongTarget(url: String) { events += "wrong" }
            override fun onIoError(url: String, e: Exception) { events += "io" }
            override fun onCanceled(url: String) { events += "canceled" }
            override fun onStorageNotEnough(url: String, freeSize: Long) { events += "storage" }
        }
    }

    @Before
    fun setUp() {
        AppState.initStorage(context)
        // Free blocks on the download folder, so no run here ends in the storage callback.
        ShadowStatFs.registerStats(AppState.downloadDir, 100_000, 100_000, 100_000)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun run(url: String, md5: String): Recorder {
        val rec = Recorder(context)
        val task = DownloadTask2(url, rec.Rec(), md5)
        // A fresh single-thread executor per run; get waits for this task or throws
        // TimeoutException after 10 s.
        task.executeOnExecutor(Executors.newSingleThreadExecutor())
        task.get(10, TimeUnit.SECONDS)
        return rec
    }

    @Test
    fun aDownloadStartsReportsItsSizeAndCompletesWithTheCheckedFile() {
        server.enqueue(MockResponse().setBody(Buffer().write(body)))
        val url = server.url("/game.apk").toString()

        // The expected md5 is upper case while md5() gives lower case, so md5Ok true shows that
        // the comparison ignores case.
        val rec = run(url, md5(body).uppercase())

        assertEquals("resume", rec.events.first())
        // start carries the bytes already on disk (0 here) and the full length, 4096.
        assertEquals("start 0/4096", rec.events[1])
        assertEquals("complete 4096", rec.events.last())
        assertEquals(true, rec.md5Ok)
        assertArrayEquals(body, rec.file!!.readBytes())
        // The target is the URL's md5 plus .apk in the download folder; the next test plants a
        // part file under that name.
        assertEquals(File(AppState.downloadDir, DownloadTask.md5(url) + ".apk"), rec.file)
    }

    @Test
    fun aPartFileGoesOnFromItsLengthAndAWrongMd5IsToldAsSuch() {
        val url = server.url("/part.apk").toString()
        // A 1000-byte part file; the server then answers 206 with the remaining 3096 bytes.
        File(AppState.downloadDir, DownloadTask.md5(url) + ".apk").apply { parentFile!!.mkdirs(); writeBytes(body.copyOf(1000)) }
        server.enqueue(MockResponse().setResponseCode(206).setBody(Buffer().write(body.copyOfRange(1000, body.size))))

        val rec = run(url, "0123456789abcdef0123456789abcdef")

        // Resume starts at the part's length: 1000 bytes on disk give bytes=1000-.
        assertEquals("bytes=1000-", server.takeRequest().getHeader("Range"))
        // With no Content-Range sent, the total 4096 is the 1000 on disk plus the 3096 in the
        // body.
        assertEquals("start 1000/4096", rec.events[1])
        assertArrayEquals(body, rec.file!!.readBytes())
        // A digest that does not match the body still completes; the mismatch shows only as md5Ok
        // false.
        assertEquals(false, rec.md5Ok)
    }

    @Test
    fun anErrorAnswerOrATinyBodyIsAWrongTarget() {
        // Answers are served in queue order: the first run gets the 404 and the second gets the
        // 4-byte body.
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setBody("tiny"))

        assertEquals(listOf("resume", "wrong"), run(server.url("/missing.apk").toString(), "").events)
        val tiny = run(server.url("/tiny.apk").toString(), "")
        assertEquals(listOf("resume", "wrong"), tiny.events)
        // Refused before onComplete, so md5Ok was never set.
        assertTrue(tiny.md5Ok == null)
    }
}
