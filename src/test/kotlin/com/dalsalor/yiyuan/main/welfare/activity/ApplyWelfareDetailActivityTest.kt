package com.dalsalor.yiyuan.main.welfare.activity

import android.content.Intent
import backend.BackendRule
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.databinding.ItemWelfareRecordSelectPrizeContentBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareRecordSelectPrizeTitleBinding
import com.norteria.yiyuan.R
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A rebate record's points buy prizes by count: a choice within them is submitted and the record keeps the rest. */
@RunWith(RobolectricTestRunner::class)
class ApplyWelfareDetailActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun prizesChosenWithinTheRebatePointsAreSpentAndTheRestIsShown() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ApplyWelfareDetailActivity::class.java).putExtra(ApplyWelfareDetailActivity.ID, 9)
        val detail = Robolectric.buildActivity(ApplyWelfareDetailActivity::class.java, intent).setup().get()
        val rv = detail.binding.rvPrize
        waitFor { rv.childCount == 3 }
        // the tier reached, the review passed to the maker, the code given
        waitFor { texts(detail.binding.root).containsAll(listOf("您已达到所有档位", "平台审核", "厂商发放", "XHYZ-98-7261", "¥98档 首充礼包")) }
        val title = { ItemWelfareRecordSelectPrizeTitleBinding.bind(rv.getChildAt(0)) }
        val prize = { i: Int -> ItemWelfareRecordSelectPrizeContentBinding.bind(rv.getChildAt(i)) }
        assertFalse(detail.binding.btnSubmit.isEnabled)
        // 金币礼包 (30 points, at most 2) twice and 钻石礼包 (50) once: 110 of 100 points, not submittable
        for ((i, n) in listOf(1 to "1", 1 to "2", 2 to "1")) {
            prize(i).ivAddSelect.performClick()
            waitFor { prize(i).tvSelectNum.text == n }
        }
        assertFalse(prize(1).ivAddSelect.isEnabled)
        waitFor { title().tvRebatePointSelected.text.endsWith("110") && !detail.binding.btnSubmit.isEnabled }
        prize(2).ivReduceSelect.performClick()
        waitFor { title().tvRebatePointSelected.text.endsWith("60") && detail.binding.btnSubmit.isEnabled }
        // points left over: the choice is confirmed first, then the reloaded record has 40 points
        detail.binding.btnSubmit.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.common_dialog_positive).performClick()
        waitFor { title().tvRebatePointTotal.text.endsWith("：40") && prize(1).tvSelectNum.text == "0" }
    }
}
