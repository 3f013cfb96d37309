package sdk.applet.engine.core.util.helper

import java.lang.ref.WeakReference

/**
 * Carries a receiver into a background task without keeping it alive.
 */
class WeakHolder<T>(val weakRef: WeakReference<T>)
