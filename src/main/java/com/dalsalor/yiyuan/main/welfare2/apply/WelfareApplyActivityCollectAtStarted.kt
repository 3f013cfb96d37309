package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import com.dalsalor.yiyuan.utils.extension.collectAtStarted
import kotlinx.coroutines.flow.Flow

// 扩展函数，简化重复 collect
fun <T> WelfareApplyActivity.collectAtStarted(
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    action: (T) -> Unit
) {
    // Collection runs while the activity is at least minActiveState and restarts when it is
    // reached again; each value goes to action.
    flow.collectAtStarted(this, minActiveState) { action(it) }
}
