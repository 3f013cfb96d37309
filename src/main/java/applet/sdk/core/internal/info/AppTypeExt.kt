package applet.sdk.core.internal.info

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.store.FinAppletType

/** A trial version of the applet. */
val FinAppInfo.isTrial: Boolean get() = appType == FinAppletType.TRIAL.value

/** The developer's own version (development build). */
val FinAppInfo.isDevelop: Boolean get() = appType == FinAppletType.DEVELOPMENT.value

/** A temporary version opened for preview (by a preview code). */
val FinAppInfo.isPreview: Boolean get() = appType == FinAppletType.TEMPORARY.value
