/*
 * Holds a Float width and height by passing them to SizeBase.
 */
package app.async.this_

class FloatRange(width: Float, height: Float) : SizeBase<Float>(width, height)
