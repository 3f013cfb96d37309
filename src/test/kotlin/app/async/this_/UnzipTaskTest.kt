/*
 * Tests UnzipTask against real zip files built in a temporary folder. The queue helper stores
 * tasks in UnzipTaskQueue under the first task's toString key, holding the queue's lock, so
 * callers of one package share a single extraction. A successful unzip is expected to notify both
 * queued callbacks and empty the queue. The second test covers a missing archive and an entry
 * whose name climbs out of the destination with "../".
 */
package app.async.this_

import com.syvonix.lib.applet.utils.UnzipTaskQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class UnzipTaskTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The file name comes from the entry count, so three entries give pkg3.zip; each pair becomes
     * one entry holding the text's UTF-8 bytes, written in the order given.
     */
    private fun zip(vararg entries: Pair<String, String>): File = tmp.newFile("pkg${entries.size}.zip").also { file ->
        ZipOutputStream(FileOutputStream(file)).use { out ->
            entries.forEach { (name, text) ->
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
    }

    /**
     * Records each callback as a string, so a test can check both the order of the calls and the
     * failure message.
     */
    private class Outcome : UnzipCallback {
        val heard = mutableListOf<String>()
        override fun onSuccess() { heard += "ok" }
        override fun onFailure(message: String?) { heard += "fail $message" }
    }

    /** Queues the tasks under their shared key, as a second caller of the same package would. */
    private fun queue(vararg tasks: UnzipTask) = synchronized(UnzipTaskQueue.lock()) {
        // tasks[0] supplies the key, so at least one task is needed; the list replaces anything
        // already stored under that key.
        UnzipTaskQueue.tasks()[tasks[0].toString()] = tasks.toMutableList()
    }

    @Test
    fun everyWaitingTaskHearsTheOneExtraction() {
        val archive = zip("app-config.json" to "{}", "pages/index.js" to "page()", "service.js" to "svc()")
        val dst = tmp.newFolder("out")
        val first = Outcome()
        val second = Outcome()
        // Only this task carries the entry map, and it is the one that runs; the second task only
        // waits under the same key.
        val task = UnzipTask(archive.path, dst.path, entryMap = mapOf("service.js" to "main.js"), callback = first)
        queue(task, UnzipTask(archive.path, dst.path, callback = second))

        assertTrue(task.unzip(true))
        assertEquals(listOf("ok"), first.heard)
        assertEquals(listOf("ok"), second.heard)
        // The key is removed once the waiting callbacks have been told.
        assertTrue(UnzipTaskQueue.tasks().isEmpty())
        assertEquals("page()", File(dst, "pages/index.js").readText())
        // The mapped entry is written once, under its new name.
        assertEquals("svc()", File(dst, "main.js").readText())
        assertFalse(File(dst, "service.js").exists())
    }

    @Test
    fun missingArchiveAndEscapingEntryFail() {
        val dst = tmp.newFolder("out")
        val outcome = Outcome()
        val missing = UnzipTask(File(tmp.root, "none.zip").path, dst.path, callback = outcome)
        queue(missing)
        // Both failures report to the same Outcome, and the asserts below read its messages in
        // order.
        assertFalse(missing.unzip(true))

        val escaping = UnzipTask(zip("../evil.txt" to "x").path, dst.path, callback = outcome)
        queue(escaping)
        assertFalse(escaping.unzip(true))
        // A followed "../" name would have written evil.txt into tmp.root; its absence shows that
        // nothing landed outside dst.
        assertFalse(File(tmp.root, "evil.txt").exists())
        assertEquals("fail unzip file does not exist", outcome.heard[0])
        assertEquals(2, outcome.heard.size)
        // Only the "fail " prefix of the second message is fixed, not its text.
        assertTrue(outcome.heard[1].startsWith("fail "))
    }
}
