/*
 * Holds a mutable seek flag, progress and duration, starting false and zero.
 */
package tsch.stech.qtech.tab.new_.slip

class ProgressState {
    var seeking = false
    var progress = 0f
    var duration = 0f
}
