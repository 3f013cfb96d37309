/*
 * Opens ComplaintsReportActivity from settings item 5 and checks that its text view shows the
 * complaints_report_text resource unchanged; nothing loads from the backend, so there is nothing
 * to wait for.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.widget.TextView
import backend.BackendRule
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings → complaints and reports: the static page with its contact text. */
@RunWith(RobolectricTestRunner::class)
class ComplaintsReportActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun complaintsPageShowsItsText() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Item 5 has to start this page, because its recorded intent is what builds it.
        settings.onItemClick(5)
        val page = Robolectric.buildActivity(ComplaintsReportActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertEquals(page.getString(R.string.complaints_report_text), page.findViewById<TextView>(R.id.report_text).text.toString())
    }
}
