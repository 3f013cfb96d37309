package com.dalsalor.yiyuan.main.home.view.second_floor

/**
 * What a home template puts above its page when pulled down: nothing, the plain refresh, or a
 * web "second floor" with its tips image.
 */
sealed class SecondFloorStatus {

    /** Header move per pixel dragged. */
    open fun dragRate(): Float = 0.5f

    /** Pull, in header heights, that opens the second floor; out of reach unless one is shown. */
    open fun triggerRate(): Float = 10f

    object None : SecondFloorStatus()

    object Refresh : SecondFloorStatus()

    class Available(private val url: String?, private val tipsImage: String?) : SecondFloorStatus() {
        fun pageUrl(): String = url ?: ""

        fun tipsImageUrl(): String = tipsImage ?: ""

        override fun triggerRate(): Float = 1.9f
    }
}
