package com.dalsalor.yiyuan.main.home.activity

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.core.common.fragment.FragmentFactory
import app.core.common.manager.DiscountGameManager
import backend.BackendRule
import backend.texts
import backend.idleUntil
import backend.signIn
import backend.waitFor
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.custom.ImageMarqueeView
import com.dalsalor.yiyuan.dialog.NewFishDialog
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel
import com.dalsalor.yiyuan.manager.DemandManager
import com.norteria.yiyuan.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The main screen's bottom tabs against the backend stand-in, after the discount-game config the splash loads. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @get:Rule val backend = BackendRule()

    private var main: ActivityController<MainActivity>? = null

    private fun start(): MainActivity {
        InitViewModel().getUserDiscountGameShow()
        waitFor { DiscountGameManager.hasConfig() }
        // the switch config is loaded once per process: load it afresh from this test's stand-in
        DemandManager.getInstance().requestDemand()
        idleUntil { DemandManager.getInstance().getDemandLiveData().value?.code == 0 }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        return main!!.get()
    }

    /** Ends the screen (its observers of shared state go with it; it forgets its tabs). */
    @After
    fun end() {
        main?.destroy()
    }

    @Test
    fun theClassifyTabShowsItsPagesAndTheDiscoverCards() {
        val activity = start()
        activity.findViewById<View>(R.id.ll_category).performClick()
        waitFor { "热门精选" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("发现", "分类", "新游")))
    }

    @Test
    fun aSignedInUserSeesTheAdvertFloatAndAPopupItsPage() {
        signIn()
        val activity = start()
        // the stand-in's home adverts, shown with the home page (as its tab tells): one image each in the float's marquee
        val marquee = activity.findViewById<ImageMarqueeView<*>>(R.id.image_marquee_view)
        waitFor { marquee.advertList.isNotEmpty() }
        ClassifyEvent.instance.setShowHomePagerFloatData(true)
        waitFor { marquee.childCount > 0 && marquee.getChildAt(0) is ImageView }
        val popup = NewFishDialog.showDialog(activity, "http://127.0.0.1/pop.html", null, true, null)
        assertEquals("http://127.0.0.1/pop.html", shadowOf(popup.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        popup.dismiss()
    }

    @Test
    fun aReusedAdvertImageOpensTheAdvertItShows() {
        val marquee = ImageMarqueeView<Any>(RuntimeEnvironment.getApplication())
        var clicked: AdvertBean? = null
        marquee.setOnItemClickListener { clicked = it }
        marquee.setData(arrayListOf(AdvertBean(id = 1), AdvertBean(id = 2)), false)
        marquee.startAdvertFlip(marquee.inAnimRes, marquee.outAnimRes)
        marquee.addView(marquee.buildImageItemView(marquee.advertList[1])) // as the first flip's end adds it
        marquee.showNext()
        // the adverts are loaded again: the next build takes the first child for the new first advert
        val reloaded = arrayListOf(AdvertBean(id = 3), AdvertBean(id = 4))
        marquee.setData(reloaded, false)
        val reused = marquee.buildImageItemView(reloaded[0])
        assertSame(marquee.getChildAt(0), reused)
        reused.performClick()
        assertEquals(3, clicked?.id)
    }

    @Test
    fun theCommunityTabSwitchesToTheCommunity() {
        val activity = start()
        waitFor { "社区" in texts(activity.window.decorView) }
        // each of the five bottom tabs has a size a tap can land on
        for (tab in listOf(R.id.ll_home, R.id.ll_category, R.id.ll_service, R.id.ll_game, R.id.booking_activities)) {
            assertTrue(activity.findViewById<View>(tab).run { width > 0 && height > 0 })
        }
        activity.findViewById<View>(R.id.booking_activities).performClick()
        val tabs = FragmentFactory.getInstance()
        waitFor { tabs.getFragment(4) is CommunityMainFragment && tabs.getFragment(4).isVisible && tabs.getFragment(0).isHidden }
        // the first visit's guide tip under 论坛 closes by its 我知道了
        waitFor { activity.findViewById<View>(R.id.dismiss_view) != null }
        val ok = activity.findViewById<TextView>(R.id.dismiss_view)
        waitFor { ok.width > 0 && ok.height > 0 }
        assertEquals("我知道了", ok.text.toString())
        ok.performClick()
        assertNull(activity.findViewById<View>(R.id.dismiss_view))
    }
}
