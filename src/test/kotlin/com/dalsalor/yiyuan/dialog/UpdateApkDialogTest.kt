/*
 * In the first test, an older installed version is faked, the user goes from Settings item 7 to
 * About, and the test waits for the version check. The check button then shows an UpdateApkDialog
 * offering 2.0.0, and its update button leads to an install intent with the APK MIME type. In the
 * second test, the dialog is built directly with a must-update entry whose URL is expected to
 * fail; the update button comes back and the activity keeps running. The @After method puts back
 * the static BTApp fields that the first test changes.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.view.View
import backend.BackendRule
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.main.user.activity.AboutActivity
import com.dalsalor.yiyuan.main.user.activity.SettingActivity
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The self-update from About: an older app is offered the stand-in's release, downloads its package and installs it. */
@RunWith(RobolectricTestRunner::class)
class UpdateApkDialogTest {

    @get:Rule val backend = BackendRule()

    /**
     * This pair is captured when the test instance is built, before a test body alters these
     * static fields.
     */
    private val built = BTApp.version to BTApp.versionCode

    @After
    fun restore() {
        BTApp.version = built.first
        BTApp.versionCode = built.second
        BTApp.isConnect = false
    }

    @Test
    fun anOlderAppDownloadsAndInstallsTheRelease() {
        // the version an installed build carries (the test build's manifest names none)
        BTApp.version = "1.0.0"
        // Together with 1.0.0, this version code makes the app older than the 2.0.0 release.
        BTApp.versionCode = 100
        BTApp.isConnect = true // as the main screen's network watch records it
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Item 7 starts About; that recorded intent is then used to build the About activity.
        settings.onItemClick(7)
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // checkVerData stays null until the version-check answer arrives.
        waitFor { about.checkVerData != null }
        about.findViewById<View>(R.id.tch).performClick()
        // single() requires exactly one update dialog to have been shown.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<UpdateApkDialog>().single()
        assertTrue(texts(dialog.window!!.decorView).contains("版本: 2.0.0"))

        dialog.findViewById<View>(R.id.update_layout).performClick()
        // The install intent is looked for on the application's shadow, not on the About
        // activity's shadow.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent in place, so the next line can take it.
        waitFor { app.peekNextStartedActivity() != null }
        // This is the standard MIME type for an Android package, which is what an install intent
        // carries.
        assertEquals("application/vnd.android.package-archive", app.nextStartedActivity.type)
    }

    @Test
    fun aFailedDownloadOffersTheUpdateAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = UpdateApkDialog(activity, CheckVerData(versionName = "2.0.0", must = 1, url = "http://127.0.0.1:1/yiyuan.apk"))
        dialog.show()
        val update = dialog.findViewById<View>(R.id.update_layout)
        update.performClick()
        waitFor { update.visibility == View.VISIBLE } // the download failed: its button is back for a retry
        // Even for a required update, a failed download does not close the activity.
        assertFalse(activity.isFinishing)
    }
}
