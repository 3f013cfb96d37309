/*
 * Holds a game's id, name and icon; equality ignores the inherited hasGift flag, which starts
 * false.
 */
package tsch.stech.qtech.visibility

data class H5GameInfo(
    val gameId: Int = 0,
    val gameName: String = "",
    val gameIcon: String = ""
) : GiftInfoBase(hasGift = false)
