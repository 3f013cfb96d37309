package app.base.common.utils

/**
 * A page that loads its data the first time it is shown rather than when it is created.
 */
interface LazyLoadable {
    fun lazyLoad()
}
