package pickerkit.support.core.common.widget.components.picker.listener

import pickerkit.support.core.common.widget.components.picker.model.PickerNode

/**
 * Province, city, area: each wheel shows the children of the row selected before it.
 */
class RegionLinkageListener : LinkageListener {
    override fun provideSecondData(first: Any?): List<*> = (first as? PickerNode)?.children.orEmpty()

    override fun provideThirdData(first: Any?, second: Any?): List<*> = (second as? PickerNode)?.children.orEmpty()
}
