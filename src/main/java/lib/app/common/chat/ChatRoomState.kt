package lib.app.common.chat

/**
 * The state of the chat room on screen, shared by the room screen and its floats: the room kind
 * (roomType, 0 when none), whether it shows a background (image), the title bar's height, the
 * game-recommend state and source, and whether a room switch is under way.
 */
object ChatRoomState {
    var roomType: Int = 0
    var roomActive: Boolean = false
    var isSwitchingRoom: Boolean = false
    var hasBackground: Boolean = false
    var hasBackgroundImage: Boolean = false
    var fullScreen: Boolean = false
    /** Height of the room's title bar once measured; floats are placed below it. */
    var topHeight: Int = 0
    var recommendState: Int = 0
    var recommendSource: Int = 0

    /** The room's layout is measured, so floats can be placed. */
    val ready: Boolean
        get() = topHeight > 0
}
