/*
 * Runs the block on this V8 runtime unless it is released, discarding the block's result.
 */
package tsch.qsch.sq.sq.else_.sq

import com.eclipsesource.v8.V8

fun V8.executeSafely(execute: (V8) -> Any?) {
    if (isReleased) {
        return
    }
    execute(this)
}
