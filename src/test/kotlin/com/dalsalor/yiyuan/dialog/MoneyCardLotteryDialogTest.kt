/*
 * Signs in and opens MoneyCardMainActivity, then clicks the header repeatedly until a
 * MoneyCardLotteryDialog is the latest dialog. It checks the price on the button, the visible
 * pay-type row, the backend's winner messages with masked phones, and that the first card in the
 * strip has a picture and no cover. Clicking start closes the dialog, and the activity then gets a
 * WeChat pay order id with the ORD prefix while the header stays visible.
 */
package com.dalsalor.yiyuan.dialog

import android.view.View
import android.widget.Button
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity
import com.norteria.yiyuan.R
import com.sunfusheng.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The money card's limited-activity lottery: the screen's header opens it; unbought, its button buys the activity's card. */
@RunWith(RobolectricTestRunner::class)
class MoneyCardLotteryDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theHeaderOpensTheLotteryAndItsButtonOrdersTheActivitysCard() {
        signIn()
        val activity = Robolectric.buildActivity(MoneyCardMainActivity::class.java).setup().get()
        // This header view is the one whose click opens the lottery.
        val header = activity.findViewById<View>(R.id.relative_layout)
        // the header opens the lottery once the activity has loaded (the header may show before)
        waitFor { header.visibility == View.VISIBLE && header.performClick() && ShadowDialog.getLatestDialog() is MoneyCardLotteryDialog }

        // The cast fails if some other dialog was shown after the header click.
        val dialog = ShadowDialog.getLatestDialog() as MoneyCardLotteryDialog
        val start = dialog.findViewById<Button>(R.id.money_card_start_lottery_bt)
        // The whole string is compared, currency sign and label included, so any formatting change
        // breaks this check.
        assertEquals("¥9.9立即抽奖", start.text.toString())
        // The pay-type row is visible because the user has not yet bought the activity's card.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.money_card_pay_type).visibility)
        // The marquee's messages must match this list exactly and in order, with each phone masked
        // to 138****XXXX.
        assertEquals(listOf("用户138****0001抽中了年卡", "用户138****0002抽中了季卡"), dialog.findViewById<MarqueeView>(R.id.broadcast_money_card_lottery).messages)
        // the strip of card kinds, each a card's picture (MoneyCardTypeHolder) uncovered
        val strip = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.monthly_discount_card)
        // The RecyclerView has no children until it lays out, so the checks below wait for the
        // first item.
        waitFor { strip.childCount > 0 }
        assertTrue(strip.getChildAt(0).findViewById<android.widget.ImageView>(R.id.type_image).drawable != null)
        // A cover that is GONE means the first card is shown uncovered.
        assertEquals(View.GONE, strip.getChildAt(0).findViewById<View>(R.id.cover_view).visibility)

        start.performClick()
        // The start click closes the dialog at once, before any order exists.
        assertFalse(dialog.isShowing)
        // The order id stays empty until the backend's order answer reaches the activity.
        waitFor { activity.wxPayOrderId.isNotEmpty() }
        // The ORD prefix shows that the id came from the backend's order answer.
        assertTrue(activity.wxPayOrderId.startsWith("ORD"))
        // Placing the order does not hide the lottery header.
        assertEquals(View.VISIBLE, header.visibility)
    }
}
