/*
 * Base type for items that may carry a gift; the flag starts false unless given and can change
 * later.
 */
package tsch.stech.qtech.visibility

open class GiftInfoBase(var hasGift: Boolean = false)
