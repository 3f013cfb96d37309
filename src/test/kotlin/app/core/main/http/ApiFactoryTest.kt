/*
 * Starts a MockWebServer and points ApiFactory's base-URL system property at it before each test,
 * clearing the property afterwards so later tests see no override. Replies are queued in the order
 * the calls are made, and each takeRequest returns the next recorded request, so the assertions
 * pair a reply with its call by position. One test covers the report service, read with
 * blockingFirst, and the other covers the community service, called inside runBlocking.
 */
package app.core.main.http

import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The two services ApiFactory builds, against a local server named by the base-URL setting. */
class ApiFactoryTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The base ends in /appapi/, so relative paths such as appdevice/init resolve beneath it.
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, server.url("/appapi/").toString())
    }

    @After
    fun tearDown() {
        // Cleared before shutdown so that no later test picks up a dead server address.
        System.clearProperty(ApiFactory.BASE_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun httpServerParsesDeviceInitAndSendsWelfareHostToTheSetting() {
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"ok","data":{"guestid":"g-42"}}"""))
        // Queued second, so it answers the second call, applyDetail.
        server.enqueue(MockResponse().setBody("""{"code":3,"message":"closed"}"""))
        val service = ApiFactory.createReportService()

        // blockingFirst waits for the first reply the call emits.
        val init = service.appDeviceInit("{}".toRequestBody()).blockingFirst()
        assertTrue(init.isSuccess)
        assertEquals("g-42", init.data?.guestid)
        val initRequest = server.takeRequest()
        assertEquals("POST", initRequest.method)
        assertEquals("/appapi/appdevice/init", initRequest.path)

        // the welfare endpoint names its own host; the setting sends it here too
        val detail = service.applyDetail(mapOf("id" to 7)).blockingFirst()
        // Code 3 makes isSuccess false, while the message is still parsed from the body.
        assertFalse(detail.isSuccess)
        assertEquals("closed", detail.message)
        // The path starts with /api/ rather than /appapi/, and the map becomes the query string.
        assertEquals("/api/activity/applyDetail?id=7", server.takeRequest().path)
    }

    @Test
    fun httpServerKtGivesAPageOnlyWhenTheReplyHasOne() = runBlocking {
        // Queued first, so it answers the call that carries cartId.
        server.enqueue(MockResponse().setBody(
            """{"code":0,"dataPage":{"pageNo":2,"totalPages":3,"result":[{"gameName":"Alpha","gameId":"11"}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"empty"}"""))
        val service = ApiFactory.createCommunityService()

        val page = service.getDiscoverGameList(mapOf("cartId" to 5))
        // A reply with a dataPage object makes hasDataPageInit true.
        assertTrue(page.hasDataPageInit())
        assertEquals(2, page.dataPage.pageNo)
        assertEquals(3, page.dataPage.totalPages)
        assertEquals("Alpha", page.dataPage.result[0].gameName)
        assertEquals("/appapi/discover/gameList?cartId=5", server.takeRequest().path)

        // The second reply has no dataPage, so the flag is false rather than the parse failing.
        assertFalse(service.getDiscoverGameList(emptyMap()).hasDataPageInit())
    }
}
