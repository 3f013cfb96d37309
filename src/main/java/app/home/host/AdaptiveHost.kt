package app.home.host

/**
 * The applet screen's adapters to its form (orientation, float window, loading states): each
 * attaches once to the screen's host, which keeps them for the screen's life.
 */
class AdaptiveHost {

    /**
     * An adapter of the screen.
     */
    interface Listener

    private val listeners = ArrayList<Listener>()

    val adapters: List<Listener>
        get() = listeners.toList()

    fun attachAdapter(listener: Listener) {
        if (listener !in listeners) listeners.add(listener)
    }
}
