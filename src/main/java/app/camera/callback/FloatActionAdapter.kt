/*
 * Adapts a Kotlin lambda to FloatConsumer, passing each accepted value straight through.
 */
package app.camera.callback

internal class FloatActionAdapter(private val action: (Float) -> Unit) : FloatConsumer {
    override fun accept(data: Float) {
        action(data)
    }
}
