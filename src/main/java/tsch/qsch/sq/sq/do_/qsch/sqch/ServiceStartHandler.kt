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
    /**
     * startService runs before the handler lookup, so a missing or failing handler class never
     * stops service start.
     */
    override fun try__3() {
        super.try__3()
        startService()
        try {
            // With no handler class configured try__3 ends here; load, cast or init failures are
            // only printed.
            val className = qtech().appContext.finAppConfig.appJsonHandlerClass
                ?: return
            val appJsonHandler = Class.forName(className).newInstance() as IAppJsonHandler
            // Null or empty launchParams skip onAppJsonInit, though the handler is still
            // instantiated.
            if (!launchParams.isNullOrEmpty()) {
                appJsonHandler.onAppJsonInit(qtech().mFinAppInfo, launchParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startService() {
        StatReporter.record(tch(), "on_service_start", userEvent = false)
        stech().initConfig(qtech(), launchParams)
        applyScreenShotFlag()
        setupWatermark()
        updateAppTheme(qtech(), sqch(), stech())
        eventListener.onServiceStart()
    }

    fun applyScreenShotFlag() {
        if (stech().enableScreenShot) {
            qtech().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            qtech().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun setupWatermark() {
        try {
            if (stech().enableWatermark) {
                // No factory class returns early, so a watermark view already added stays in
                // place.
                val className = ech().watermarkFactoryClass ?: return
                val factory = Class.forName(className).newInstance() as IFinWatermarkFactory
                val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                sydator().static__2(factory.createWatermarkView(qtech(), lp, ste().finAppInfo, stech().watermarkExtra))
                sydator().qsch()?.also { view ->
                    if (view.layoutParams == null) {
                        new__3().addView(view, lp)
                    } else {
                        new__3().addView(view)
                    }
                }
            } else {
                sydator().qsch()?.also { view ->
                    new__3().removeView(view)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
