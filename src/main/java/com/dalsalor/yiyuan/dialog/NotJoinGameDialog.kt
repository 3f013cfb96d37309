package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean
import com.dalsalor.yiyuan.databinding.DialogGiftTipKnowBinding
import com.norteria.yiyuan.R

/**
 * Tells the new user which games do not count toward the new-user gift task.
 */
class NotJoinGameDialog(context: Context, private val games: List<NewUserGiftBean.NotJoinGame>) :
    BaseFullScreenDialog<DialogGiftTipKnowBinding>(context, 0) {

    override fun createBinding() = DialogGiftTipKnowBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.contentText.text = context.getString(
            R.string.not_join_game_tip,
            games.joinToString("、") { it.gameId.toString() }
        )
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }
}
