/*
 * Wraps a Kotlin lambda as a Runnable that invokes it on each run.
 */
package app.media.video.if_

internal class RunnableAdapter(private val action: () -> Unit) : Runnable {

    override fun run() {
        action()
    }
}
