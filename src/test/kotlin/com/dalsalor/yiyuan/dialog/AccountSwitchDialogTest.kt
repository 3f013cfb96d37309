/*
 * Signs in one user, then gets a second account's token by calling the backend's mobile login
 * directly. It opens MainActivity with a VIEW intent that carries an sdk link holding that token.
 * Once an AccountSwitchDialog shows, the test checks that it names the other user with a masked
 * phone, clicks switch, and waits until LoginHelper holds that user's id and the dialog is gone.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.norteria.yiyuan.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tsch.stech.qtech.util.LoginHelper

/** A game SDK's link for another user than the signed-in one: Main offers that user, and switching signs them in. */
@RunWith(RobolectricTestRunner::class)
class AccountSwitchDialogTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun anSdkLinkOfAnotherUserSwitchesToThem() {
        signIn()
        // blockingFirst waits for the first emission, so the token is known before the link is
        // built; the number 13800000002 belongs to the account that is switched to.
        val sdkToken = BTApp.getInstances().httpServer.mobileLogin(
            BasePresenter.buildPostParams(mapOf("mobile" to "13800000002", "code" to "654321"))).blockingFirst().data.token
        // The sdkuserid 20002 is the id that the final wait expects LoginHelper to report after
        // the switch.
        val link = Uri.parse("yiyuan://norteria/sdk?sdkgameid=1001&sdkuserid=20002&sdktoken=$sdkToken")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        // This is a lambda, so each call scans the shown dialogs again; firstOrNull with isShowing
        // skips any switch dialog that was shown earlier and later dismissed.
        val shown = { ShadowDialog.getShownDialogs().filterIsInstance<AccountSwitchDialog>().firstOrNull { it.isShowing } }
        waitFor { shown() != null }
        val dialog = shown()!!
        // The phone 13800000002 must appear as 138****0002, with its middle four digits masked,
        // next to the other user's nickname.
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("龙骑小队长", "138****0002")))
        dialog.findViewById<View>(R.id.switch_text).performClick()
        // Both conditions are polled together, because the sign-in and the dismissal happen
        // asynchronously after the click.
        waitFor { LoginHelper.getUserId() == "20002" && !dialog.isShowing }
        // Destroying the activity ends its lifecycle before the next test runs.
        main.destroy()
    }
}
