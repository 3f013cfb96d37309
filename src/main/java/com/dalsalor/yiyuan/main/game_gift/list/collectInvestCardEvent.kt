/*
 * Collects the Unit flow inside yyRepeatOnLifecycle at the given state, but drops each emitted
 * value without calling the fragment at all.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectInvestCardEvent(owner: LifecycleOwner,state: Lifecycle.State,flow: Flow<Unit>,fragment: GameGiftListFragment) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest {
        }
    }
}
