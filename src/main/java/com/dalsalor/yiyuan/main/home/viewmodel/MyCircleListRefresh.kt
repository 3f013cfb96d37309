/*
 * Suspending step that reloads the circle list through MyViewModel.loadMyCircleList, ignoring the
 * passed scope.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import kotlinx.coroutines.CoroutineScope

class MyCircleListRefresh(

    private val viewModel: MyViewModel

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadMyCircleList()
    }
}
