/*
 * Builds WelfareTitleRectifyDialog on a bare activity with two titles, only the first flagged
 * `isRectify`, and a callback that records what is confirmed. Confirming with the row empty leaves
 * the callback uncalled and shows a toast built from the title's `extraName`, `extraContent` and
 * `activityModelName`. Once the single listed row is filled, confirming passes only title "1",
 * with the typed text as its `rectifyInput`.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_detail.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.BaseDataBean
import com.dalsalor.yiyuan.bean.welfare2.apply_record_detail.WelfareTitleRectifyBean
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A rejected record's titles: only those to rectify are asked for, and confirming needs every one filled in. */
@RunWith(RobolectricTestRunner::class)
class WelfareTitleRectifyDialogTest {

    @Test
    fun onlyTheTitlesToRectifyAreAskedForAndEachMustBeFilled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun title(id: String, rectify: Boolean) = WelfareTitleRectifyBean(welfareContentId = id, extraName = "角色", extraContent = "剑影",
            activityModelName = "新称号", activityModelTitleLimit = 10, isRectify = rectify)
        var confirmed: List<WelfareTitleRectifyBean>? = null
        val dialog = WelfareTitleRectifyDialog(activity, BaseDataBean(activityModelList = listOf(title("1", true), title("2", false)))) { confirmed = it }
        dialog.show()
        // Idling the main looper lets the dialog's RecyclerView lay out its row before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val confirm = dialog.findViewById<View>(R.id.dialog_protocol_confirm)
        confirm.performClick()
        assertNull(confirmed)
        // The message is "请填写" + "角色" + "：" + "剑影" + "的" + "新称号".
        assertEquals("请填写角色：剑影的新称号", ShadowToast.getTextOfLatestToast())

        val rows = dialog.findViewById<RecyclerView>(R.id.rv_title)
        // One row: the title with `isRectify` false is not offered.
        assertEquals(1, rows.adapter!!.itemCount)
        rows.getChildAt(0).findViewById<EditText>(R.id.et_new_title).setText("星辰")
        // Idles again so the typed text is taken in before confirming.
        shadowOf(Looper.getMainLooper()).idle()
        confirm.performClick()
        assertEquals(listOf("1" to "星辰"), confirmed!!.map { it.welfareContentId to it.rectifyInput })
    }
}
