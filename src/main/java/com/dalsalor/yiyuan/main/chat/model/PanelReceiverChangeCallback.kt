/*
 * Calls model.refreshReceiver only when visible is true. Changes to hidden do nothing.
 */
package com.dalsalor.yiyuan.main.chat.model

class PanelReceiverChangeCallback(private val model: ChartInputModel) : (Boolean, Int) -> Unit {
    override fun invoke(visible: Boolean, height: Int) {
        if (visible) {
            model.refreshReceiver()
        }
    }
}
