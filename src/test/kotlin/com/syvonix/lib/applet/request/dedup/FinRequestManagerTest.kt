/*
 * FinRequestManager runs only the first of several requests that share a key and makes the rest
 * wait. On success, every waiter hears the same result and the key is freed for a new run. On
 * failure, only the failing request hears the error, and the next waiter is handed back to be run
 * while the key stays taken.
 */
package com.syvonix.lib.applet.request.dedup

import app.net.request.FinRequest
import com.syvonix.lib.applet.interfaces.FinCallback
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FinRequestManagerTest {

    private val log = mutableListOf<String>()

    /**
     * Each request logs its own name with its outcome, and all of them share one key unless told
     * otherwise.
     */
    private fun request(name: String, key: String = "framework-1.0") =
        FinRequest(key, Request.Builder().url("http://127.0.0.1/$name").build(), object : FinCallback<String> {
            override fun onSuccess(result: String?) { log.add("$name ok $result") }
            override fun onError(code: Int, error: String?) { log.add("$name error $code") }
            override fun onProgress(status: Int, info: String?) {}
        })

    @Test
    fun sameKeyRunsOnceAndEveryCallerHearsTheResult() {
        val manager = FinRequestManager<String>()
        val first = request("a")
        manager.requestWithoutDuplicate(first) { log.add("run a") }
        manager.requestWithoutDuplicate(request("b")) { log.add("run b") }
        manager.requestWithoutDuplicate(request("c", key = "other")) { log.add("run c") }
        // b shares a's key, so its run block is skipped; c has a key of its own and runs at once.
        assertEquals(listOf("run a", "run c"), log)

        manager.onRequestWithoutDuplicateSuccess(first, "zip")
        assertEquals(listOf("run a", "run c", "a ok zip", "b ok zip"), log)
        // the key is free again
        manager.requestWithoutDuplicate(request("d")) { log.add("run d") }
        assertEquals("run d", log.last())
    }

    @Test
    fun aFailureHandsTheNextWaiterOn() {
        val manager = FinRequestManager<String>()
        val first = request("a")
        val second = request("b")
        manager.requestWithoutDuplicate(first) {}
        manager.requestWithoutDuplicate(second) {}
        var retried: FinRequest<String>? = null
        // Only a hears error 12020; b is passed to the lambda to be run next.
        manager.onRequestWithoutDuplicateFailure(12020, "md5", first) { retried = it }
        assertEquals(listOf("a error 12020"), log)
        assertEquals(second, retried)
        // still pending: a new caller waits behind b
        manager.requestWithoutDuplicate(request("e")) { log.add("run e") }
        manager.onRequestWithoutDuplicateSuccess(second, "zip")
        // Success on b answers both b and e, which joined the still-pending key after the failure.
        assertEquals(listOf("a error 12020", "b ok zip", "e ok zip"), log)
    }
}
