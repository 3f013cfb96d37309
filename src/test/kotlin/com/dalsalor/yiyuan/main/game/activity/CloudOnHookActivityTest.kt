package com.dalsalor.yiyuan.main.game.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.core.helper.cloud.HookTipManager
import backend.BackendRule
import backend.signIn
import backend.texts
import backend.waitFor
import com.dalsalor.yiyuan.dialog.game.CloudOnHookGameListDialog
import com.dalsalor.yiyuan.manager.InitDataManager
import com.norteria.yiyuan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The cloud on-hook page, opened as the Mine tab opens it, needs a login; signed in without devices it offers the free trial on device 1, in the words of the on-hook tip loaded at start-up, with the
 * games the device can idle in; a loading sign covers the page while its devices load. */
@RunWith(RobolectricTestRunner::class)
class CloudOnHookActivityTest {

    @get:Rule val backend = BackendRule()

    @Test
    fun aUserWithoutDevicesIsOfferedTheFreeTrial() {
        val mine = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CloudOnHookActivity.start(mine)
        assertNull(shadowOf(mine).peekNextStartedActivity()?.takeIf { it.component?.className == CloudOnHookActivity::class.java.name })
        shadowOf(mine).clearNextStartedActivities()

        signIn()
        InitDataManager.getHookTipConfig() // as the app's start-up loads it
        waitFor { HookTipManager.getInstance().getHookTip() != null }
        CloudOnHookActivity.start(mine)
        val started = shadowOf(mine).nextStartedActivity
        assertEquals(CloudOnHookActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(CloudOnHookActivity::class.java, started).setup().get()
        val root = page.window.decorView
        waitFor { root.measure(1080 or 0x40000000, 2400 or 0x40000000); root.layout(0, 0, 1080, 2400); texts(root).contains("限时免费试用") }
        val word = root.findViewById<TextView>(R.id.name_text)
        assertEquals(R.id.selection_bar, (word.parent as View).id) // a tap on the word lands on the button
        // the device page offers the first two games it can idle in, the first one chosen
        waitFor { texts(root).containsAll(listOf("星海远征", "龙骑战歌")) }
        val games = root.findViewById<RecyclerView>(R.id.rv_game_list)
        assertEquals(listOf(true, false), (0 until games.childCount).map { games.getChildAt(it).isSelected })
        // the loading sign shows until half a second after the devices came in
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_loading).visibility)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, root.findViewById<View>(R.id.ll_loading).visibility)
    }

    @Test
    fun theGameListDialogComesBackAfterARotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CloudOnHookGameListDialog(emptyList()) {}.show(controller.get().supportFragmentManager, "games")
        ShadowLooper.idleMainLooper()
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("games") is CloudOnHookGameListDialog)
    }
}
