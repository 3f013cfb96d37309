package com.game.sdk.bean

/**
 * This is a plain class rather than a data class, so equals and copy are not generated.
 */
class JumpAppBean(
    /**
     * rebate 小程序Id
     */
    val miniAppId: String = "",

    /**
     * rebate 小程序名称
     */
    val jumpName:String = "",

    /**
     * rebate 游戏ID
     */
    val gameId:Int = 0,

    /**
     * rebate 游戏名称
     */
    val gameName:String = ""
)
