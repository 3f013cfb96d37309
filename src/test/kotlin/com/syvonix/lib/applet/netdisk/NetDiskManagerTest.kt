/*
 * Runs uploads against a mock store server from StoreServerRule, with each answer queued before
 * the upload that consumes it. upload() writes a file of the given size, sets the slice size to 4
 * bytes, and waits until either callback fires, returning the path or the error.
 */
package com.syvonix.lib.applet.netdisk

import android.net.Uri
import app.net.StoreServerRule
import backend.idleUntil
import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The net disk upload: a file larger than a slice goes as ordered slices of one origin; a refused slice ends it. */
@RunWith(RobolectricTestRunner::class)
class NetDiskManagerTest {

    @get:Rule val store = StoreServerRule()
    @get:Rule val tmp = TemporaryFolder()

    private fun upload(size: Int): Pair<String?, String?> {
        val file = tmp.newFile().apply { writeBytes(ByteArray(size) { it.toByte() }) }
        var ok: String? = null
        var err: String? = null
        // With a slice size of 4, a 10-byte file needs ceil(10 / 4) = 3 slices of 4, 4 and 2
        // bytes.
        val config = FinStoreConfig(apiServer = "s1.example").apply { netDiskUploadSliceSize = 4 }
        NetDiskManager.instance.uploadFile(config, file, { ok = it.path }, { err = it })
        idleUntil(5000) { ok != null || err != null }
        return ok to err
    }

    private fun answer(path: String) = MockResponse().setBody("""{"data":{"originId":"o","path":"$path"},"errcode":"OK","errMsg":""}""")

    @Test
    fun aFileGoesAsOrderedSlicesOfOneOriginAndARefusedSliceEndsIt() {
        repeat(3) { store.server.enqueue(answer("disk/$it")) }
        // The path returned is the one in the last slice's answer.
        assertEquals("disk/2" to null, upload(10))
        val asked = List(3) { Uri.parse(store.server.takeRequest().path) }
        // Slice indexes start at 1, and every request carries the total slice count.
        assertEquals(listOf("1", "2", "3"), asked.map { it.getQueryParameter("index") })
        assertEquals(listOf("3", "3", "3"), asked.map { it.getQueryParameter("sliceCount") })
        assertEquals(1, asked.map { it.getQueryParameter("originId") }.toSet().size)

        store.server.enqueue(answer("x"))
        // The first slice is accepted and the second refused, so the error comes from the
        // refusal's errMsg.
        store.server.enqueue(MockResponse().setBody("""{"errcode":"FS500","errMsg":"disk full"}"""))
        assertEquals(null to "disk full", upload(10))
        // Three requests come from the first upload and two from the second, so no slice is sent
        // after the refusal.
        assertEquals(5, store.server.requestCount)
    }
}
