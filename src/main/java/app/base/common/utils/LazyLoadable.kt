package app.base.common.utils

/** A page in a pager that hears when it is shown and hidden. */
interface LazyLoadable {
    fun onShown()
    fun onHidden()
}
