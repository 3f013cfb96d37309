package lib.core.base.listener

/** The two outcomes of a confirm dialog: onFirst cancelled or failed, onSecond done. */
interface AffirmListener {
    fun onFirst()

    fun onSecond()
}
