package com.game.sdk.bean

/**
 * Texts of the shortcut tips dialog; an empty cancel or tvGoto hides that button.
 */
data class ShortCutTipsDialogBean(
    var title: String = "",
    var content: String = "",
    var cancel: String = "",
    var tvGoto: String = ""
)
