/*
 * Pins SDKKeyInfo's rules. decodeFrom yields null for a filled key, a blank string and null. The
 * fifth constructor argument sets the licence level: 1 and 2 are active, only 2 is level 2, and 3
 * or null is inactive.
 */
package app.sdk.keyinfo

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SDKKeyInfoTest {

    @Test
    fun licenceServiceRefusesEveryKey() {
        assertNull(SDKKeyInfo.decodeFrom("3&com.example.applet&1&0&2&1"))
        assertNull(SDKKeyInfo.decodeFrom(" "))
        assertNull(SDKKeyInfo.decodeFrom(null))
    }

    @Test
    fun licenceLevels() {
        assertTrue(SDKKeyInfo(1, "b", null, null, 1, null).isLicenseConfigActive())
        assertFalse(SDKKeyInfo(1, "b", null, null, 1, null).isLicenseConfigLevel2())
        assertTrue(SDKKeyInfo(1, "b", null, null, 2, null).isLicenseConfigLevel2())
        assertFalse(SDKKeyInfo(1, "b", null, null, 3, null).isLicenseConfigActive())
        assertFalse(SDKKeyInfo(1, "b", null, null, null, null).isLicenseConfigActive())
    }
}
