/*
 * Reaches AboutActivity the way the settings screen does: onItemClick(7) on SettingActivity
 * records an intent, and the about page is built from it. The version line comes from
 * BTApp.version straight away. The record number arrives later from the backend rule, so the test
 * waits for it before checking its text and what a click on it opens.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.widget.TextView
import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings → about: the version and the record number the backend's setting gives; the number opens its query page. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aboutShowsTheVersionAndTheRecordNumber() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Item 7 has to start the about page, because its recorded intent is what builds
        // AboutActivity.
        settings.onItemClick(7)
        val intent = shadowOf(settings).nextStartedActivity
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        assertEquals("版本：v${BTApp.version}", about.findViewById<TextView>(R.id.stch).text.toString())
        val record = about.findViewById<TextView>(R.id.sydator)
        // The record number stays empty until the backend's setting arrives.
        waitFor { record.text.isNotEmpty() }
        assertEquals("APP备案号：测ICP备00000001号-1A", record.text.toString())
        record.performClick()
        // The click starts a view of the query page, and the page's address is read back as the
        // intent's data.
        assertEquals("http://127.0.0.1/icp", shadowOf(about).nextStartedActivity.data.toString())
    }
}
