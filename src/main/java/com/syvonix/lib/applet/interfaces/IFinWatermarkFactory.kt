package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.syvonix.lib.applet.client.FinAppInfo

/**
 * Makes the watermark laid over an applet: the class named by FinAppConfig.watermarkFactoryClass,
 * made with no arguments. [extra] is what the applet's config gives for its watermark.
 */
interface IFinWatermarkFactory {

    fun createWatermarkView(context: Context, layoutParams: RelativeLayout.LayoutParams, finAppInfo: FinAppInfo, extra: String?): View?
}
