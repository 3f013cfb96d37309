/*
 * Paging load-state listener that closes the shared full-screen loading dialog.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper

/**
 * refresh 不在加载中时 将loading dismiss
 */
val RefreshLoadingObserver = { loadState: CombinedLoadStates ->
    if (loadState.refresh !is LoadState.Loading) {
        // NotLoading and Error both reach here, so a failed refresh clears the dialog too.
        LoadingFullDialogHelper.instance.dismissLoading()
    }
}
