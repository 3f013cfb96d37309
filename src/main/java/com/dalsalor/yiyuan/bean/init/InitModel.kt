package com.dalsalor.yiyuan.bean.init

data class InitModel(
    var gameId: Int = 0,
    var jumpType: Int = 0,
    var code: Int = 0,
    var lawSelected: String = "",
    var spreadJumpH5Url: String = "",
    /** The title of the spread H5 page, reported with its opens. */
    var spreadJumpH5Name: String = "",
    /** null when the answer names no spread type. */
    var spreadType: Int? = null,
    /** The kind of launch activity dialog to show at start, 0 for none. */
    var launchActDialogType: Int = 0,
    /** The spread sub type reported with game detail visits. */
    var postSubType: Int = 0,
    /** The kind of launch H5-game dialog to show at start, 0 for none. */
    var launchH5GameDialogType: Int = 0,
    /** The kind of discount-game launch to show at start, 0 for none. */
    var disCountGameType: Int = 0
) {
    /** A spread (single game, H5 game, activity or discount game) is to be offered at start; 0 is none. */
    fun hasLaunchDialogType(): Boolean = spreadType != null && spreadType != 0

    /** The spread is an H5 small game (its page is spreadJumpH5Url). */
    fun hasSmallGameType(): Boolean = hasLaunchH5GameDialogType()

    fun hasLaunchActDialogType(): Boolean = launchActDialogType != 0

    fun hasLaunchH5GameDialogType(): Boolean = launchH5GameDialogType != 0

    fun hasDisCountGameType(): Boolean = disCountGameType != 0
}
