/*
 * TbsManager is checked through both of its entry points. checkInit with TBS disabled calls
 * onDisabled right away. initLocalTbsCore downloads a core from the configured URL: a 404 reports
 * a failed download. The next call is answered with a body and an ETag, so it reports success,
 * writes the core file and keeps the ETag in the cache file. The threads alive before the download
 * are noted so that the install's timer thread, started afterwards, can be found and stopped.
 */
package com.syvonix.lib.applet.tbs

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.utils.getTbsCoreCacheFile
import com.syvonix.lib.applet.utils.getTbsCoreFileDir
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TbsManagerTest {

    @Test
    fun aDisabledCoreStopsAtOnceAndALocalCoreIsDownloadedFromTheConfiguredUrl() {
        val context = RuntimeEnvironment.getApplication()
        val events = LinkedBlockingQueue<String>()
        val callback = object : TbsManager.InitCallback {
            override fun onDisabled() { events.add("disabled") }
            override fun onDownloadFinished(success: Boolean) { events.add("downloaded $success") }
        }
        TbsManager(context).checkInit(finAppConfig = FinAppConfig(isDisableTbs = true), callback = callback)
        // poll without a wait, so onDisabled must already have been called when checkInit
        // returned.
        assertEquals("disabled", events.poll())

        val threads = Thread.getAllStackTraces().keys
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setBody("core").setHeader("Etag", "e1"))
        server.start()
        try {
            val config = FinAppConfig(tbsCoreUrl = server.url("/tbs/").toString())
            TbsManager(context).initLocalTbsCore(config, callback)
            assertEquals("downloaded false", events.poll(5, TimeUnit.SECONDS))
            TbsManager(context).initLocalTbsCore(config, callback)
            assertEquals("downloaded true", events.poll(5, TimeUnit.SECONDS))
            // takeRequest returns the first recorded request, the one answered with 404, and its
            // path ends in _release.tbs.
            assertTrue(server.takeRequest().path!!.endsWith("_release.tbs"))
            // the core is flushed and its ETag kept just after the callback, to ask later whether it changed
            val apk = File(getTbsCoreFileDir(context), "tbs_core_release.apk")
            val cache = getTbsCoreCacheFile(context)
            val done = { apk.readText() == "core" && cache.exists() && cache.readText().contains("\"eTag\":\"e1\"") }
            // Up to 100 waits of 20 ms, about 2 s, for the core file and the cache to be written
            // after the callback.
            repeat(100) { if (!done()) Thread.sleep(20) }
            assertTrue(done())
        } finally {
            server.shutdown()
            stopInstallPolling(threads)
        }
    }

    /** The install polls the SDK each second until a core version shows, which no JVM run reaches: its timer would post
     *  to the SDK's handler in later tests, so it is stopped once it runs. */
    @Suppress("DEPRECATION")
    private fun stopInstallPolling(before: Set<Thread>) {
        // Only timer threads missing from the earlier snapshot are chosen, leaving the threads
        // that already existed alone.
        val timers = { Thread.getAllStackTraces().keys.filter { it !in before && it.javaClass.name == "java.util.TimerThread" } }
        // Waits up to 250 × 20 ms = 5 s for such a thread to appear before stopping any.
        repeat(250) { if (timers().isEmpty()) Thread.sleep(20) }
        timers().forEach { it.stop() }
    }
}
