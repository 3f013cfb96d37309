/*
 * Sends two pieces of feedback as a signed-in user through fresh FeedbackDialog instances on one
 * host. The backend's answer decides which panel the dialog shows: the voucher panel after the
 * first send, the result panel after the second. Each check waits for the panel to become visible,
 * because the answer arrives after the submit click.
 */
package com.dalsalor.yiyuan.main.feedback.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "Not interested" on a guess-you-like card: the feedback is sent, a first one earns the voucher panel, a later one the thanks. */
@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {

    /**
     * BackendRule sets up the backend these dialogs send their feedback to.
     */
    @get:Rule val backend = BackendRule()

    private fun send(host: AppCompatActivity, text: String): FeedbackDialog {
        val dialog = FeedbackDialog()
        dialog.show(host.supportFragmentManager, null)
        // Pending transactions are executed so the dialog's view and binding exist before the text
        // is set.
        host.supportFragmentManager.executePendingTransactions()
        dialog.binding.contentEdit.setText(text)
        dialog.binding.submitButton.performClick()
        return dialog
    }

    @Test
    fun aFirstFeedbackEarnsAVoucherAndALaterOneTheThanks() {
        // The feedback is sent as a signed-in user.
        signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = send(host, "不喜欢卡牌")
        waitFor { first.requireView().findViewById<View>(R.id.dialog_feedback_voucher).visibility == View.VISIBLE }
        // The voucher panel shows a value of 5 and echoes the text that was sent.
        assertEquals("5", first.binding.voucherValue.text.toString())
        assertEquals("已收到你的反馈：不喜欢卡牌", first.binding.suggestDesc.text.toString())
        // The first dialog is dismissed before the second is sent, so the second send is judged as
        // a later feedback.
        first.dismiss()
        val second = send(host, "太肝")
        waitFor { second.requireView().findViewById<View>(R.id.dialog_feedback_result).visibility == View.VISIBLE }
        // When the result panel shows, the feedback form dialog_feedback is GONE.
        assertEquals(View.GONE, second.requireView().findViewById<View>(R.id.dialog_feedback).visibility)
        assertEquals("已收到你的反馈：太肝", second.binding.suggestDescResult.text.toString())
    }
}
