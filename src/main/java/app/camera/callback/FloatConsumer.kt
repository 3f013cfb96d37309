package app.camera.callback

/**
 * Takes one float at a time (a progress from 0 to 1, for one).
 */
interface FloatConsumer {
    fun accept(data: Float)
}
