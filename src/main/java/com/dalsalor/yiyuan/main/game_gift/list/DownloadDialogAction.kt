/*
 * Click handler for a CommonDialog that opens the installed game by package name, or starts its
 * download through the activity, then dismisses the fragment in either case.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.dialog.CommonDialog
import app.core.common.manager.DownloadQuery
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.AppLaunchUtils

internal class DownloadDialogAction(
    private val isGameInstall : Boolean,
    private val gameData: GameInfoResult.DataBean,
    private val fragment: GameGiftListFragment,
    private val activity: GameInfoActivity
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        if (isGameInstall) {
            AppLaunchUtils.openApp(gameData.packageName)
            fragment.dismiss()
        } else {
            val task = DownloadQuery.findById(gameData.gameId)
            // A download starts only when the lookup by gameId returns null, so an existing task
            // is not started again.
            if (task == null) {
                activity.performDownGame("礼包弹窗下载游戏")
            }
            fragment.dismiss()
        }
    }
}
