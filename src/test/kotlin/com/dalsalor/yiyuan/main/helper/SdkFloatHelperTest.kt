package com.dalsalor.yiyuan.main.helper

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.manager.ActivityLifecycleManager
import com.norteria.yiyuan.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Main opened by the game SDK's link (sdkfrom, sdkgameid) shows the "back to game" strip for that game. */
@RunWith(RobolectricTestRunner::class)
class SdkFloatHelperTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun theGameSdkLinkShowsTheBackToGameStrip() {
        // The foreground state follows this test's app (an earlier test's app registered it first).
        ActivityLifecycleManager.getInstance().run {
            javaClass.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(this, false)
            init(BTApp.getInstances())
        }
        val link = Intent(BTApp.getContext(), MainActivity::class.java)
            .setData(Uri.parse("yiyuan://norteria/sdk?sdkfrom=game&sdkgameid=1001"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(main.get().getSystemService(WindowManager::class.java))
        waitFor { windows.views.any { it.findViewById<View>(R.id.divider_view)?.isShown == true } }
        main.destroy()
    }
}
