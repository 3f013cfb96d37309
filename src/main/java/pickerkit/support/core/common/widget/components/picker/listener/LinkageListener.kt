package pickerkit.support.core.common.widget.components.picker.listener

/**
 * Gives the rows of the second and third wheels for what the wheels before them hold.
 */
interface LinkageListener {
    fun provideSecondData(first: Any?): List<*>
    fun provideThirdData(first: Any?, second: Any?): List<*>
}
