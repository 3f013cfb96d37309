package com.dalsalor.yiyuan.main.game.dialog.game_launch

import android.app.Dialog
import android.content.Context
import com.dalsalor.yiyuan.bean.game.LaunchableGameBean

/**
 * 游戏启动弹窗：其布局由 [GameLaunchBindingInflater] 经本弹窗的 layoutInflater 生成，
 * 列表选中的游戏经 [GameSelectReference] 交给 [onGameSelect]。
 */
class GameLaunchDialog(context: Context) : Dialog(context) {

    /** 最近一次选中的游戏 */
    var selectedGame: LaunchableGameBean? = null
        private set

    fun onGameSelect(game: LaunchableGameBean) {
        selectedGame = game
    }
}
