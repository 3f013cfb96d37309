package shared.sdk.base.core.utils.params

object TypeUtils {

    /**
     * The value as T; throws ClassCastException when it is not one.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> cast(value: Any?): T = value as T
}
