/*
 * Opens the sub-account recycling screen from a bare activity through XiaoHaoActivity.launch for a
 * signed-in user, then reads listLayout's rows as text. Tapping the first row should drop the row
 * count from two to one, raise 回收成功 and leave only the 龙骑战歌 row.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sub-account recycling: the stand-in's recyclable sub-accounts are listed; a tap recycles one and the list reloads. */
@RunWith(RobolectricTestRunner::class)
class XiaoHaoActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun listsSubAccountsAndRecyclesTheTappedOne() {
        signIn()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        XiaoHaoActivity.launch(caller)
        val screen = Robolectric.buildActivity(XiaoHaoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = screen.binding.listLayout
        // The row count is waited on before texts is read, so both rows from the backend are in
        // place.
        waitFor { list.childCount == 2 }
        assertEquals(listOf("星海远征  星海旅人1号  +10", "龙骑战歌  星海旅人1号  +10"), texts(list))

        // Row 0 is the 星海远征 row, so it is the one expected to vanish after the reload.
        list.getChildAt(0).performClick()
        waitFor { list.childCount == 1 }
        assertEquals("回收成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("龙骑战歌  星海旅人1号  +10"), texts(list))
    }
}
