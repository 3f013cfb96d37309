package pickerkit.support.core.common.widget.components.picker.model

/**
 * One row of a picker wheel: the text it shows and, for linked wheels, the rows of the next wheel
 * while it is selected.
 */
interface PickerNode {
    val name: String
    val children: List<PickerNode>?
}

/**
 * A row of a level picker (one wheel, or hour and minute, or year, month and day).
 */
data class LevelModel(
    override val name: String,
    override val children: List<LevelModel>? = null
) : PickerNode

/**
 * A row of a region picker (province, city, area).
 */
data class LinkageModel(
    override val name: String,
    override val children: List<LinkageModel>? = null
) : PickerNode
