/*
 * Compares sign and signWithConfig with digest().uppercase() of the expected joined string;
 * parameters that already hold a secret= pair get no second one.
 */
package app.net

import app.util.digest
import org.junit.Assert.assertEquals
import org.junit.Test

class SignKtTest {

    @Test
    fun signAppendsTheSecretOnceAndUppercases() {
        assertEquals("a=1&b=2&secret=s".digest().uppercase(), sign("s", "MD5", "a=1", "b=2"))
        assertEquals("a=1&secret=t".digest().uppercase(), sign("s", "MD5", "a=1", "secret=t"))
        assertEquals("a=1&b=2&secret=s".digest().uppercase(),
            signWithConfig("""{"sdkSecret":"s","cryptType":"MD5"}""", "a=1", "b=2"))
    }
}
