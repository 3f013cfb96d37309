package com.dalsalor.yiyuan.main.home.activity

import backend.BackendRule
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.dialog.UpdateApkDialog
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The main screen's update check: an app older than the stand-in's release is offered it on opening Main. */
@RunWith(RobolectricTestRunner::class)
class MainUpdateTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun anOlderAppIsOfferedTheReleaseOnMain() {
        BTApp.versionCode = 171 // the version the update manager names as the app's own
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { ShadowDialog.getShownDialogs().any { it is UpdateApkDialog } }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<UpdateApkDialog>().single()
        assertTrue(texts(dialog.window!!.decorView).contains("版本: 2.0.0"))
        dialog.dismiss()
        main.destroy()
    }
}
