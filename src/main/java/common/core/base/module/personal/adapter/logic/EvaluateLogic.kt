package common.core.base.module.personal.adapter.logic

import androidx.core.view.isVisible
import com.dalsalor.yiyuan.bean.personal.PersonalGameCollectBean
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding

/** The game card of a collected or published evaluation: the game's name, and its pictures shown only when there are any. */
interface EvaluateLogic {

    fun bindBaseEvaluate(binding: LayoutPersonalBaseGameEvaluateBinding, bean: PersonalGameCollectBean) {
        bindEvaluate(binding, bean)
    }

    fun bindEvaluate(binding: LayoutPersonalBaseGameEvaluateBinding, data: PersonalGameCollectBean) {
        binding.nameText.text = data.gameName
    }

    fun bindPublishResult(binding: LayoutPersonalBaseGameEvaluateBinding, publishResult: PersonalPublishCommentResult) {
        binding.nameText.text = publishResult.gameName
    }

    fun setPicVisibility(binding: LayoutNinePalaceGridPictureBinding, isEmpty: Boolean) {
        binding.root.isVisible = !isEmpty
    }
}
