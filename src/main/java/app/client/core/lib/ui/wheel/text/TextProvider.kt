package app.client.core.lib.ui.wheel.text

/**
 * Gives the text a wheel shows for an item; null leaves the item to the adapter's own formatting.
 */
fun interface TextProvider {
    fun getText(item: Any?): String?
}
