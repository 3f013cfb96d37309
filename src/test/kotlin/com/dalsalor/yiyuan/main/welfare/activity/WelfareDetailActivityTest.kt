package com.dalsalor.yiyuan.main.welfare.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.idleUntil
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

/** A game's welfare list row opens its detail, which shows the backend's welfare and applies through the rebate form. */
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
        waitFor { detail.binding.tvTitle.text.toString() == "星海远征 首充返利" }
        assertEquals("星海远征", detail.binding.tvGame.text.toString())
        detail.binding.tvApply.performClick()
        val form = shadowOf(detail).nextStartedActivity
        assertEquals(WelfareApplyActivity::class.java.name, form.component!!.className)
        assertEquals(501, form.getIntExtra(WelfareApplyActivity.KEY_WELFARE_ID, 0))
    }
}
