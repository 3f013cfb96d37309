/*
 * Abstract base holding a mutable width and height of any Number type.
 */
package app.async.this_

abstract class SizeBase<T: Number>(var width: T, var height: T)
