package common.base.ui.feature.game.evaluate.logic

import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding

/** The game card of a profile's evaluation row: the evaluated game's name. */
interface GameEvaluateLogic {

    fun bindGameEvaluate(binding: LayoutPersonalBaseGameEvaluateBinding, data: PersonalPublishCommentResult) {
        binding.nameText.text = data.gameName
    }
}
