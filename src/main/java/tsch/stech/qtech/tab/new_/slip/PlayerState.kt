/*
 * Holds mutable player flags, starting unlocked, with state 0 and volume 0.
 */
package tsch.stech.qtech.tab.new_.slip

class PlayerState {
    var locked = false
    var playState = 0
    var volume = 0f
}
