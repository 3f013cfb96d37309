/*
 * Supplies the footer view for the red-envelope list.
 */
package app.shared.core.ui.chat.redpacket

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.util.getItemView
import com.norteria.yiyuan.R
import app.shared.core.ui.adapter.provider.BaseFooterProvider

/**
 *  footer 代理类
 */
class RedEnvelopeFooterProvider : BaseFooterProvider() {

    /**
     * Inflates red_envelope_item_footer_layout against the given parent as the footer root view.
     */
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.red_envelope_item_footer_layout)
    }
}
