package sydator.try_

/**
 * Collections read from a comma-separated list.
 */
object CommaList {
    /**
     * The distinct non-empty entries of [list], in order, as a collection that can still grow.
     */
    @JvmStatic
    fun distinctEntries(list: String): MutableCollection<String> =
        list.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toMutableSet()
}
