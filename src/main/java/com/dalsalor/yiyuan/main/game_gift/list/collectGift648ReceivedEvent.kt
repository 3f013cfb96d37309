/*
 * Runs inside yyRepeatOnLifecycle for the given owner and state, passing only the Get648Bean half
 * of each emitted pair to show648Result; the GameGiftListBean half is ignored.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectGift648ReceivedEvent(owner: LifecycleOwner,state: Lifecycle.State,flow: Flow<Pair<GameGiftListBean,Get648Bean>>,fragment: GameGiftListFragment) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        // collectLatest cancels a still-running handler when a newer pair arrives.
        flow.collectLatest {pair->
            pair.let {
                fragment.show648Result(it.second)
            }
        }
    }
}
