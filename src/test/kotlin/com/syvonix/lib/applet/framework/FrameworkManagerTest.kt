/*
 * Checks how FrameworkManager reuses framework archives on disk, and how it handles frameworks
 * fetched through a local-interface handler. Handler is named by class in FinAppConfig. Its
 * getFrameworkInfo answers with whatever the companion's answer holds, and its download always
 * fails with code 1, so tests set answer before each fetch. needsDownload and fetch wrap the
 * manager's callbacks in a latch that waits at most five seconds. needsDownload returns a Boolean;
 * fetch returns the version, or the failure code as text.
 */
package com.syvonix.lib.applet.framework

import android.content.Context
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.kit.local.ILocalInterfaceAppletHandler
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import com.syvonix.lib.applet.util.StorageUtil
import com.syvonix.lib.applet.util.getMd5
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FrameworkManagerTest {

    /**
     * The manager is given this class by name as a string.
     */
    class Handler : ILocalInterfaceAppletHandler {
        override fun getFrameworkInfo(context: Context, request: IFinAppletRequest, callback: FinCallback<FetchFrameworkInfo>) =
            callback.onSuccess(answer)

        override fun downloadFramework(context: Context, request: IFinAppletRequest, frameworkInfo: FetchFrameworkInfo,
                                       zipFile: File, callback: FinCallback<String>) = callback.onError(1, "not here")
    }

    companion object {
        /**
         * Every Handler reads this at call time. A value set in one test stays in place for any
         * test that runs after it.
         */
        var answer = FetchFrameworkInfo()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val store = FinStoreConfig(storeName = "s1")
    /**
     * A getter, so the folder path for store s1 is looked up again on each use.
     */
    private val archives get() = File(StorageUtil.getFrameworkArchivesPath(app, "s1"))

    private fun manager(handlerClass: String? = Handler::class.java.name) =
        FrameworkManager(app, FinAppConfig(localInterfaceAppletHandlerClass = handlerClass), store)

    /**
     * If the callback never comes within five seconds, the result stays false.
     */
    private fun needsDownload(version: String, md5: String): Boolean {
        val latch = CountDownLatch(1)
        var result = false
        manager().checkFrameworkUpdate(version, md5) { result = it; latch.countDown() }
        latch.await(5, TimeUnit.SECONDS)
        return result
    }

    /** The outcome of asking a local-interface applet's framework: its version, or the failure code. */
    private fun fetch(handlerClass: String? = Handler::class.java.name): String {
        val latch = CountDownLatch(1)
        var result = ""
        manager(handlerClass).getFrameworkInfo(FinApplet().apply { id = "a1"; requestType = "local" }, true,
            { result = it.version; latch.countDown() }, { _, code -> result = code.toString(); latch.countDown() })
        latch.await(5, TimeUnit.SECONDS)
        return result
    }

    @Test
    fun archiveOfTheVersionIsReusedUnlessItsMd5Differs() {
        // The archive name carries an optional numeric suffix: -1 yields "-0" and null yields no
        // suffix at all.
        assertEquals("framework-2.3.1-0.zip", manager().frameworkArchiveName("2.3.1", -1))
        assertEquals("framework-2.3.1.zip", manager().frameworkArchiveName("2.3.1", null))
        // The folder is emptied first, so the first check finds no archive for 2.3.1.
        archives.listFiles()?.forEach { it.delete() }
        assertEquals(true, needsDownload("2.3.1", ""))
        // A suffixed archive counts for its version. The 2.3.10 archive must not be mistaken for
        // 2.3.1's despite the shared prefix.
        val zip = File(archives, "framework-2.3.1-4.zip").apply { writeText("zip") }
        File(archives, "framework-2.3.10.zip").writeText("other")
        assertEquals(false, needsDownload("2.3.1", ""))
        // An empty md5 or the archive's own md5 both mean the archive is reused. The differing md5
        // "0000" forces a download, and so does 2.4.0, which has no archive.
        assertEquals(false, needsDownload("2.3.1", zip.getMd5()))
        assertEquals(true, needsDownload("2.3.1", "0000"))
        assertEquals(true, needsDownload("2.4.0", ""))
    }

    @Test
    fun localInterfaceFrameworkInfoIsCheckedBeforeUse() {
        // With no handler class configured, the fetch fails with 13021.
        assertEquals("13021", fetch(handlerClass = null))
        answer = FetchFrameworkInfo("", "http://127.0.0.1:9/fw.zip", "")
        // An empty version fails with 12016; with a version but an empty download url, the next
        // fetch fails with 12015.
        assertEquals("12016", fetch())
        answer = FetchFrameworkInfo("1.0.0", "", "")
        assertEquals("12015", fetch())
        // The version's archive is there and unzipped: it is used without a download.
        File(archives, "framework-1.0.0.zip").writeText("zip")
        // The unzipped framework folder holds a service.js, which together with the archive lets
        // version 1.0.0 be used as it is.
        File(StorageUtil.getFrameworkFile(app, "s1", "1.0.0"), "service.js").apply { parentFile!!.mkdirs() }.writeText("")
        answer = FetchFrameworkInfo("1.0.0", "http://127.0.0.1:9/fw.zip", "")
        assertEquals("1.0.0", fetch())
        // A version with no archive goes to the download, which the handler cannot give.
        answer = FetchFrameworkInfo("1.1.0", "http://127.0.0.1:9/fw.zip", "")
        // The handler's own download error code, 1, is passed on unchanged as the failure.
        assertEquals("1", fetch())
    }

    @Test
    fun aLocalDownloadTheHandlerCannotGiveFailsOnce() {
        answer = FetchFrameworkInfo("1.2.0", "http://127.0.0.1:9/fw.zip", "")
        val failures = CopyOnWriteArrayList<Int>()
        // Failures are collected over time rather than latched, so the check can catch more than
        // one call.
        manager().getFrameworkInfo(FinApplet().apply { id = "a2"; requestType = "local" }, true,
            {}, { _, code -> failures += code })
        val end = System.currentTimeMillis() + 5000
        while (failures.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        // After the first failure arrives, an extra wait gives any second failure time to appear
        // before asserting there is only one.
        Thread.sleep(300)
        assertEquals(listOf(1), failures)
    }
}
