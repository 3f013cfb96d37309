/*
 * Returns the activity's ViewModelStore, looking it up on each call, wherever a function producing
 * a store is expected.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// lambda callback class
class WelfareApplyActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
