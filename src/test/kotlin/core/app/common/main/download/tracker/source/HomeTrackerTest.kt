/*
 * TrackData builds the reports that say where a download came from. A home bottom-ad entry goes
 * through a parcel round trip and keeps its module, id, index and the screen name taken from its
 * context. Its report therefore names home, the bottom ad, position 2 and the activity's simple
 * name. The choice tab fills only its fixed labels, blank or null screen names are dropped, and
 * the template stack keeps the newest template as current.
 */
package core.app.common.main.download.tracker.source

import android.app.Activity
import android.content.ContextWrapper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import core.app.common.main.download.tracker.helper.ScreenNameFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import com.dalsalor.yiyuan.bean.splash.ScreenTemplateInfo
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTrackerTest {

    class HomeScreenActivity : Activity()

    @Test
    fun bottomAdDownloadReportCarriesScreenModuleAndPosition() {
        val activity = Robolectric.buildActivity(HomeScreenActivity::class.java).get()
        val data = TrackData.newHomeTracker().bottomAd().withName("ad").withId("7").withIndex(2)
        /**
         * The activity is wrapped in a ContextWrapper, yet the report still names
         * HomeScreenActivity, so the screen name is found through the wrapper.
         */
        data.setLocalPage(ContextWrapper(activity))

        // Through a parcel, as the data travels to the download page.
        val parcel = android.os.Parcel.obtain()
        data.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        /**
         * The report is built from the copy read back out of the parcel, so only fields that were
         * written survive into it.
         */
        val report = TrackData.CREATOR.createFromParcel(parcel).toGameJson("1", "g", "android")
        parcel.recycle()

        assertEquals("首页", report.getString("load_source_1"))
        assertEquals("底部广告", report.getString("load_source_2"))
        assertEquals(2, report.getInt("load_source_3"))
        assertEquals("HomeScreenActivity", report.getString("load_source_current"))
        assertEquals("7", report.getString("load_source_2_id"))
    }

    @Test
    fun choiceTabDownloadReportNamesHomeThenTheTab() {
        val report = TrackData.choice().withIndex(1).toGameJson("1001", "星海远征", "android")
        assertEquals("首页", report.getString("load_source_1"))
        assertEquals("精选", report.getString("load_source_2"))
    }

    @Test
    fun screenNameRuleDropsMissingAndBlankNames() {
        assertNull(ScreenNameFormatter.format(null))
        assertNull(ScreenNameFormatter.format("  "))
        // Surrounding spaces are trimmed, while a name that is blank after trimming gives null.
        assertEquals("MainActivity", ScreenNameFormatter.format(" MainActivity "))
        val data = TrackData.newMineTracker().playingGame().apply { setLocalPage(null) }
        // A null local page leaves load_source_current out of the JSON altogether.
        assertFalse(data.toJson().has("load_source_current"))
    }

    @Test
    fun openingATemplateMovesTheCurrentOneBack() {
        val first = ScreenTemplateInfo()
        val second = ScreenTemplateInfo()
        TrackStackHelper.addScreenTemplate(first)
        // Adding a second template makes it current and moves the first to previous.
        TrackStackHelper.addScreenTemplate(second)
        assertSame(second, TrackStackHelper.currentTemplate)
        assertSame(first, TrackStackHelper.previousTemplate)
    }
}
