package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleLayoutTest {

    @Test
    fun tapsGoToTheListenerElseBackClosesTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val title = TitleLayout(activity)
        title.setTitleText("申请记录")
        title.setRightText(0, "回收站")
        assertEquals("申请记录", title.getTitleText())
        assertEquals(View.VISIBLE, title.layoutTitleBinding.tvTitleRight1.visibility)

        val taps = mutableListOf<String>()
        title.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() { taps += "back" }
            override fun onClickRight1() { taps += "right1" }
        })
        title.layoutTitleBinding.titleBackImgV.performClick()
        title.layoutTitleBinding.llTitleRight1.performClick()
        title.layoutTitleBinding.llTitleRight2.performClick()
        assertEquals(listOf("back", "right1"), taps)

        title.setOnTitleListener(null)
        title.layoutTitleBinding.backicon.performClick()
        assertTrue(activity.isFinishing)
    }
}
