/*
 * Checks the storage API, which keys its data by the appId of the listener's app context. Names
 * ending in Sync answer through the returning invoke as a JSON string. Async names answer only
 * through the callback, and the returning invoke gives null for them. Data written by one instance
 * is read by a new instance with the same appId, but not by one with a different appId. An empty
 * key fails before anything is stored, and a removed key then reads as not found.
 */
package com.syvonix.lib.applet.api.localstorage

import org.robolectric.RuntimeEnvironment
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageSyncApiTest {

    /**
     * Builds a fresh API on the application context for each call; only the appId differs between
     * instances.
     */
    private fun api(id: String) = StorageSyncApi(RuntimeEnvironment.getApplication(), object : ApiListener {
        override val appContext = object : FinAppContext {
            override val appId = id
            override val finAppConfig = FinAppConfig()
            override val finAppInfo = FinAppInfo()
            // Throws on any read, so these storage calls pass only as long as they never touch it.
            override val performanceManager: IAppletPerformanceManager get() = throw UnsupportedOperationException()
        }
    })

    @Test
    fun setThenGetSync() {
        val api = api("a1")
        // The dataType given here, "String", comes back unchanged from getStorageSync.
        val set = JSONObject(api.invoke("setStorageSync", JSONObject("""{"key":"k","data":"v","dataType":"String"}"""))!!)
        assertEquals("setStorageSync:ok", set.getString("errMsg"))
        val got = JSONObject(api.invoke("getStorageSync", JSONObject("""{"key":"k"}"""))!!)
        assertEquals("v", got.getString("data"))
        assertEquals("String", got.getString("dataType"))
        // an async name is not answered by the returning invoke
        assertNull(api.invoke("getStorage", JSONObject("""{"key":"k"}""")))
    }

    @Test
    fun missingKeysAndOtherAppletsFail() {
        // Written under a1 and looked up from a2, so the lookup must fail rather than see a1's
        // data.
        api("a1").invoke("setStorageSync", JSONObject("""{"key":"k","data":"v"}"""))
        var failed: JSONObject? = null
        api("a2").invoke("getStorage", JSONObject("""{"key":"k"}"""), object : ICallback {
            override fun onSuccess(result: JSONObject?) = throw AssertionError("other applet's data seen")
            override fun onFail(result: JSONObject?) { failed = result }
        })
        assertEquals("getStorage:fail data not found", failed!!.getString("errMsg"))
        // With no key, the call fails with a parameter error instead of storing the value.
        val noKey = JSONObject(api("a1").invoke("setStorageSync", JSONObject("""{"data":"v"}"""))!!)
        assertEquals("setStorageSync:fail parameter error: key is empty", noKey.getString("errMsg"))
        // Removal and the later read use new instances, which shows the removal is stored, not
        // cached in one object.
        api("a1").invoke("removeStorageSync", JSONObject("""{"key":"k"}"""))
        val gone = JSONObject(api("a1").invoke("getStorageSync", JSONObject("""{"key":"k"}"""))!!)
        assertEquals("getStorageSync:fail data not found", gone.getString("errMsg"))
    }
}
