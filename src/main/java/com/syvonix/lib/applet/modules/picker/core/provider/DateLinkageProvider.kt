package com.syvonix.lib.applet.modules.picker.core.provider

import pickerkit.support.core.common.widget.components.picker.listener.LinkageListener
import pickerkit.support.core.common.widget.components.picker.model.PickerNode

/**
 * Year, month, day: the months are the children of the selected year, the days those of the
 * selected month.
 */
class DateLinkageProvider : LinkageListener {
    override fun provideSecondData(first: Any?): List<*> = (first as? PickerNode)?.children.orEmpty()

    override fun provideThirdData(first: Any?, second: Any?): List<*> = (second as? PickerNode)?.children.orEmpty()
}
