package com.dalsalor.yiyuan.main.welfare.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.idleUntil
import backend.texts
import backend.waitForFrames
import backend.waitFor
import com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A game's welfare list row opens its detail, which shows the backend's welfare in its rows and applies through the rebate form. */
@RunWith(RobolectricTestRunner::class)
class WelfareDetailActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aRowOpensTheDetailAndItsApplyForm() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WelfareListActivity::class.java)
            .putExtra(WelfareListActivity.GAME_ID, 1001).putExtra(WelfareListActivity.GAME_NAME, "星海远征")
        val list = Robolectric.buildActivity(WelfareListActivity::class.java, intent).setup().get()
        idleUntil { list.data.isNotEmpty() }
        val rows = list.binding.recyclerView
        // the first activity's row, made and bound by the list's adapter as the list shows it
        @Suppress("UNCHECKED_CAST") val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(rows, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        row.itemView.performClick()

        val detail = Robolectric.buildActivity(WelfareDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // the view model's rows: the game, the period, the award tiers (a choice of prizes at the second), pictures, how it is given
        val content = detail.binding.rvContent
        waitForFrames { texts(content).containsAll(listOf("星海远征 首充返利", "2026-12-01 - 2026-12-31", "¥500", "充值额15%返利", "以下奖品3选1")) }
        content.draw(android.graphics.Canvas()) // with its cards' tops (WelfareDetailDecoration)
        content.scrollToPosition(content.adapter!!.itemCount - 1)
        waitForFrames { texts(content).containsAll(listOf("发放方式", "游戏内邮件发放")) }
        detail.binding.tvApply.performClick()
        val form = shadowOf(detail).nextStartedActivity
        assertEquals(WelfareApplyActivity::class.java.name, form.component!!.className)
        assertEquals(501, form.getIntExtra(WelfareApplyActivity.KEY_WELFARE_ID, 0))
    }
}
