/*
 * Binds a playing H5 game row through data binding. It wires the close icon to report this row's
 * bean, and the adapter handles taps on the rest of the row.
 */
package com.dalsalor.yiyuan.dialog.game.viewholder

import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.ItemPlayingH5GameBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder

class PlayingH5GameViewHolder(binding: ItemPlayingH5GameBinding) : BaseViewHolder(binding) {
    var itemBinding = binding

    fun bindData(
        playingH5GameBean: PlayingH5GameBean,
        onCloseClick: (playingH5GameBean: PlayingH5GameBean) -> Unit,
    ) {
        itemBinding.setPlayingGame(playingH5GameBean)
        // Captures the bean bound here, so a close tap reports the game this holder showed at its
        // latest bind.
        itemBinding.ivClose.setOnClickListener {
            onCloseClick(playingH5GameBean)
        }
    }

}
