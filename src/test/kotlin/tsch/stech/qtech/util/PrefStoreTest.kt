/*
 * Covers PrefStore's move of values out of the SharedPreferences file named storeName, and the
 * values its getters return for absent keys. The move is called twice, to show that a second call
 * neither doubles nor loses what the first moved.
 */
package tsch.stech.qtech.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefStoreTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun migratesOldPreferencesOnceAndKeepsThem() {
        context.getSharedPreferences(PrefStore.storeName, Context.MODE_PRIVATE).edit()
            .putString("token", "abc").putInt("launches", 3).commit()

        PrefStore.migrateFromSharedPreferences(context)
        PrefStore.migrateFromSharedPreferences(context)

        assertEquals("abc", PrefStore.getString3("token"))
        assertEquals(3, PrefStore.getIntOrNegative("launches"))
        // The first call empties the old file, so the second call finds nothing left to copy.
        assertTrue(context.getSharedPreferences(PrefStore.storeName, Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun missingKeysGiveTheDocumentedDefaultsAndSetsGrow() {
        assertNull(PrefStore.getString3("absent"))
        assertEquals(-1L, PrefStore.getLong2("absent"))
        assertEquals(-1, PrefStore.getIntOrNegative("absent"))
        assertFalse(PrefStore.getBoolean2("absent"))
        assertTrue(PrefStore.getStringSet2("absent").isEmpty())

        // rpg added twice is kept once, and each add keeps what earlier adds stored.
        PrefStore.addToStringSet("searched", "rpg")
        PrefStore.addToStringSet("searched", "card")
        PrefStore.addToStringSet("searched", "rpg")
        assertEquals(setOf("rpg", "card"), PrefStore.getStringSet2("searched"))
    }
}
