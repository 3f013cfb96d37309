/*
 * Checks that FloatTipBannerAdapter pages without end over its two colour resources. The image at
 * each position cycles through the list, so 7 gives white and 1000 gives black.
 */
package com.dalsalor.yiyuan.main.download.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FloatTipBannerAdapterTest {

    @Test
    fun bannerIsEndlessAndAlternatesTheTwoImages() {
        val adapter = FloatTipBannerAdapter(listOf(android.R.color.black, android.R.color.white))
        // A count of Int.MAX_VALUE lets the banner scroll on far past the two images it holds.
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val shown = listOf(0, 1, 2, 7, 1000).map { position ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            ((holder.itemView as ImageView).drawable as ColorDrawable).color
        }
        assertEquals(listOf(Color.BLACK, Color.WHITE, Color.BLACK, Color.WHITE, Color.BLACK), shown)
    }
}
