package sdk.applet.base.core.runtime.debug

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.modules.store.FinAppletType

/**
 * Whether an applet runs in debug mode: every build but a released or reviewed one does.
 */
object DebugChecker {

    @JvmStatic
    fun isDebugMode(context: Context, appConfig: AppConfig, finAppInfo: FinAppInfo): Boolean =
        finAppInfo.appType !in setOf(FinAppletType.RELEASE.value, FinAppletType.REVIEW.value)
}
