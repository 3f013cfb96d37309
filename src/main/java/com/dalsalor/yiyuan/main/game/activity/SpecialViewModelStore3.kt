/*
 * Store supplier for ViewModel lookup: invoking it reads activity.viewModelStore anew each time,
 * with no caching.
 */
package com.dalsalor.yiyuan.main.game.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class SpecialViewModelStore3 : () -> ViewModelStore {

    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.activity = activity
    }

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
