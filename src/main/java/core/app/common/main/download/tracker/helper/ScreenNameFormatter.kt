package core.app.common.main.download.tracker.helper

/**
 * Turns the class name of the screen a download starts on into the "当前页面" value of a TrackData.
 */
object ScreenNameFormatter {

    /**
     * A null or blank name (no context, or an anonymous class) gives null, so the report leaves
     * load_source_current out. Otherwise the name is trimmed and kept as it is.
     */
    @JvmStatic
    fun format(rawName: String?): String? {
        val name = rawName?.trim()
        return if (name.isNullOrEmpty()) null else name
    }
}
