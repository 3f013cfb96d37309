/*
 * Uses SplashUpdateDialog directly. Agreeing stores the protocol's version as an int under
 * first_open_private_1 and runs the callback once. Disagreeing finishes the activity and neither
 * runs the callback nor changes the stored value.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tsch.stech.qtech.util.PrefStore

@RunWith(RobolectricTestRunner::class)
class SplashUpdateDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { MMKV.initialize(it) }

    @Test
    fun agreeingToTheNewProtocolStoresItsVersionAndGoesOnRefusingCloses() {
        var goneOn = 0
        // The version string "3" is read back below as the int 3.
        val dialog = SplashUpdateDialog(activity, { goneOn++ }, ProtocolBean("3", 0))
        dialog.show()
        dialog.binding.agreeButton.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, goneOn)
        assertEquals(3, PrefStore.getIntWithContext(activity, "first_open_private_1", -1))

        val refused = SplashUpdateDialog(activity, { goneOn++ }, ProtocolBean("4", 0))
        refused.show()
        refused.binding.disagreeButton.performClick()
        assertTrue(activity.isFinishing)
        // Still 1: the refusal did not call the callback.
        assertEquals(1, goneOn)
        // Still 3 and not 4, because refusing stores nothing.
        assertEquals(3, PrefStore.getIntWithContext(activity, "first_open_private_1", -1))
    }
}
