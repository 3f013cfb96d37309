package com.syvonix.lib.applet.page.components.coverview

import android.content.Context
import android.widget.ScrollView
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * A scroll cover's adapter: besides placing it, scrolls it to the params' scrollTop when given.
 */
class CoverScrollViewAdapter(
    context: Context,
    cover: CoverComponentView<out CoverAdapter>,
    private val scrollView: ScrollView
) : CoverAdapter(context, cover, scrollView) {

    override fun updateParams(coverParams: CoverParams) {
        super.updateParams(coverParams)
        coverParams.scrollTop?.let { scrollView.scrollTo(0, it) }
    }
}
