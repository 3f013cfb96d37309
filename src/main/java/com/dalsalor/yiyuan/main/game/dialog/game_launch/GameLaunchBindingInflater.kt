/*
 * Wraps the dialog so that each call inflates a new DialogGameLaunchBinding from the dialog's
 * layout inflater.
 */
package com.dalsalor.yiyuan.main.game.dialog.game_launch

import com.dalsalor.yiyuan.databinding.DialogGameLaunchBinding

private class GameLaunchBindingInflater(private val dialog: GameLaunchDialog) : () -> DialogGameLaunchBinding {
    override fun invoke(): DialogGameLaunchBinding = DialogGameLaunchBinding.inflate(dialog.layoutInflater)
}
