package runtime.applet.host.core.ui.view

/**
 * Casts the receiver to T; throws ClassCastException when it is not one.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.cast(): T = this as T
