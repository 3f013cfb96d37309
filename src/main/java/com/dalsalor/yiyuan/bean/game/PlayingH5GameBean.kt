/*
 * Describes one H5 or mini game being played, built from an H5GameInfo by one of two factories:
 * one fills the H5 URL and screen orientation, the other sets the mini game flag and app id.
 * Fields left out by a factory keep their empty or zero defaults.
 */
package com.dalsalor.yiyuan.bean.game

import java.util.Objects

import tsch.stech.qtech.visibility.H5GameInfo

data class PlayingH5GameBean(
    val gameId: Int = 0,
    val gameName: String = "",
    val gameIcon: String = "",
    var trumpetName: String = "",
    val screenOrientation: Int = 0,
    val h5Url: String = "",
    val isMiniGame: Boolean = false,
    val miniGameAppId: String = ""
) {

    companion object {

        @JvmStatic
        fun createH5GameBean(h5GameBean: H5GameInfo, h5Url: String, screenOrientation: Int): PlayingH5GameBean {
            return PlayingH5GameBean(
                gameId = h5GameBean.gameId,
                gameName = h5GameBean.gameName,
                gameIcon = h5GameBean.gameIcon,
                screenOrientation = screenOrientation,
                h5Url = h5Url
            )
        }

        @JvmStatic
        fun createMiniGameBean(h5GameBean: H5GameInfo, appId: String): PlayingH5GameBean {
            return PlayingH5GameBean(
                gameId = h5GameBean.gameId,
                gameName = h5GameBean.gameName,
                gameIcon = h5GameBean.gameIcon,
                isMiniGame = true,
                miniGameAppId = appId
            )
        }
    }

    /**
     * Only gameId is compared, so beans with the same id but a different URL, name or game type
     * count as equal, and a set keeps just one; null or other types give false.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PlayingH5GameBean)?.let {
            it.gameId == this.gameId
        } ?: false
    }

    /**
     * Hashes gameId alone so hashing agrees with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(gameId)
    }

}
