/*
 * Collects a flow while the owner's lifecycle is in the given state, using the app's
 * repeatOnLifecycle extension, and turns each emitted value into a reward callback followed by
 * closing the dialog.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun CoroutineScope.observeRewards(owner: LifecycleOwner,
                                                  state: Lifecycle.State,
                                                  flow: Flow<*>,
                                                  dialog: CommunityRewardDialog) = owner.lifecycle.repeatOnLifecycle(state) {
    // collectLatest cancels a collector block still running when a newer value arrives; a null
    // value skips the callback but still dismisses the dialog.
    flow.collectLatest(observerCollector(this, dialog))
}

/** Each value goes to the dialog's reward callback, then the dialog closes. */
private fun observerCollector(scope: CoroutineScope, dialog: CommunityRewardDialog): suspend (Any?) -> Unit = { value ->
    value?.let { dialog.getRewardCallback()?.invoke(it) }
    dialog.dismissAllowingStateLoss()
}
