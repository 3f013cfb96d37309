/*
 * ReportConfigRepository is exercised with a fake FinStore whose only config is the api server. A
 * load asks for the cached config and waits on the main looper for the callback. The server's
 * values are converted into the cache's units, and a server's result is reused without a new
 * request while it is fresh. An error or a success without a body yields the defaults, still with
 * a cache time set.
 */
package com.syvonix.lib.applet.report

import android.os.Looper
import app.net.StoreServerRule
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.applet.lib.core.store.main.FinStore

@RunWith(RobolectricTestRunner::class)
class ReportConfigRepositoryTest {

    @get:Rule val store = StoreServerRule()
    private val server get() = store.server

    /**
     * A new repository is made on every call, so a reused result must come from storage that
     * outlives the instance. The load polls for up to 5 s because the callback can come from
     * another thread.
     */
    private fun load(apiServer: String): ReportConfigCache {
        val repo = ReportConfigRepository(RuntimeEnvironment.getApplication(), object : FinStore {
            override fun getConfig() = FinStoreConfig(apiServer = apiServer)
        })
        var got: ReportConfigCache? = null
        repo.checkReportConfigCache(object : ReportConfigRepository.ReportConfigCallback {
            override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                got = reportConfigCache
            }
        })
        val end = System.currentTimeMillis() + 5000
        while (got == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return got!!
    }

    /**
     * Lists the five rule fields in a fixed order so one equality check compares them all.
     */
    private fun ReportConfigCache.rules() = listOf(reportable, reportCountThreshold, reportInterval, reportMsgSizeThreshold, reportMsgTypes)

    @Test
    fun theStoreConfigIsFetchedOncePerServerAndAFailureKeepsTheDefaults() {
        server.enqueue(MockResponse().setBody("""{"data":{"reportable":true,"reportCountThreshold":5,"reportInterval":60,
            "reportMsgSizeThreshold":2,"reportMsgTypes":["a"]},"errcode":"OK","errMsg":""}"""))
        val first = load("s1.example")
        // seconds become ms, KB become bytes
        assertEquals(listOf(true, 5, 60_000L, 2048, listOf("a")), first.rules())
        assertTrue(server.takeRequest().path!!.endsWith("runtime/data-report/config"))
        // a day has not passed: the cache answers
        assertEquals(first, load("s1.example"))
        assertEquals(1, server.requestCount)

        server.enqueue(MockResponse().setResponseCode(500))
        val failed = load("s2.example")
        // The defaults are 100 events, 43_200_000 ms (12 hours), 10240 bytes (10 KB) and only
        // applet_start, and they are cached with a time as well.
        assertEquals(listOf(true, 100, 43_200_000L, 10240, listOf("applet_start")), failed.rules())
        assertTrue(failed.cacheTime > 0)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun aSuccessWithoutABodyAnswersWithTheDefaults() {
        server.enqueue(MockResponse().setResponseCode(204))
        assertEquals(listOf(true, 100, 43_200_000L, 10240, listOf("applet_start")), load("s3.example").rules())
    }
}
