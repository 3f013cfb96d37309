package app.common.support.helper

/** Tells whether a position indexes into a list, so adapters can skip rows that are not there. */
class ListIndexChecker private constructor(private val valid: Boolean) {

    fun isValid(): Boolean = valid

    fun isInvalid(): Boolean = !valid

    companion object {
        @JvmStatic
        fun check(list: List<*>?, position: Int): ListIndexChecker =
            ListIndexChecker(list != null && position >= 0 && position < list.size)
    }
}
