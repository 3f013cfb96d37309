/*
 * Drives a reserved game's automatic download from start to finish. The test signs in, reserves
 * game 1004, marks it to download by itself, and loads the discount-game config before it opens
 * MainActivity. Main must then show a CommonTwoOptionDialog that names the game. Confirming the
 * dialog must create a DownloadManager2 task for 1004 whose URL ends with that game's apk path.
 * The task is deleted and Main is destroyed afterwards.
 */
package com.dalsalor.yiyuan.main.helper

import app.core.common.manager.DiscountGameManager
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.helper.GameReserveHelper
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel
import com.norteria.yiyuan.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.sq.analytics.AppState

/** A reserved game set to download by itself is offered when the main screen opens, once it is online; off Wi-Fi the user confirms. */
@RunWith(RobolectricTestRunner::class)
class AppointGameDownloadHelperTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aReservedOnlineGameStartsDownloadingFromTheMainScreen() {
        signIn()
        BTApp.getInstances().httpServer.reserveGame(BasePresenter.buildRequestParams(mapOf("gameId" to 1004))).blockingFirst()
        GameReserveHelper.autoDownloadGame(1004) // what a reserve card asks after reserving
        // Gives the download directory 1000 total, free and available blocks in Robolectric's
        // StatFs, so a space check on that path finds room.
        ShadowStatFs.registerStats(AppState.downloadDir, 1000, 1000, 1000)
        InitViewModel().getUserDiscountGameShow()
        // The config is loaded before Main is built, as the splash would do. The main screen
        // starts only once hasConfig reports it.
        waitFor { DiscountGameManager.hasConfig() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            waitFor { ShadowDialog.getShownDialogs().any { it is CommonTwoOptionDialog && it.isShowing } }
            val dialog = ShadowDialog.getShownDialogs().first { it is CommonTwoOptionDialog }
            assertTrue(texts(dialog.window!!.decorView).any { "三国烽火" in it })
            dialog.findViewById<android.view.View>(R.id.tv_confirm).performClick()
            val downloads = DownloadManager2.getInstance(main.get())
            waitFor { downloads.findByGameId(1004) != null }
            assertTrue(downloads.findByGameId(1004).url.endsWith("/apk/com.example.standin.game1004.apk"))
            // Deletes the task by its key so that it does not stay in DownloadManager2 after this
            // test.
            downloads.deleteTask(downloads.findByGameId(1004).key)
        } finally {
            // Destroying in finally ends Main even when an assertion above fails, so it does not
            // keep running into later tests.
            main.destroy()
        }
    }
}
