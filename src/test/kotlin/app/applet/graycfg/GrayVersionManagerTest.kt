/*
 * Checks the order of the gray-release conditions GrayVersionManager returns for an applet. The
 * device entries added by addDeviceInfo come first, and whatever the applet handler returns for
 * that appId is appended at the end. FinAppClient and the manager's params are shared statics, so
 * tearDown resets them after each test.
 */
package app.applet.graycfg

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GrayVersionManagerTest {

    @After
    fun tearDown() {
        FinAppClient.application = null
        FinAppClient.appletHandler = object : IAppletHandler {}
        GrayVersionManager.params.clear()
    }

    @Test
    fun appSideConditionsComeFirstThenTheHosts() {
        FinAppClient.application = RuntimeEnvironment.getApplication()
        FinAppClient.appletHandler = object : IAppletHandler {
            // Only a1 gets the extra channel entry; any other id yields null.
            override fun getGrayAppletVersionConfigs(appId: String) =
                if (appId == "a1") listOf(GrayAppletVersionConfig("channel", "beta")) else null
        }
        // Must run before the lookups so that the device keys are already in params.
        GrayVersionManager.addDeviceInfo()

        val configs = GrayVersionManager.getGrayVersionConfigs("a1")
        val keys = configs.map { it.key }
        assertEquals(listOf("phoneModels", "aSysVer", "aRunTimeVer"), keys.take(3))
        assertEquals(GrayAppletVersionConfig("channel", "beta"), configs.last())
        // For "other" the handler returns null, so the list is one entry shorter: the device
        // entries without the channel entry.
        assertEquals(keys.size - 1, GrayVersionManager.getGrayVersionConfigs("other").size)
    }
}
