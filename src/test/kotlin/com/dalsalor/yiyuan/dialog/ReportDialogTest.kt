/*
 * Signs in and opens PersonalCenterActivity for the open id open-20002, then reaches its data
 * binding through the content view. After the user's detail has loaded, the settings icon opens a
 * ReportDialog. With the network flagged as up, the report button starts WebActivity with a report
 * URL that carries that open id, and the sheet closes.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBinding
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Another user's page: its more icon opens the report sheet, whose report button opens the report page naming that user. */
@RunWith(RobolectricTestRunner::class)
class ReportDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun reportingAUserOpensTheReportPageForThem() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity::class.java)
            .putExtra(PersonalCenterActivity.OPEN_ID, "open-20002")
        val page = Robolectric.buildActivity(PersonalCenterActivity::class.java, intent).setup().get()
        // The first child of the content view is the root that the data binding is attached to;
        // getBinding gives null for a root without a binding, which the !! turns into a failure.
        val binding = DataBindingUtil.getBinding<ActivityPersonalCenterBinding>(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The test taps only after the page's load has set personalDetail on the binding.
        waitFor { binding.personalDetail != null }
        binding.topBar.settingsIcon.performClick()
        // The cast fails unless the icon's click made the report sheet the latest dialog.
        val sheet = ShadowDialog.getLatestDialog() as ReportDialog
        BTApp.isConnect = true // the report page opens only with the network up (BackendRule sets it back)
        sheet.binding.reportButton.performClick()

        // nextStartedActivity takes the next intent that the page started and removes it from the
        // recorded list.
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        // The whole URL is compared, so parameter order matters as well: beWhistleBlowingUserid=0,
        // sourceType=4 and sourceId set to the open id from the intent.
        assertEquals("https://share.example/inform?beWhistleBlowingUserid=0&sourceType=4&sourceId=open-20002", opened.getStringExtra("url"))
        // The sheet is dismissed when it hands off to the report page.
        assertEquals(false, sheet.isShowing)
    }
}
