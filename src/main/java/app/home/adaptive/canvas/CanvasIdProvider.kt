/*
 * Declares one read-only canvas id string that implementers must supply.
 */
package app.home.adaptive.canvas

internal interface CanvasIdProvider {
  val canvasId: String
}
