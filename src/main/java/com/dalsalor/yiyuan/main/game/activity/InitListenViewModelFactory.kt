/*
 * Hands out the activity's default ViewModel factory when invoked, so the factory is read at
 * lookup time, not at construction.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class InitListenViewModelFactory : () -> ViewModelProvider.Factory {

    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.activity = activity
    }

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
