package app.base.common.feature.home.floor.model

/**
 * Whether the home list offers a second floor (a page above the list, opened by pulling down far).
 * The rates are multiples of the header height: how far the header can be dragged and where a
 * release opens the floor.
 */
sealed class SecondFloorStatus {
    open fun dragRate(): Float = 2.5f
    open fun triggerRate(): Float = 1f

    object None : SecondFloorStatus()

    class Available(private val tipsImage: String?, private val page: String?) : SecondFloorStatus() {
        override fun dragRate(): Float = 3f
        override fun triggerRate(): Float = 1.5f
        fun tipsImageUrl(): String = tipsImage.orEmpty()
        fun pageUrl(): String = page.orEmpty()
    }
}
