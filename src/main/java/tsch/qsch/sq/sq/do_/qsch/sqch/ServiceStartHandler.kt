/*
 * Prepares the app on service start: startService records "on_service_start", reads the config
 * from launchParams, then applies the screenshot flag, watermark and theme from it before telling
 * the listener. start then optionally builds an IAppJsonHandler by reflection from the configured
 * class name.
 */
package tsch.qsch.sq.sq.do_.qsch.sqch

import android.view.WindowManager
import android.widget.RelativeLayout
import app.applet.runtime.flow.launch.stat.StatReporter
import app.async.this_.updateAppTheme
import com.syvonix.lib.applet.interfaces.IFinWatermarkFactory
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.IAppJsonHandler

class ServiceStartHandler(
    activity: FinAppHomeActivity,
    @JvmField val eventListener: OnEventListener,
    @JvmField val launchParams: String?
) : ServiceBase(activity) {
    override fun start() {
        super.start()
        startService()
        try {
            // With no handler class configured start ends here; load, cast or init failures are
            // only printed.
            val className = homeActivity().appContext.finAppConfig.appJsonHandlerClass
                ?: return
            val appJsonHandler = Class.forName(className).newInstance() as IAppJsonHandler
            // The handler is still created when params are null or empty, but onAppJsonInit is
            // then skipped.
            if (!launchParams.isNullOrEmpty()) {
                appJsonHandler.onAppJsonInit(homeActivity().mFinAppInfo, launchParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startService() {
        StatReporter.record(sessionId(), "on_service_start", userEvent = false)
        // Called without the configInitialized check the ready handler uses; the steps below read
        // the config, so they must follow this.
        appConfig().initConfig(homeActivity(), launchParams)
        applyScreenShotFlag()
        setupWatermark()
        updateAppTheme(homeActivity(), serviceView(), appConfig())
        eventListener.onServiceStart()
    }

    fun applyScreenShotFlag() {
        // Screenshots are blocked with FLAG_SECURE unless the config enables them; clearing undoes
        // any flag set earlier.
        if (appConfig().enableScreenShot) {
            homeActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            homeActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun setupWatermark() {
        try {
            if (appConfig().enableWatermark) {
                // Watermark on but no factory class configured: setupWatermark returns and nothing
                // is added.
                val className = finAppConfig().watermarkFactoryClass ?: return
                val factory = Class.forName(className).newInstance() as IFinWatermarkFactory
                val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                containerComponent().static__2(factory.createWatermarkView(homeActivity(), lp, container().finAppInfo, appConfig().watermarkExtra))
                containerComponent().qsch()?.also { view ->
                    if (view.layoutParams == null) {
                        rootLayout().addView(view, lp)
                    } else {
                        rootLayout().addView(view)
                    }
                }
            } else {
                // With the watermark off, any view held by qsch() is removed from the root layout.
                containerComponent().qsch()?.also { view ->
                    rootLayout().removeView(view)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
