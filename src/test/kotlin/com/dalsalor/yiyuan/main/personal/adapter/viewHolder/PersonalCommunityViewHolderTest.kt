/*
 * Unit-tests PersonalCommunityViewHolder on a row binding inflated from the application context
 * with no parent. One collected post runs through the holder's three steps: splitPicList turns the
 * comma-separated pictures into a list, buildPublishResult packs the post and that list into the
 * result the post layout reads, and bindData fills the row, hiding the bottom divider when its
 * flag is true.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import com.dalsalor.yiyuan.bean.personal.PersonalCommCollectBean
import com.dalsalor.yiyuan.databinding.ItemPersonalCommunityCollectLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersonalCommunityViewHolderTest {

    private val holder = PersonalCommunityViewHolder(
        ItemPersonalCommunityCollectLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
    )

    @Test
    fun collectedPostRowFillsThePostLayoutAndDivider() {
        val post = PersonalCommCollectBean(
            title = "Raid night", articleId = "77", communityId = "5", circleId = "9", circleTid = "t9",
            content = "see you there", picList = "a.jpg,,b.jpg"
        )
        // the split keeps empty middle entries; no pictures gives an empty list
        assertEquals(listOf("a.jpg", "", "b.jpg"), holder.splitPicList(post))
        // An empty picList yields an empty list, not the one-empty-string list a plain split would
        // give.
        assertEquals(emptyList<String>(), holder.splitPicList(post.copy(picList = "")))

        // the positional fill lands each value where the post layout reads it
        val result = holder.buildPublishResult(post, holder.splitPicList(post))
        assertEquals("see you there", result.showComment)
        assertEquals(listOf("a.jpg", "", "b.jpg"), result.picLists)
        assertEquals("9" to "t9", result.circleId to result.circleTid)
        assertEquals(1, result.isCollect)

        // bindData is called twice on the same holder, so the divider must be set on both branches
        // rather than only hidden.
        holder.bindData(post, true)
        assertEquals("Raid night", holder.binding.includeCollectCommunity.titleText.text.toString())
        assertEquals(View.GONE, holder.binding.bottomDivider.visibility)
        holder.bindData(post, false)
        assertEquals(View.VISIBLE, holder.binding.bottomDivider.visibility)
    }
}
