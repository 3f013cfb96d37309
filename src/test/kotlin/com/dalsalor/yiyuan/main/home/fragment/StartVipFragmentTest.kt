package com.dalsalor.yiyuan.main.home.fragment

import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The VIP card (nothing in the program adds it yet): the signed-in user's growth value, and a tap opens the VIP home page. */
@RunWith(RobolectricTestRunner::class)
class StartVipFragmentTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun showsTheGrowthValueAndOpensTheVipPage() {
        signIn()
        UserManager.getInstance().requestUserData()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vip = StartVipFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, vip).commitNow()
        waitFor { vip.binding!!.tvGrowthValue.text.toString() == "成长值：0" }

        BTApp.isConnect = true // the network is up, as the main screen's monitor finds it
        vip.binding!!.root.performClick()
        val page = shadowOf(host).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://share.app.example/vip/user/home", page.getStringExtra("url"))
    }
}
