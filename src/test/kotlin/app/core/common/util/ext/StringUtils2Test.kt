/*
 * Checks StringUtils2's text helpers on small inputs: validity, trimming and strict integer
 * parsing, URL checks, substring positions, and query parsing with percent-decoding.
 */
package app.core.common.util.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringUtils2Test {

    @Test
    fun textRules() {
        // A server's "null" and white space are not valid values.
        assertFalse(StringUtils2.isValid("null"))
        assertFalse(StringUtils2.isValid("  "))
        assertTrue(StringUtils2.isValid("0"))
        // parseIntSafe trims the spaces before parsing.
        assertEquals(7, StringUtils2.parseIntSafe(" 7 "))
        // The strict parser gives -1 when the text is not a whole number.
        assertEquals(-1, StringUtils2.parseInt("7a"))
        assertTrue(StringUtils2.isInvalidUrl("https://"))
        assertFalse(StringUtils2.isRemoteUrl("/sdcard/a.png"))
        // Both positions are found: the second "#Foo" starts at index 5, after "#Foo ".
        assertEquals(listOf(0, 5), StringUtils2.indicesOf("#Foo #Foo", "#Foo"))
    }

    @Test
    fun parseQueryDecodesValues() {
        val params = StringUtils2.parseQuery("https://h5.example/page?fullscreen=1&title=%E7%A6%8F")
        assertEquals("1", params["fullscreen"])
        // The value is percent-decoded before it is stored in the map.
        assertEquals("福", params["title"])
        assertTrue(StringUtils2.parseQuery("not a url").isEmpty())
        // A query on a mailto address also yields an empty map.
        assertTrue(StringUtils2.parseQuery("mailto:kf@example.com?subject=1").isEmpty())
    }
}
