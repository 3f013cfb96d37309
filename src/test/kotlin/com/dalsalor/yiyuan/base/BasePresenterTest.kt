/*
 * Checks how BasePresenter builds request parameters: caller values mixed with common ones, and a
 * token read from the stored login JSON under AppState.loginKey. It also checks how a multipart
 * upload body is assembled. The stored login is written to preferences before each step, so its
 * value at the time of each call decides whether a token appears.
 */
package com.dalsalor.yiyuan.base

import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tsch.stech.qtech.util.PrefStore
import tsch.stech.sq.analytics.AppState
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {

    @Test
    fun paramsCarryCommonValuesAndTheLoginToken() {
        val ctx = RuntimeEnvironment.getApplication()
        // An empty stored login counts as logged out.
        PrefStore.putStringWithContext(ctx, AppState.loginKey, "")
        // platformId is a common parameter too, so passing 9 shows the caller's value overriding
        // it.
        val loggedOut = BasePresenter.buildParams(mapOf("gameId" to 7, "skip" to null, "platformId" to 9))
        // The caller's value wins on a clash; nulls are left out; no token while logged out.
        assertEquals(7, loggedOut["gameId"])
        assertEquals(9, loggedOut["platformId"])
        assertFalse(loggedOut.containsKey("skip"))
        assertFalse(loggedOut.containsKey("token"))

        // The stored login is JSON, and its token field becomes the token parameter.
        PrefStore.putStringWithContext(ctx, AppState.loginKey, """{"token":"t-1"}""")
        // Writes the request body into an okio Buffer and reads it back as UTF-8 so its JSON can
        // be inspected.
        val body = Buffer().also { BasePresenter.setPostParams(mapOf("a" to "b")).writeTo(it) }.readUtf8()
        val json = JSONObject(body)
        assertEquals("t-1", json.getString("token"))
        assertEquals("b", json.getString("a"))
        // The caller did not pass platformId this time, so the common value from AppState fills
        // it.
        assertEquals(AppState.platformId, json.getInt("platformId"))

        // A broken stored login counts as logged out.
        PrefStore.putStringWithContext(ctx, AppState.loginKey, "{broken")
        assertEquals("", BasePresenter.loginToken())
    }

    @Test
    fun uploadSendsOnlyFilesThatExist() {
        val file = File.createTempFile("img", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Of the three paths only the temp file exists, so the missing path and the null entry
        // must both be skipped.
        val body = BasePresenter.buildUploadParams(listOf(file.path, "/no/such/file", null), 3, "chat")
        // Reads each part's first header value, where the test looks for the form field name.
        val names = body.parts.map { it.headers!!.value(0) }
        assertEquals(1, names.count { it.contains("name=\"file\"") })
        assertEquals(1, names.count { it.contains("name=\"scene\"") })
    }
}
