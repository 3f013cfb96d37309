package pickerkit.support.core.common.widget.components.picker.listener

import pickerkit.support.core.common.widget.components.picker.model.PickerNode

/**
 * Hour and minute: the minutes are the children of the selected hour; there is no third wheel.
 */
class TimeLinkageListener : LinkageListener {
    override fun provideSecondData(first: Any?): List<*> = (first as? PickerNode)?.children.orEmpty()

    override fun provideThirdData(first: Any?, second: Any?): List<*> = emptyList<Any>()
}
