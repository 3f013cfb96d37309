/*
 * Empty class with no members or behavior.
 */
package tsch.stech.qtech.visibility

@Suppress("unused")
class UnusedGiftMarker
