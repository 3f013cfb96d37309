package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// 扩展函数，简化重复 collect
suspend fun WelfareApplyActivity.collectAtStarted(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<*>
) {
    // Each run collects the flow again; repeatOnLifecycle is the project's own extension, not the
    // androidx one.
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        // Values are discarded, so only side effects placed upstream in the flow run.
        flow.collect { }
    }
}
