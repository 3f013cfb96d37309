/*
 * Contract to start, cancel, post string messages, and receive a ready V8 runtime.
 */
package tsch.qsch.sq.sq.else_.sq

import com.eclipsesource.v8.V8

interface V8Executor {
    fun cancel()

    fun start()

    fun post(vararg messages: String)

    fun onV8Ready(v8: V8)
}
