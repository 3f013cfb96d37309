/*
 * Exposes a read-only vertical scroll progress as a Float.
 */
package app.base.feature.chat.ui.view

interface ScrollProgressProvider {

    val verticalScrollProgress: Float
}
