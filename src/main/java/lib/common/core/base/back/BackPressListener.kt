package lib.common.core.base.back

/** A page that may consume the back key; true when it did. */
interface BackPressListener {
    fun onBackPressed(): Boolean
}
