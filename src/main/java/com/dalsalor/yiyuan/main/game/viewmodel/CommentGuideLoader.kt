package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import kotlinx.coroutines.CoroutineScope

// Loads the comment guide list and shows the hint only when the list is not empty.
class CommentGuideLoader(
    private val gameId: Int,
    private val viewModel: GameInfoVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val httpServerKt = BTApp.getInstances().httpServerKt
        val params = BasePresenter.setGetParams(mapOf("gameId" to gameId))
        val response = httpServerKt.getAppCommentGuideList(params)
        val data = response.data
        viewModel._commentGuideList.value = data
        // A null or empty list hides the hint, while the list itself is stored even when null.
        viewModel._commentGuideHintVisible.value = !data.isNullOrEmpty()
    }
}
