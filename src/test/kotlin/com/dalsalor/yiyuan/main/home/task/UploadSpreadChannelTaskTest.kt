package com.dalsalor.yiyuan.main.home.task

import backend.BackendRule
import backend.idleUntil
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tsch.stech.qtech.util.PrefStore

/** The channel upload Main's task flow starts: 40 s after Main opens, the app's own package goes to the stand-in and the channel record is kept. */
@RunWith(RobolectricTestRunner::class)
class UploadSpreadChannelTaskTest {

    @get:Rule val backend = BackendRule()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun mainUploadsTheDefaultChannelsPackageAndKeepsItsVersion() {
        val apk = folder.newFile("base.apk").apply { writeBytes(ByteArray(1024)) }
        RuntimeEnvironment.getApplication().applicationInfo.sourceDir = apk.path
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the task's 40 s wait runs on the coroutines' own timer thread, not on the main looper's clock
        idleUntil(60_000) { PrefStore.getIntOrNegative(KEY) == BTApp.versionCode }
        assertEquals(BTApp.versionCode, PrefStore.getIntOrNegative(KEY))
        main.destroy()
    }

    private companion object {
        const val KEY = "key_upload_spread_channel_version"
    }
}
