package com.dalsalor.yiyuan.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Watches the app's foreground state for a shown float: when the app goes to the background the
 * float is taken down and this observer stops watching (the next show registers it again).
 */
class ActivityLifecycleObserver(
    private val resumeStatus: LiveData<Boolean>,
    private val floatManager: FloatDialogManager
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (!value) {
            floatManager.dismiss()
            resumeStatus.removeObserver(this)
        }
    }
}
