/*
 * Holds a single gift code string, empty when none is given.
 */
package com.game.sdk.bean

data class GiftCode(
    val code: String = ""
)
