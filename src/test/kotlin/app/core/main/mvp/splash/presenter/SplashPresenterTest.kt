/*
 * Attaches a recording SplashView to a SplashPresenter and fires its two start-up requests against
 * BackendRule's server. The view callbacks arrive asynchronously, so each check runs only after
 * waitFor sees a callback. Results go into lists, so an extra, unexpected callback would also show
 * up.
 */
package app.core.main.mvp.splash.presenter

import backend.BackendRule
import backend.waitFor
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean
import com.dalsalor.yiyuan.bean.splash.ADData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tsch.stech.qtech.for_.case_.qsch.SplashView

/** The splash screen's start-up requests: the privacy-terms version and the splash ad. */
@RunWith(RobolectricTestRunner::class)
class SplashPresenterTest {

    @get:Rule val backend = BackendRule()

    /**
     * Keeps each callback argument in order; updateChannel is not recorded.
     */
    private class Recorder : SplashView {
        val versions = ArrayList<ProtocolBean?>()
        val ads = ArrayList<ADData>()
        val adErrors = ArrayList<String>()
        override fun getAD(adData: ADData) { ads.add(adData) }
        override fun getADError(msg: String) { adErrors.add(msg) }
        override fun updateChannel(spreadChannel: String, code: Int) {}
        override fun getProtocolVersion(protocolBean: ProtocolBean?) { versions.add(protocolBean) }
    }

    @Test
    fun theTermsVersionAndTheSplashAdReachTheView() {
        val view = Recorder()
        val presenter = SplashPresenter()
        // The view is set before any request, so the replies have somewhere to go.
        presenter.view = view
        presenter.requestVersion()
        // waitFor polls until the condition holds; the version is then read from the first
        // recorded bean.
        waitFor { view.versions.isNotEmpty() }
        assertEquals("1", view.versions[0]?.ysVersionCode)

        presenter.requestScreen("1")
        // Waits for either outcome, so a failed ad request ends the wait at once and the next line
        // shows its message.
        waitFor { view.ads.isNotEmpty() || view.adErrors.isNotEmpty() }
        assertEquals(listOf<String>(), view.adErrors)
        // Both values come from the ad data BackendRule's server returns.
        assertEquals("1001", view.ads[0].jumpurl)
        assertEquals(2, view.ads[0].linkType)
    }
}
