/*
 * Shows a bottom sheet that lists the games currently playing. Tapping an item passes it to the
 * caller and closes the dialog. Tapping an item's close button passes it to the caller, removes
 * every entry with that game id and refreshes the list. The dialog closes once no games are left.
 * Analytics events are sent when the dialog opens and when the close button is tapped, based on
 * whether the entrance helper reports H5 games, mini games or both.
 */
package com.dalsalor.yiyuan.dialog.game

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.DialogPlayingH5GameBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.game.adapter.PlayingH5GameAdapter
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper
import com.dalsalor.yiyuan.utils.extension.disableItemAnimator

class PlayingH5GameDialog(
    context: Context,
    var gameList: List<PlayingH5GameBean>,
    private val onItemClick: (game: PlayingH5GameBean) -> Unit,
    private val onCloseClick: (game: PlayingH5GameBean) -> Unit
) : BaseFullScreenDialog<DialogPlayingH5GameBinding>(context) {

    /**
     * Assigned in setupViews. The close callback uses it, which only works because callbacks fire
     * after this assignment.
     */
    lateinit var playingH5GameAdapter: PlayingH5GameAdapter

    companion object {
        /**
         * 显示弹窗
         */
        fun showDialog(
            context: Context,
            data: List<PlayingH5GameBean>,
            onItemClick: (game: PlayingH5GameBean) -> Unit,
            onCloseClick: (game: PlayingH5GameBean) -> Unit
        ): Dialog = PlayingH5GameDialog(context, data, onItemClick, onCloseClick).apply {
            // Calling show() runs onCreate, which builds the views and sends the popup events.
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tapping outside closes the dialog here, unlike dialogs that are set not to cancel.
        setCanceledOnTouchOutside(true)
        setupViews()
    }

    override fun createBinding(): DialogPlayingH5GameBinding {
        return DialogPlayingH5GameBinding.inflate(layoutInflater)
    }

    override fun hasWindowAnimation() = true

    override fun getWindowGravity() = Gravity.BOTTOM

    @SuppressLint("NotifyDataSetChanged")
    private fun setupViews() {
        binding.apply {
            closeButton.setOnClickListener {
                dismiss()
                // The two checks are separate, so one tap can send both close events. They are
                // sent after dismiss is called.
                if (WebGameEntranceFloatHelper.instance.hasH5Game()) {
                    EventReporter.reportClickEvent("h5game_floatingBall_close_click_count", "H5游戏-全局悬浮球-关闭-点击量")
                }
                if (WebGameEntranceFloatHelper.instance.hasMiniGame()) {
                    EventReporter.reportClickEvent("smallgame_Ball_close_click_count", "小游戏-全局悬浮球-关闭-点击量")
                }
            }
            rvGameList.disableItemAnimator()

            playingH5GameAdapter = PlayingH5GameAdapter(
                gameList.toMutableList(),
                onItemClick = {
                    onItemClick.invoke(it)
                    dismiss()
                },
                onCloseClick = { bean ->
                    onCloseClick.invoke(bean)
                    if (gameList.size == 1) {
                        // With one game left, closing it just dismisses. gameList is not filtered
                        // and still holds that game.
                        dismiss()
                    } else {
                        // 过滤掉被关闭的游戏
                        gameList = mutableListOf<PlayingH5GameBean>().apply {
                            gameList.forEach {
                                // Filtering is by gameId, so all entries with that id are removed.
                                // For example, ids [1, 2, 3] with 2 closed leave [1, 3].
                                if (bean.gameId != it.gameId) {
                                    add(it)
                                }
                            }
                        }
                        // The list can only be empty here if every entry shared the closed id.
                        if (gameList.isNotEmpty()) {
                            // Passes a fresh copy so the adapter and gameList stay separate lists.
                            playingH5GameAdapter.setNewData(gameList.toMutableList())
                        } else {
                            dismiss()
                        }
                    }

                }
            )
            rvGameList.adapter = playingH5GameAdapter
            // Sent each time onCreate runs, which is once per dialog shown.
            if (WebGameEntranceFloatHelper.instance.hasH5Game()) {
                EventReporter.reportClickEvent("h5game_floatingBall_popupcount", "H5游戏-全局悬浮球-弹窗-浏览量")
            }
            if (WebGameEntranceFloatHelper.instance.hasMiniGame()) {
                EventReporter.reportClickEvent("smallgame_floatingBall_popupcount", "小游戏-全局悬浮球-弹窗-浏览量")
            }
        }
    }

}
