package vendor.camera.core.impl.util.state

/**
 * The states of a camera engine: closed, opening, previewing, taking a picture.
 */
object CameraStates {
    const val CLOSED = 0
    const val OPENING = 1
    const val PREVIEWING = 2
    const val CAPTURING = 3

    /** Opening or taking a picture: frame callbacks cannot be changed now. */
    fun isBusy(state: Int): Boolean = state == OPENING || state == CAPTURING
}
