/*
 * Sends two identical JSON POSTs through an OkHttpClient that carries GzipRequestInterceptor, one
 * with a Content-Encoding gzip header and one without, and reads both from a MockWebServer in send
 * order. Only the marked body arrives compressed, which the test undoes with Okio's GzipSource;
 * the unmarked one arrives as plain text.
 */
package app.net

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.GzipSource
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class GzipRequestInterceptorTest {

    @Test
    fun onlyBodiesMarkedGzipAreCompressed() {
        val server = MockWebServer()
        // One empty reply for each of the two calls, queued before the server starts.
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        server.start()
        try {
            val client = OkHttpClient.Builder().addInterceptor(GzipRequestInterceptor()).build()
            val json = "{\"appId\":\"app1\"}"
            client.newCall(Request.Builder().url(server.url("/api/v2/mop/report"))
                .header("Content-Encoding", "gzip")
                .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
            client.newCall(Request.Builder().url(server.url("/api/v2/mop/report"))
                .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()

            val zipped = server.takeRequest()
            // The compressed request keeps the JSON content type, with the charset OkHttp adds for
            // a String body.
            assertEquals("application/json; charset=utf-8", zipped.getHeader("Content-Type"))
            // GzipSource inflates the recorded body back to the original JSON.
            assertEquals(json, GzipSource(zipped.body).buffer().readUtf8())
            // The second request, sent without the header, is read as it came.
            assertEquals(json, server.takeRequest().body.readUtf8())
        } finally {
            // Runs even when an assertion fails, so the server port is released.
            server.shutdown()
        }
    }
}
