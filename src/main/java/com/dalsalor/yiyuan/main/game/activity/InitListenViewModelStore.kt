/*
 * Returns the activity's ViewModelStore when invoked, so the store is read at lookup time rather
 * than when this is built.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class InitListenViewModelStore : () -> ViewModelStore {

    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.activity = activity
    }

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
