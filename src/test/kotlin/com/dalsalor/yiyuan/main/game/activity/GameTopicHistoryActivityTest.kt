/*
 * Builds GameTopicHistoryActivity straight from an intent carrying SUBJECT_ID 301. It idles until
 * the paging adapter has rows, then compares the titles in the adapter's snapshot, the items
 * loaded so far, with the backend rule's two past topics in order.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Intent
import backend.BackendRule
import backend.idleUntil
import com.dalsalor.yiyuan.main.game.adapter.GameTopicHistoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A topic's history lists its past topics from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameTopicHistoryActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun pastTopicsAreListed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameTopicHistoryActivity::class.java)
            .putExtra(GameTopicHistoryActivity.SUBJECT_ID, "301")
        val activity = Robolectric.buildActivity(GameTopicHistoryActivity::class.java, intent).setup().get()
        val adapter = activity.binding.rvTopicHistory.adapter as GameTopicHistoryAdapter
        // The load ends asynchronously, so itemCount stays 0 until the first page arrives and the
        // test polls rather than asserting at once.
        idleUntil { adapter.itemCount > 0 }
        assertEquals(listOf("冬季新游合集", "秋季热门回顾"), adapter.snapshot().items.map { it.title })
    }
}
