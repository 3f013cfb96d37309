/*
 * Function object that passes each selected LaunchableGameBean on to the receiving
 * GameLaunchDialog's onGameSelect.
 */
package com.dalsalor.yiyuan.main.game.dialog.game_launch

import com.dalsalor.yiyuan.bean.game.LaunchableGameBean

private class GameSelectReference(private val receiver: GameLaunchDialog) : (LaunchableGameBean) -> Unit {
    override fun invoke(game: LaunchableGameBean){
        receiver.onGameSelect(game)
    }
}
